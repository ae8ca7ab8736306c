/*
 * Reads and writes preferences in a per-user file: getUserId reads key_userid from the base file,
 * and getPrefs then opens that user's file. Every public method goes through this pair, so values
 * follow whichever user id is stored. A null context skips storage: getters return an empty
 * string, the given default or false, and setters return false.
 */
package com.yt.travel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefsHelper {
	/**
	 * 获取某偏好设置值
	 *
	 * @return 无则返回空字符串
	 */
	public static String getString(Context context, String key) {
		String result = "";
		try {
			if (context != null) {
				result = getPrefs(context, getUserId(context)).getString(key, "");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取是否第一次启动标志值
	 *
	 * @return 答案。默认true
	 */
	public static boolean isFirstOpen(Context context) {
		// Unlike the other methods this one has no try block, and a null context gives false
		// rather than the true default.
		return context != null && getPrefs(context, getUserId(context)).getBoolean("is_first_open_app", true);
	}

	/**
	 * 设置某偏好设置值
	 *
	 * @param context 上下文
	 * @param key     偏好设置键
	 * @param string  字符串值
	 * @return 是否保存成功
	 */
	public static boolean putString(Context context, String key, String string) {
		boolean result = false;
		try {
			if (context != null) {
				SharedPreferences.Editor e = getPrefs(context, getUserId(context)).edit();
				e.putString(key, string);
				e.commit();
				// result is set once commit has run without throwing.
				result = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * 设置不是第一次启动
	 *
	 * @param context 上下文
	 * @return 是否保存成功
	 */
	public static boolean setNotFirstOpen(Context context) {
		boolean result = false;
		try {
			if (context != null) {
				SharedPreferences.Editor e = getPrefs(context, getUserId(context)).edit();
				e.putBoolean("is_first_open_app", false);
				e.commit();
				result = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static boolean resetInt(Context context, String key) {
		boolean result = false;
		try {
			if (context != null) {
				SharedPreferences.Editor e = getPrefs(context, getUserId(context)).edit();
				e.putInt(key, 0);
				e.commit();
				result = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 取得某偏好设置，如无默认值使用空字符串
	 *
	 * @param def     默认值使用空字符串
	 * @return 无则返回空字符串
	 */
	public static String getStringOrDefault(Context context, String key, String def) {
		// A null default becomes an empty string before the lookup.
		def = (def == null) ? "" : def;
		try {
			if (context != null) {
				def = getPrefs(context, getUserId(context)).getString(key, def);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return def;
	}

	private static SharedPreferences getPrefs(Context context, String userId) {
		if (context == null) {
			return null;
		} else if (TextUtils.isEmpty(userId)) {
			// Example: a stored key_userid of 42 selects file qijing.42; an empty id selects
			// qijing, the file that also holds key_userid itself.
			return context.getSharedPreferences("qijing", Context.MODE_PRIVATE);
		} else {
			return context.getSharedPreferences("qijing." + userId, Context.MODE_PRIVATE);
		}
	}

	private static String getUserId(Context context) {
		String result = "";

		try {
			if (context != null) {
				// The id is read from the base file directly, so it is shared across users while
				// other values live in each user's file.
				result = getPrefs(context, "").getString("key_userid", "");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
}
