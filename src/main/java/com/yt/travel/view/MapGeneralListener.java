/*
 * Receives map SDK callbacks and reports them with toasts on the global application context; codes
 * 2 and 3 from the network callback each get a message and other codes are ignored, while the
 * permission callback also records its outcome in ApplicationApp.authorized, with 0 meaning
 * success.
 */
package com.yt.travel.view;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int errorCode) {
		if (errorCode == 2) {
			Toast.makeText(ApplicationApp.appContext.getApplicationContext(), "您的网络出错啦！", Toast.LENGTH_LONG).show();
		} else if (errorCode == 3) {
			Toast.makeText(ApplicationApp.appContext.getApplicationContext(), "输入正确的检索条件！", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onGetPermissionState(int errorCode) {
		if (errorCode != 0) {
			Toast.makeText(
					ApplicationApp.appContext.getApplicationContext(),
					"请在文件输入正确的授权Key,并检查您的网络连接是否正常！error: "
							+ errorCode, Toast.LENGTH_LONG).show();
			ApplicationApp.authorized = false;
		} else {
			ApplicationApp.authorized = true;
			Toast.makeText(ApplicationApp.appContext.getApplicationContext(),
					"key认证成功", Toast.LENGTH_LONG).show();
		}
	}

}
