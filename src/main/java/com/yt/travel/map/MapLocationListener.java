/*
 * Receives location fixes for a BaiduMapActivity and writes them straight into that activity's
 * shared fields, then redraws its map. The activity creates this listener in a field initializer
 * and registers it with its LocationClient.
 */
package com.yt.travel.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 实现位置监听
 */
public final class MapLocationListener implements BDLocationListener {
	
	final BaiduMapActivity activity;
	
	
    public MapLocationListener(BaiduMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final void onReceiveLocation(BDLocation location){
        // A fix is dropped when the activity has not built its map pieces yet, or when onDestroy
        // has already cleared locationOverlay.
        if (location != null && activity.locationData != null && activity.locationOverlay != null && activity.mapView != null){
            activity.locationData.latitude = location.getLatitude();
            activity.locationData.longitude = location.getLongitude();
            activity.locationData.accuracy = location.getRadius();
            activity.locationData.direction = location.getDerect();
            activity.locationOverlay.setData(activity.locationData);
            activity.mapView.refresh();
            // firstFix starts true, so only the first usable fix moves the map. Later fixes only
            // update the overlay.
            if (activity.firstFix) {
            	activity.firstFix = false;
            	// Degrees become integer millionths for GeoPoint, truncated: latitude 30.1234567
            	// becomes 30123456.
            	activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude *  
        				1e6)));  
            }
        }
    }
    
    @Override
    public final void onReceivePoi(BDLocation poiLocation){
    	
    }
}
