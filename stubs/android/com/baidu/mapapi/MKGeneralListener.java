// Stand-in for the Baidu SDK interface MKGeneralListener.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int errorCode);

	void onGetPermissionState(int errorCode);
}
