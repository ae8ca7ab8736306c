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
		for (Class<?> c = holder.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				d ann = f.getAnnotation(d.class);
				if (ann == null)
					continue;
				try {
					f.setAccessible(true);
					f.set(holder, root.findViewById(ann.a()));
				} catch (Exception e) {
					throw new IllegalStateException(f + " <- id 0x" + Integer.toHexString(ann.a()), e);
				}
			}
		}
	}
}
