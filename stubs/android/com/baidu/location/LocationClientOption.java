// Stand-in for the Baidu location SDK class LocationClientOption; only the scan span is used.
package com.baidu.location;

public class LocationClientOption {
	int scanSpan;

	public void setOpenGps(boolean open) {
	}

	public void setCoorType(String type) {
	}

	public void setScanSpan(int ms) {
		scanSpan = ms;
	}

	public void setPoiDistance(float distance) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int number) {
	}

	public void setPoiExtraInfo(boolean extra) {
	}
}
