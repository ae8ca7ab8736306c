/*
 * Receives location fixes, copies their latitude and longitude into a shared LocationData, and
 * asks the given search object to reverse-geocode that point. The address then comes back through
 * the search's listener.
 */
package com.yt.travel.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReverseGeocoder implements BDLocationListener {

	private LocationData locationData;    
    private MKSearch search;
    
    public LocationReverseGeocoder(LocationData locationData, MKSearch search) {
    	this.locationData = locationData;
    	this.search = search;
    }

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			locationData.latitude = location.getLatitude();
			locationData.longitude = location.getLongitude();
			// Degrees are scaled by 1e6 and truncated to whole microdegrees, so 39.915 becomes
			// 39915000.
			search.reverseGeocode(new GeoPoint((int) (locationData.latitude * 1e6),
					(int) (locationData.longitude * 1e6)));
		}
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		
	}
	
}
