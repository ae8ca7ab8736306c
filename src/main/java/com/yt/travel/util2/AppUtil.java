/*
 * Static helpers: an API-level check, lookup of a string meta-data value from the app's manifest,
 * and reading a whole input stream into a UTF-8 decoded string.
 */
package com.yt.travel.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * APP工具类
 */
public final class AppUtil {

	public static String emptyText = "";

	/**
	 * 判断当前系统版本是否为Honeycomb及以上
	 */
	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * 如果Manifest中已经定义这个meta-data,则返回相应meta信息,否则返回null
	 *
	 * @param context
	 *            context
	 * @param key
	 *            meta-data中定义的name
	 * @return 如果有值返回String, 否则返回null
	 */
	public static String getMetaData(Context context, String key) {
		// A null context or key returns null at once, without querying the package manager.
		if ((context == null) || (key == null)) {
			return null;
		}
		String retValue = null;
		try {
			// The GET_META_DATA flag is required; without it ApplicationInfo.metaData comes back
			// null.
			ApplicationInfo applicationInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = applicationInfo == null ? null
					: applicationInfo.metaData;
			if (bundle != null) {
				// getString yields null for a missing key, and also for a value the manifest
				// stores as a number or boolean.
				retValue = bundle.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			retValue = null;
		}
		return retValue;
	}

	/**
	 * 读取Stream为String
	 *
	 * @throws IOException
	 */
	public static String readStreamToString(InputStream inputStream)
			throws IOException {
		StringBuilder stringBuilder = new StringBuilder();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(inputStream,
					"utf-8"));
			char[] buffer = new char[1024];
			int count;

			while ((count = reader.read(buffer)) != -1) {
				stringBuilder.append(buffer, 0, count);
			}
		} finally {
			// Closing the reader also closes the passed stream, so the caller can't reuse it; this
			// runs even when a read throws.
			if (reader != null) {
				reader.close();
			}
		}
		return stringBuilder.toString();
	}
}
