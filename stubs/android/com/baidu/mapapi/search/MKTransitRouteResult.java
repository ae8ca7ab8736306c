// Stand-in for the Baidu SDK class MKTransitRouteResult.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
	private final MKPlanNode start = new MKPlanNode();
	private final MKTransitRoutePlan plan;

	MKTransitRouteResult(MKRoute route) {
		start.pt = route.start;
		plan = new MKTransitRoutePlan(route);
	}

	public MKRouteAddrResult getAddrResult() {
		return new MKRouteAddrResult();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
