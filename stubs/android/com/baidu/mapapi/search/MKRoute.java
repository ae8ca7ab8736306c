// Stand-in for the Baidu SDK class MKRoute: keeps its points for RouteOverlay.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
	public GeoPoint start, end;
	public GeoPoint[][] points;

	public void customizeRoute(GeoPoint start, GeoPoint end, GeoPoint[][] points) {
		this.start = start;
		this.end = end;
		this.points = points;
	}
}
