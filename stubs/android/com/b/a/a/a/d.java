// stands in for the utility library's default bitmap load callback (DefaultBitmapLoadCallBack)
package com.b.a.a.a;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;

public class d {
	// 加载完成
	public void a(View container, String uri, Bitmap bitmap, c_2 config, b from) {
		((ImageView) container).setImageBitmap(bitmap);
	}
}
