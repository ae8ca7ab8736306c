/*
 * Passes every click on its view straight to RoutePlanActivity.planRoute, along with the view that
 * was clicked.
 */
package com.yt.travel.map;

import android.view.View;

final class RoutePlanClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanClickListener(RoutePlanActivity routePlanActivity) {
		activity = routePlanActivity;
	}

	@Override
	public void onClick(View v) {
		activity.planRoute(v);
	}

}
