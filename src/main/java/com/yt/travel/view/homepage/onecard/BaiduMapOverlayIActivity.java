/*
 * Shows a Baidu map with the device's live position and one marker at the GeoPointBean passed
 * under "KEY_OBJ". The application-wide BMapManager is created and initialised once, and the map
 * centres on the address cached in AddressHolder when there is one. A LocationClient feeds
 * MapLocationListener every 5000 ms. That listener writes into locationData, pushes it to
 * locationOverlay and pans the map on the first fix. The lifecycle methods forward to mapView and
 * start or stop the shared manager.
 */
package com.yt.travel.view.homepage.onecard;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.yt.travel.R;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.MapGeneralListener;
import com.yt.travel.view.custom.ActivityTitle;

import java.util.ArrayList;
import java.util.List;

/***
 * 自定义位置功能
 *
 */
public class BaiduMapOverlayIActivity extends Activity {


	ApplicationApp app;
	/**用MapController完成地图控制*/
	MapController mapController;
	/**MapView 是地图主控件*/
	MapView mapView = null;
	/**用MyLocationOverlay绘制定位数据*/
	MyLocationOverlay locationOverlay;
	
	LocationClient locationClient;
	LocationData locationData = null;
	/**
	 * The listener keeps a reference to this activity and reads and writes its package-visible
	 * fields directly: locationData, locationOverlay, mapView, mapController and firstFix.
	 */
	public MapLocationListener locationListener = new MapLocationListener(this);
	
	/**地图管理器*/
	BMapManager mapManager = null;
	/**地图定位标志*/
	boolean firstFix = true;
	
	/** ItemizedOverlay 类是用来方便显示地图图标的一个类 */
	private ItemizedOverlay<OverlayItem> markerOverlay;     
	
	@Override
	public void onBackPressed() {

		this.finish();
	}
	@Override
	protected void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		app = (ApplicationApp)this.getApplication();
		// The manager is kept on the application object, so it is created and initialised only by
		// whichever screen finds it missing first.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplicationContext());
			app.mapManager.init(new MapGeneralListener());
		}
		setContentView(R.layout.apply_cardmap_activity);
		String title = getIntent().getStringExtra("title_class_name");
		ActivityTitle activityTitle = (ActivityTitle)this.findViewById(R.id.activityTitleName);
		if(title!=null)
			activityTitle.setTitle(title);
		activityTitle.getRightView().setVisibility(View.INVISIBLE);
		// The marker step later dereferences this value without a null check, so the intent must
		// carry a GeoPointBean under "KEY_OBJ".
		GeoPointBean geoPont=(GeoPointBean) this.getIntent().getSerializableExtra("KEY_OBJ");
		mapView = (MapView)findViewById(R.id.bmapView);
		mapController = mapView.getController();
		mapView.setBuiltInZoomControls(true);
		mapView.setTraffic(false);
		mapController.setZoom(13);
		MKAddrInfo info=AddressHolder.getInstance().getAddrInfo();
		// The map centres here only when some screen has cached an address; otherwise it keeps its
		// default centre at zoom 13.
		if(info!=null)
		mapController.setCenter(info.geoPt);
		
		locationClient = new LocationClient(this);
		locationData = new LocationData();
		locationClient.registerLocationListener(locationListener);
		
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);//打开GPS
		option.setCoorType("bd09ll");//坐标类型
		option.setScanSpan(5000);//扫描间隔
		locationClient.setLocOption(option);
		locationClient.start();
		// The overlay and the listener share the same locationData instance; the listener mutates
		// it and calls setData again on each fix.
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();//开启指南针
		mapView.refresh();
		
		// 准备要添加的覆盖物 item1, 设置经纬度和标题
	    GeoPoint markerPoint = new GeoPoint((int) (geoPont.getLongitude()*1E6), 
	    		(int) (geoPont.getLatitude()* 1E6));
	    
	    // 用给定的资源图片创建一个覆盖物
	    Drawable marker = getResources().getDrawable(R.drawable.icon_marka);
	    // The bounds are set to the drawable's intrinsic size so the marker draws at its natural
	    // size on the overlay.
	    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());   

	    // 为地图添加覆盖物显示的图片   
	    markerOverlay = new ItemizedOverlay<OverlayItem>(marker, mapView);
	       
	    List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();   
	    overlayItems.add(new OverlayItem(markerPoint, "item1", "itme1_1"));
	    markerOverlay.addItem(overlayItems);  // 把覆盖物添加到集合
	    
	    mapView.getOverlays().add(markerOverlay);  // 把覆盖集合添加到地图视图
	    mapView.refresh();            // 刷新地图
		
	}
	

	@Override
	protected void onDestroy() {

		if (locationClient != null){
			// Unregistered and stopped before nulling, so no fix reaches this activity after it is
			// destroyed and scanning ends.
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
			locationClient = null;
			locationListener = null;
		}
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		if (mapController != null)
			mapController = null;
		if (markerOverlay != null) 
			markerOverlay  = null;
		if (locationOverlay != null) 
			locationOverlay = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		mapView.onPause();
		// The shared manager is stopped while this screen is hidden, and onResume starts it again.
		if (app.mapManager != null)
			app.mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {

		mapView.onResume();
		if (app.mapManager != null)
			app.mapManager.start();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {

		super.onSaveInstanceState(bundle);
		mapView.onSaveInstanceState(bundle);
	}
	
}
