/*
 * Forwards every click to MyLocationActivity.planRoute and passes along the view that was clicked.
 */
package com.yt.travel.map;

import android.view.View;

final class MyLocationClickListener implements View.OnClickListener {

	final MyLocationActivity activity;
	
	MyLocationClickListener(MyLocationActivity myLocationActivity) {
		activity = myLocationActivity;
	}

	@Override
	public void onClick(View v) {
		activity.planRoute(v);
	}
	
}
