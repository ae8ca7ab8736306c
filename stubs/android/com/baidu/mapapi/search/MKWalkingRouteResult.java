// Stand-in for the Baidu SDK class MKWalkingRouteResult.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
	private final MKPlanNode start = new MKPlanNode();
	private final MKRoutePlan plan;

	MKWalkingRouteResult(MKRoute r) {
		start.pt = r.start;
		plan = new MKRoutePlan(r);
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
