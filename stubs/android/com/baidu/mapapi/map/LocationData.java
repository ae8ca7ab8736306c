// Stand-in for the Baidu SDK class LocationData (degrees).
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude, longitude;
	public float accuracy, direction;
}
