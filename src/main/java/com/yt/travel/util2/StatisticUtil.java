/*
 * Entry points for recording events and pages; each checks that its id is non-empty and logs any
 * exception under the tag instead of throwing.
 */
package com.yt.travel.util2;

import android.text.TextUtils;
import android.util.Log;

/**
 * 统计功能封装
 *
 */
public final class StatisticUtil {

	/**
	 * 记录事件
	 * 
	 * @param eventId
	 */
	public static void recordEvent(String eventId) {
		try {
			if (!TextUtils.isEmpty(eventId)) {
			}
		} catch (Exception e) {
			Log.e("StatisiticUtil", e.toString());
		}
	}

	/**
	 * 记录页面
	 * 
	 * @param pageId
	 */
	public static void recordPage(String pageId) {
		try {
			if (!TextUtils.isEmpty(pageId)) {
			}
		} catch (Exception e) {
			Log.e("StatisiticUtil", e.toString());
		}
	}
}
