/*
 * Shows messages through one shared Toast, created from ApplicationApp.appContext when the class
 * loads, so that context must be set first. Each call sets the duration to long and replaces the
 * text.
 */
package com.yt.travel.view.custom;

import android.widget.Toast;

import com.yt.travel.view.ApplicationApp;

public final class ToastUtils {

	private static Toast toast = null;

	static {
		toast = Toast.makeText(ApplicationApp.appContext,
				"", Toast.LENGTH_SHORT);
	}

	public static void show(int resId) {
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setText(resId);
		toast.show();
	}


	public static void show(String content) {
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setText(content);
		toast.show();
	}



}
