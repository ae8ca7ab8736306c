/*
 * Applies each location fix to MyLocationActivity. It writes the fix into the activity's location
 * data, pushes that data to the location overlay, redraws the map and records the current point.
 * On the first fix only, it also pans the map to that point.
 */
package com.yt.travel.map;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MyLocationReceiver implements BDLocationListener {

	final MyLocationActivity activity;
	
	public MyLocationReceiver(MyLocationActivity myLocationActivity) {
		activity = myLocationActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		
		// Fixes that arrive before the activity has its data, overlay and map view are dropped,
		// not queued.
		if (activity.locationData == null
				|| activity.locationOverlay == null
				|| activity.mapView == null) {
			return;
		}
		
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		// 如果不显示定位精度圈，将accuracy赋值为0即可
		activity.locationData.accuracy = location.getRadius();
		activity.locationData.direction = location.getDerect();

		// 更新定位数据
		activity.locationOverlay.setData(activity.locationData);
		// 更新图层数据执行刷新后生效
		activity.mapView.refresh();
		// 更新当前位置，百度地图单位统一用微度，需将定位返回的经纬度乘以1e6
		activity.currentPoint = new GeoPoint(
				(int) (location.getLatitude() * 1e6),
				(int) (location.getLongitude() * 1e6));
		Log.d("huhui", location.getLatitude() + "-location.getLongitude()-" + location.getLongitude());
		// 是否首次定位
		if (activity.firstFix) {
			// The flag is cleared before animating, so later fixes still update the marker but no
			// longer move the camera.
			activity.firstFix = false;
			activity.mapController.animateTo(new GeoPoint(
					(int) (activity.locationData.latitude * 1e6),
					(int) (activity.locationData.longitude * 1e6)));
		}
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
