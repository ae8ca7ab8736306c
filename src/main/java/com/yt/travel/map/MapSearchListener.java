/*
 * Handles results of map searches started elsewhere. Reverse-geocoded addresses are logged and
 * passed to the address callback, POI results are logged one line each, and every other result
 * type is ignored. Errors in address lookups are shown to the user as a long toast.
 */
package com.yt.travel.map;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.yt.travel.b.AddressCallback;

import java.util.List;

final class MapSearchListener implements MKSearchListener {	
	
	private final Activity activity;
	private final AddressCallback callback;
	
	MapSearchListener(Activity activity, AddressCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
    public void onGetAddrResult(MKAddrInfo res, int error) {
        // Any non-zero error code shows a toast with that number and returns before res is read.
        if (error != 0) {
            Toast.makeText(activity, String.format("错误号：%d", error), Toast.LENGTH_LONG).show();
            return;
        }
        
        // type 1: reverse geocoding result
    	if (res.type == 1) {
    		// Logs the city, district, province, street, formatted address, business area and
    		// street number for debugging.
    		Log.d("huhui", res.addressComponents.city + "--district--" + res.addressComponents.district + 
    				"--province---" + res.addressComponents.province + "--street--" + res.addressComponents.street 
    				+ "--strAddr" + res.strAddr + "--strBusiness-" + res.strBusiness + 
    				"--streetNumber" + res.addressComponents.streetNumber );
				
    		// The callback may be null, in which case the address is only logged.
    		if (callback != null){
    			callback.onAddressResult(res);
    		}
		} else {
			// Results of any other type are dropped without telling the callback.
			return;
		}   
        
    }
    
    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
    }


    @Override
    public void onGetPoiResult(MKPoiResult res, int type, int error) {
    	// Returns quietly when there is no result or no POI list; an empty list simply logs
    	// nothing.
    	if (res == null || res.getAllPoi() == null) {
    		return;
    	}
    	
    	List<MKPoiInfo> pois =  res.getAllPoi();
    	// Writes one debug line per POI with its address, name, phone number and type.
    	for(int i = 0;i<pois.size();i++){
    		MKPoiInfo poi = pois.get(i);
    		Log.d("huhui", poi.address+"--address===" + poi.name + "--" + poi.phoneNum + "---" + poi.ePoiType);
    	}
    	
    }
    
    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
                   
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
    }
    
    @Override
    public void onGetBusDetailResult(MKBusLineResult result, int iError) {
    }

    @Override
    public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
    }

    @Override
    public void onGetPoiDetailSearchResult(int type, int iError) {
    }
    
    @Override
    public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1, int arg2) {
    }
}
