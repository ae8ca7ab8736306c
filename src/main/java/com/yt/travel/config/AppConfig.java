/*
 * Holds app-wide settings as public static fields that other code reads and may reassign; the
 * server URL can be overridden with the travel.server.url system property, and device model and OS
 * version come from android.os.Build at class load.
 */
package com.yt.travel.config;

import android.os.Build;

/**
 * 公共设置类
 */
public final class AppConfig {

	/**
	 * 服务器Url
	 */
	public static String SERVER_URL = System.getProperty("travel.server.url", "http://192.168.0.0/app/CommonController");

	/**
	 * APP版本
	 */
	public static int VERSION_CODE = 1;

	/**
	 * 设备型号
	 */
	public static String DEVICE_MODEL = Build.MODEL;

	/**
	 * 操作系统版本
	 */
	public static String OS_VERSION = Build.VERSION.RELEASE;

	/**
	 * 平台类型
	 */
	public static int PLATFORM_TYPE = 1;

	/*
	 * 客户端类型
	 */
	public static int CLIENT_TYPE = 1;
	
	public static int PAGE_SIZE_DEFAULT = 6;
	
	public static String APP_KEY = "YOUR_APP_KEY";

	/**
	 * 加载更多的页数
	 */
	public static int PAGE_LIMIT = 5;
}
