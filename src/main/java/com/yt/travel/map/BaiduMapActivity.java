/*
 * Shows the places passed in the intent as markers on a map, five more at a time, while tracking
 * the device's location. onCreate makes sure the shared BMapManager exists and centers on the
 * address held in AddressHolder. It then starts a LocationClient whose MapLocationListener writes
 * into this activity's package-visible locationData, locationOverlay, mapView, mapController and
 * firstFix fields, and shows the first batch. Each press of the title's right view rebuilds the
 * marker list with a larger count and redraws it through showItems.
 */
package com.yt.travel.map;

import android.content.Intent;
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
import com.yt.travel.view.custom.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapActivity extends BaseActivity{
    MapView mapView = null;	// 地图View
    MapController mapController;
    GeoPoint centerPoint = null; //中心点
    BMapManager mapManager = null;
    ApplicationApp app; // 用于BMapManager的创建
    LocationClient locationClient;	// 定位相关
    LocationData locationData = null;
    public MapLocationListener locationListener = new MapLocationListener(this); //位置监听
    MyLocationOverlay locationOverlay;	//定位图层
    /**
     * Read and cleared by MapLocationListener.
     */
    boolean firstFix = true;
    private ItemizedOverlay<OverlayItem> itemOverlay;
    
   /**
    * Filled from the intent's KEY_OBJ extra in onCreate; it must be non-null before
    * buildOverlayItems runs.
    */
   List<GeoPointBean> geoPoints;
    
    // 每次多显示5个标注点
    private List<OverlayItem> buildOverlayItems() {
	List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	// Grows by five only while points remain beyond the current count. With 12 points, successive
	// calls give counts 5, 10 and 15 and show 5, 10 and 12 markers. After that the count stays 15,
	// because 12 is not greater than 15.
	if(geoPoints.size() > itemCount){
	    itemCount +=5;
	}
	for(int i =0; i< itemCount && i < geoPoints.size(); i++  ){
	    // Degrees are scaled by 1e6 and truncated to int for GeoPoint; every marker gets the same
	    // title and snippet strings.
	    overlayItems.add(new OverlayItem(new GeoPoint((int) (geoPoints.get(i)
			.getLongitude() * 1e6), (int) (geoPoints.get(i)
			.getLatitude() * 1e6)), "item1", "itme1_1"));
	}
	return overlayItems;
    }
    /**
     * Number of markers requested by the latest build; starts at 0, so the first build asks for
     * five.
     */
    private int itemCount =0;
    /**
     * Clears the item overlay and the map's overlay list before adding back exactly the location
     * overlay and the item overlay. However often it runs, each appears once, in that order.
     */
    private void showItems(List<OverlayItem> overlays) {
	itemOverlay.removeAll();
	itemOverlay.addItem(overlays);
	mapView.getOverlays().clear();
	mapView.getOverlays().add(locationOverlay);
	mapView.getOverlays().add(itemOverlay);
	mapView.refresh();
    }
    	@Override
	public void onClick(View v) {
    	    final int viewId = v.getId();
    	    // Only the title's right view, which uses this activity as its click listener,
    	    // triggers a larger batch; other ids are ignored.
    	    if (viewId == R.id.iTvTitleRight) {
    		showItems(buildOverlayItems());
    	    }  
	}
    

    @SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ApplicationApp) this.getApplication();  
        // The application-wide manager is created and initialised once and reused by later map
        // screens. This happens before setContentView inflates the map view.
        if (app.mapManager == null) {  
            app.mapManager = new BMapManager(getApplicationContext());  
            app.mapManager.init(new MapGeneralListener(
		));  
        }  
        this.setContentView(R.layout.apply_cardmap_activity);
         
        String titleName = getIntent().getStringExtra("title_class_name");
        ActivityTitle mActivityTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
        if (titleName != null) {
            mActivityTitle.setTitle(titleName);
        }
	mActivityTitle.getRightView().setOnClickListener(this);
        //获取需要标注的地点
      
	Intent intent = getIntent();
	// Unchecked cast: the extra must be a List of GeoPointBean; a null extra leaves geoPoints
	// null.
	geoPoints = (List<GeoPointBean>)intent.getSerializableExtra("KEY_OBJ");
	// 获取地图View
        mapView = (MapView) findViewById(R.id.bmapView);
        // 获取智能地图控制器
        mapController = mapView.getController();
         //定位当前地址
        MKAddrInfo addrInfo = AddressHolder.getInstance().getAddrInfo();
        // Without a held address the map keeps its default center until the first location fix
        // animates it.
        if(addrInfo!=null){
	    	mapController.setCenter(addrInfo.geoPt); 
        }
        mapView.setBuiltInZoomControls(true);
        mapView.setTraffic(false);
        mapController.setZoom(13);  
       
        // 添加我的位置图层，并使它跟随定位自动跳动到定位点
        locationClient = new LocationClient(this);
        locationData = new LocationData();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");     //设置坐标类型
        // Fixes are requested every 5000 ms with GPS enabled, in bd09ll coordinates.
        option.setScanSpan(5000);
        locationClient.setLocOption(option);
        locationClient.start();
        // showItems at the end of onCreate clears the overlay list and adds this overlay back, so
        // it is present once.
        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();
        // 更新图层数据执行刷新后生效,更新地图  
        mapView.refresh();
        
    	// setBounds gives the marker its intrinsic size; a drawable with empty bounds draws
    	// nothing.
    	Drawable marker = getResources().getDrawable(R.drawable.icon_marka);
	marker.setBounds(0, 0, marker.getIntrinsicWidth(),
		marker.getIntrinsicHeight());
	// 用OverlayItem准备Overlay数据
	//原始经纬度乘以1e6
	itemOverlay = new ItemizedOverlay<OverlayItem>(marker, mapView);
	// itemOverlay must exist before this first showItems call, which shows up to five points.
	showItems(buildOverlayItems());
    }
    @Override
    protected void onDestroy() {
    	// Overlays are detached before the map view is destroyed.
    	mapView.getOverlays().clear();
        mapView.destroy();
        if (mapManager != null){
            mapManager.destroy();
            mapManager = null;
        }
        if (mapController!=null){
            mapController=null;
        }
        if(itemOverlay!=null){
        	itemOverlay.removeAll();
        	itemOverlay=null;
        }
        if(locationOverlay!=null){
        	locationOverlay=null;
        }
        if(locationClient!=null){
    	    // Unregistered and stopped before the references are dropped, so no further fixes reach
    	    // this activity and scanning ends.
    	    locationClient.unRegisterLocationListener(locationListener);
    	    locationClient.stop();
    	    locationClient = null;
    	    locationListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the application-wide manager while this screen is paused; onResume starts it
        // again.
        mapView.onPause();
        if (app.mapManager != null){
            app.mapManager.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        if (app.mapManager != null){
            app.mapManager.start();
        }
        super.onResume();
    }
}
