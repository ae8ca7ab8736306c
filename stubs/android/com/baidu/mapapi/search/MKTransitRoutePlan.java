// Stand-in for the Baidu SDK class MKTransitRoutePlan.
package com.baidu.mapapi.search;

public class MKTransitRoutePlan {
	public final MKRoute route;

	MKTransitRoutePlan(MKRoute route) {
		this.route = route;
	}
}
