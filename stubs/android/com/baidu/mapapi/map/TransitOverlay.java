// Stand-in for the Baidu SDK class TransitOverlay: draws the plan's route like RouteOverlay.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends RouteOverlay {
	public TransitOverlay(Activity activity, MapView view) {
		super(activity, view);
	}

	public void setData(MKTransitRoutePlan plan) {
		setData(plan.route);
	}
}
