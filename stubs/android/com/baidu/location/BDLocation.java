// Stand-in for the Baidu location SDK class BDLocation.
package com.baidu.location;

public class BDLocation {
	final double lat, lon;

	BDLocation(double lat, double lon) {
		this.lat = lat;
		this.lon = lon;
	}

	public double getLatitude() {
		return lat;
	}

	public double getLongitude() {
		return lon;
	}

	public float getRadius() {
		return 0;
	}

	public float getDerect() {
		return 0;
	}
}
