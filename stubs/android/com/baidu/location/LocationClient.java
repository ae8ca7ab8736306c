// Stand-in for the Baidu location SDK class LocationClient: posts the fix from System property stub.location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	// 有监听时发一次定位；scanSpan >= 1000 时按间隔重复
	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			if (listeners.isEmpty()) {
				return;
			}
			String[] latLon = System.getProperty("stub.location", "26.060749,119.29072").split(",");
			BDLocation location = new BDLocation(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim()));
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
		if (listeners.isEmpty()) {
			handler.removeCallbacks(fix);
		}
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		handler.removeCallbacks(fix);
		handler.post(fix);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}
}
