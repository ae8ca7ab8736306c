/*
 * Holds process-wide state for the app: the singleton instance, the application context, the
 * screen width, a map-authorization flag and the map manager, all filled in by onCreate. onCreate
 * also starts the map manager with a MapGeneralListener, whose callbacks set authorized.
 * Activities registered through addActivity can be finished together, and onTerminate empties the
 * shared tab registry.
 */
package com.yt.travel.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.yt.travel.b.AddressCallback;

import java.util.LinkedList;
import java.util.List;

public class ApplicationApp extends Application {
	public static AddressCallback addressCallback;
	private static ApplicationApp instance = null;
	public static Context appContext;// 全局context
	public static int screenWidth = 0;
	/**
	 * Starts true and is set by MapGeneralListener.onGetPermissionState: false on any non-zero
	 * code, true on zero.
	 */
	public static boolean authorized = true;
	// baidu地图
	public BMapManager mapManager = null;
	private List<Activity> activities = new LinkedList<Activity>();

	
	/**
	 * 单例模式: the running application, set in onCreate
	 * 
	 * @return ApplicationApp
	 */
	public static synchronized ApplicationApp getInstance() {
		// Once onCreate has run, instance is the live application, so this branch is taken only if
		// called before that.
		if (instance == null) {
			instance = new ApplicationApp();
		}
		return instance;
	}
	
	public static void setAddressCallback(AddressCallback addressCallback) {
		ApplicationApp.addressCallback = addressCallback;
	}

	/**
	 * Activity 需要手动关闭时调用
	 */
	public final void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	/**
	 * 结束activities
	 */
	public final void finishActivities() {
		try {
			for(Activity activity : activities) {
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when finishing throws, so the list keeps no references after a call.
			activities.clear();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Log.d("dev_log", "sessionid=create");
		appContext = this.getApplicationContext();
		WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();

		// baidu
		Context ct = ApplicationApp.appContext;
		if (mapManager == null) {
			mapManager = new BMapManager(ct);
		}
		if (!mapManager.init(new MapGeneralListener())) {
			Toast.makeText(ct.getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		// 回收系统底部栏数据
		TabRegistry.getInstance().clearTabItems();
	}
}
