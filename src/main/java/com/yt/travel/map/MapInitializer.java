/*
 * Wires up location and address lookup for an activity: it stores the address callback, creates
 * the map manager, starts a GPS location client with caching turned off, and attaches a
 * reverse-geocoding listener. Each fix goes from the client into LocationReverseGeocoder, which
 * fills locationData and calls search; MapSearchListener then hands the address to the callback.
 * All fields are static, so each setup call replaces the client, data, search and listener left by
 * the previous call.
 */
package com.yt.travel.map;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKSearch;
import com.yt.travel.b.AddressCallback;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.MapGeneralListener;

public final class MapInitializer {
	
    private static MKSearch search = null;
	
	private static LocationClient locationClient = null;
    private static LocationData locationData = null;
	public static LocationReverseGeocoder locationListener = null;
	
	private static ApplicationApp application;
	
	static public void setup(Activity activity, AddressCallback callback) {
		application = (ApplicationApp)activity.getApplication();
		ApplicationApp.setAddressCallback(callback);
        
        // The map manager is kept on the application object, so it is created and initialised only
        // on the first setup and reused after that.
        if (application.mapManager == null) {
        	application.mapManager = new BMapManager(activity.getApplicationContext());
        	application.mapManager.init(new MapGeneralListener());
        }
        
        locationClient = new LocationClient(activity);
        locationData = new LocationData();
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);            //打开gps
        option.setCoorType("bd09ll");       //设置坐标类型
        option.setPoiDistance(5.0F);        //poi查询距离
        option.disableCache(true);          //禁止启用缓存定位
        option.setPoiNumber(5);             //最多POI个数
        option.setPoiExtraInfo(true);       //是否需要POI的电话和地址等详细信息
        locationClient.setLocOption(option);
        locationClient.start();

        search = new MKSearch();
        search.init(application.mapManager, new MapSearchListener(activity, callback));
        
        locationListener = new LocationReverseGeocoder(locationData, search);
        
        locationClient.registerLocationListener(locationListener);
	}
}
