/*
 * Responds to a tap on any popup item only by writing a fixed verbose log line, whatever the
 * index.
 */
package com.yt.travel.map;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;

final class RoutePlanPopupListener implements PopupClickListener {

	final RoutePlanActivity activity;

	RoutePlanPopupListener(RoutePlanActivity routePlanActivity) {
		activity = routePlanActivity;
	}

	@Override
	public void onClickedPopup(int index) {
		Log.v("click", "clickapoapo");
	}
}
