// Stand-in for the Baidu SDK class BMapManager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		return true;
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}
}
