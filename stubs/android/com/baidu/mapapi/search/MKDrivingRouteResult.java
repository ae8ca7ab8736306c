// Stand-in for the Baidu SDK class MKDrivingRouteResult.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
	private final MKPlanNode start = new MKPlanNode();
	private final MKRoutePlan plan;

	MKDrivingRouteResult(MKRoute route) {
		start.pt = route.start;
		plan = new MKRoutePlan(route);
	}

	public MKRouteAddrResult getAddrResult() {
		return new MKRouteAddrResult();
	}

	public MKRoutePlan getPlan(int index) {
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
