// stands in for the utility library's view injector (ViewUtils)
package com.b.a;

import android.app.Activity;
import android.view.View;

import com.b.a.g.a.d;

import java.lang.reflect.Field;

public class g_2 {

	public static void a(Activity activity) {
		a(activity, activity.getWindow().getDecorView());
	}

	// 给带 @d 的字段（含父类的）赋上 root 中对应 id 的 View
	public static void a(Object holder, View root) {
		for (Class<?> type = holder.getClass(); type != null && !type.getName().startsWith("android."); type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				d ann = field.getAnnotation(d.class);
				if (ann == null)
					continue;
				try {
					field.setAccessible(true);
					field.set(holder, root.findViewById(ann.a()));
				} catch (Exception e) {
					throw new IllegalStateException(field + " <- id 0x" + Integer.toHexString(ann.a()), e);
				}
			}
		}
	}
}
