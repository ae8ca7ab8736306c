/*
 * Keeps one lazily created a_2 built on the application context; each call passes the given
 * drawable id to a and b and sets RGB_565 on that shared instance, overwriting the previous
 * caller's settings.
 */
package com.yt.travel.util2;

import android.graphics.Bitmap;

import com.b.a.a_2;
import com.yt.travel.view.ApplicationApp;

/**
 * 图片加载助手类
 */
public final class ImageLoaderHolder {
	
	private static a_2 loader = null;

	public static a_2 getImageLoader(int defaultImgId) {
		if(loader == null){
			loader = new a_2(ApplicationApp.appContext);
		}
		loader.a(defaultImgId);
		loader.b(defaultImgId);
		loader.a(Bitmap.Config.RGB_565);//图片优化，不用透明度。（节约50%内存）
		return loader;
	}

}
