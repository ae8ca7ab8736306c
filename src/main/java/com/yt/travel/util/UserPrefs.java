/*
 * Stores the login name and password through PrefsHelper under the keys name and pass, in
 * whichever per-user file is current, and keeps the name in a static cache that saveCredentials
 * updates.
 */
package com.yt.travel.util;

import android.content.Context;
import android.text.TextUtils;

import com.yt.travel.view.ApplicationApp;

public final class UserPrefs {
    /**
     * 保存的登录用户名
     */
    static private String cachedName = null;

    /**
     * 取出登录用户名
     */
    public static String getName() {
        // An empty cache is re-read on every call, so a missing name costs a lookup each time; the
        // password is never cached.
        if (TextUtils.isEmpty(cachedName)) {
            cachedName = PrefsHelper.getString(ApplicationApp.appContext,
                    "name");
        }
        if (null == cachedName) {
            cachedName = "";
        }
        return cachedName;
    }

    /**
     * 保存登录账号密码
     */
    public static void saveCredentials(Context context, String name, String pass) {
        PrefsHelper.putString(context, "name", name);
        cachedName = name;
        PrefsHelper.putString(context, "pass", pass);
    }

    /**
     * 取出登录密码
     */
    public static String getPassword() {
        String password = PrefsHelper.getString(ApplicationApp.appContext,
                "pass");
        if (null == password) {
            password = "";
        }
        return password;
    }


}
