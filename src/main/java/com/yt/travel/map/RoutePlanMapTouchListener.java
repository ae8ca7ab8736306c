/*
 * Hides the activity's popup when the map is tapped. Double taps and long presses are ignored.
 */
package com.yt.travel.map;

import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class RoutePlanMapTouchListener implements MKMapTouchListener {

	final RoutePlanActivity activity;

	RoutePlanMapTouchListener(RoutePlanActivity routePlanActivity) {
		activity = routePlanActivity;
	}

	@Override
	public void onMapClick(GeoPoint pt) {
		// 在此处理地图点击事件
		// 隐藏弹出层
		if (activity.popupOverlay != null){
			// The popup overlay may not exist yet, so a tap before it is created does nothing.
			activity.popupOverlay.hidePop();
		}
	}

	@Override
	public void onMapDoubleClick(GeoPoint pt) {
	}

	@Override
	public void onMapLongClick(GeoPoint pt) {
	}
	
}
