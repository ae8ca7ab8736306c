/*
 * One shared instance reports the user as logged in whenever the stored account_id is non-empty,
 * read through the application context.
 */
package com.yt.travel.bean;

import android.text.TextUtils;

import com.yt.travel.util.PrefsHelper;
import com.yt.travel.view.ApplicationApp;

/**
 * 本地登录状态：登录和注册保存的 account_id
 */
public final class LocalUserData {
	private static final LocalUserData instance = new LocalUserData();

	public static LocalUserData getInstance() {
		return instance;
	}

	public final boolean isUserLoginState() {
		return !TextUtils.isEmpty(PrefsHelper.getStringOrDefault(ApplicationApp.appContext, "account_id", ""));
	}
}
