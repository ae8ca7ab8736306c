/*
 * Receives location fixes for BaiduMapOverlayIActivity. Each fix is copied into the activity's
 * shared locationData, pushed to its location overlay, and the map is redrawn; the map is panned
 * only on the first fix.
 */
package com.yt.travel.view.homepage.onecard;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
		
	
		final BaiduMapOverlayIActivity activity;
	
		public MapLocationListener(BaiduMapOverlayIActivity activity) {
			
			this.activity = activity;
		}
		@Override
		public void onReceiveLocation(BDLocation location) {
			
			// Returns early on a null fix or when the activity's map objects are null, as they may
			// be before setup ends or after onDestroy clears some of them.
			if (location == null
					|| activity.locationData == null 
					|| activity.locationOverlay == null
					|| activity.mapView    == null) {
				return;
			}
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			activity.locationData.direction = location.getDerect();
			activity.locationOverlay.setData(activity.locationData);
			activity.mapView.refresh();
			if (activity.firstFix) {
				activity.firstFix = false;
				// Degrees are scaled by 1e6 to integer microdegrees; for example, latitude
				// 26.060749 becomes 26060749.
				activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6)));
			}
		}
		
		@Override
		public void onReceivePoi(BDLocation location) {
			
		}
		
}
