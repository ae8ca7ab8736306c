/*
 * Route screen for a single destination passed in the intent as a GeoPointBean under KEY_OBJ. The
 * destination gets a marker and fills the end box, and the map centers on the address held in
 * AddressHolder. A LocationClient feeds MyLocationReceiver every 5000 ms. The three route buttons
 * share one MyLocationClickListener, and MKSearch reports to a MyLocationRouteListener; both are
 * given this activity. planRoute turns the two boxes, currentPoint and destPoint into plan nodes
 * and searches within the one city taken from the held address.
 */
package com.yt.travel.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.yt.travel.R;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.MapGeneralListener;
import com.yt.travel.view.custom.ActivityTitle;

import java.util.ArrayList;
import java.util.List;

public class MyLocationActivity extends Activity {
    MapView mapView = null;	// 地图View
    MapController mapController;
    BMapManager mapManager = null;
    ApplicationApp app; // 用于BMapManager的创建
    LocationClient locationClient;	// 定位相关
    LocationData locationData = null;
    /**
     * Created with this activity in a field initializer, registered in onCreate and cleared in
     * onDestroy.
     */
    public MyLocationReceiver locationListener = new MyLocationReceiver(this); // 位置监听
    MyLocationOverlay locationOverlay;	//定位图层

    MKSearch search = null;//查询
    EditText startEdit;
    EditText endEdit;

    Button driveButton = null;
    Button transitButton = null;
    Button walkButton = null;
    
    int searchType = -2; // 搜索的类型，在显示时区分
    MKRoute route = null; // 保存驾车/步行路线数据的变量，供浏览节点时使用
    TransitOverlay transitOverlay = null ;  // 保存公交路线数据的变量，供浏览节点时使用
    RouteOverlay routeOverlay = null; // 保存驾车/步行路线数据的变量，供浏览节点时使用

    boolean searching = false;
    int selectedIndex = -1;
    private ItemizedOverlay<OverlayItem> itemOverlay; 
    /**
     * Empty until onCreate finds a held address; planRoute passes it as both the start and the end
     * city.
     */
    String city = "";
    /**
     * Built in onCreate from the intent's destination.
     */
    GeoPoint destPoint ;
    /**
     * Point of the held address; it stays null when AddressHolder holds none.
     */
    GeoPoint currentPoint;
    /**
     * Destination address from the intent, also written into the end box in onCreate.
     */
    String address ;
    boolean firstFix = true;
   final void planRoute(View v) {
       // 处理搜索按钮响应
       route = null;
       routeOverlay = null;
       transitOverlay = null ;

       // 搜索起点终点
       EditText editStart = (EditText)findViewById(R.id.start);
       EditText editEnd = (EditText)findViewById(R.id.end);
       
       MKPlanNode start = new MKPlanNode();
       // An empty start box starts the route at currentPoint rather than at a named place.
       if (TextUtils.isEmpty(editStart.getText().toString())) {
           start.pt = currentPoint;
       } else {
           start.name = editStart.getText().toString();       	
       }
       
       MKPlanNode end = new MKPlanNode();
       // The end node gets destPoint when the box is empty or still holds address after trimming
       // what was typed. For example, the prefilled address followed by a space still counts as
       // address. Any other text is sent as a name.
       if (!TextUtils.isEmpty(editEnd.getText().toString()) &&!address.equals(editEnd.getText().toString().trim())) {
           end.name = editEnd.getText().toString();       	
       } else {
           end.pt = destPoint;
       }
       end.name = editEnd.getText().toString();

       
       // v is compared with each of the three buttons; a view that is none of them starts no
       // search.
       if (driveButton.equals(v)) {
           search.drivingSearch(city, start, city, end);
       } else if (transitButton.equals(v)) {
           search.transitSearch(city, start, end);
       } else if (walkButton.equals(v)) {
           search.walkingSearch(city, start, city, end);
       }      
   }
   
   @Override
	public void onBackPressed() {
		// Closes this screen directly instead of the default back handling.
		finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ApplicationApp) this.getApplication();  
        // The application-wide manager is created and initialised once, before setContentView
        // inflates the map view; later screens reuse app.mapManager.
        if (app.mapManager == null) {  
            app.mapManager = new BMapManager(getApplicationContext());  
            app.mapManager.init(new MapGeneralListener(
		));  
        }  
       
        setContentView(R.layout.activity_routeplan);
        
        String titleName = getIntent().getStringExtra("title_class_name");
        ActivityTitle mActivityTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
        if (titleName != null) {
            mActivityTitle.setTitle(titleName);
        }
        // INVISIBLE hides the right title view but keeps its space in the title layout.
        mActivityTitle.getRightView().setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        // The destination extra must be present, because its fields are read on the next lines.
        GeoPointBean destination = (GeoPointBean)intent.getSerializableExtra("KEY_OBJ");
        //终点
        destPoint =  new GeoPoint(
    			(int)(destination.getLongitude()* 1E6),(int)(destination.getLatitude()* 1E6));
        //终点地址
        address = destination.getStrAdress();
        Log.d("devlog", destination.getLatitude()+"-2222--location.getLongitude()-"+destination.getLongitude());

        // 获取地图View
        mapView = (MapView) findViewById(R.id.bmapView);
        // 获取智能地图控制器
        mapController = mapView.getController();
        mapView.setBuiltInZoomControls(true);
        mapView.setTraffic(false);
        mapController.setZoom(13);
        // 获取当前的地址
        
        MKAddrInfo addrInfo = AddressHolder.getInstance().getAddrInfo();
        // Without a held address the map keeps its default center, currentPoint stays null and
        // city stays empty.
        if(addrInfo!=null){
        	currentPoint = addrInfo.geoPt;
            //定位当前地址
            mapController.setCenter(currentPoint);                 	
        	city = addrInfo.addressComponents.city;
        }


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
        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();
        // 更新图层数据执行刷新后生效,更新地图  
        mapView.refresh();
        // A second GeoPoint with the same scaling as destPoint, used only for the destination
        // marker.
        GeoPoint point = new GeoPoint(
    			(int)(destination.getLongitude()* 1E6),(int)(destination.getLatitude()* 1E6));
        Drawable marker = getResources().getDrawable(R.drawable.icon_marka);
    	// setBounds gives the marker its intrinsic size; a drawable with empty bounds draws
    	// nothing.
    	marker.setBounds(0, 0, marker.getIntrinsicWidth(),
    		marker.getIntrinsicHeight());
    	// 用OverlayItem准备Overlay数据
    	//原始经纬度乘以1e6
    	itemOverlay = new ItemizedOverlay<OverlayItem>(marker, mapView);
    	OverlayItem item1 = new OverlayItem(point, "item1", "itme1_1");
    	List<OverlayItem> overlays = new ArrayList<OverlayItem>();
    	overlays.add(item1);
    	// The destination marker is the only item in this overlay.
    	itemOverlay.addItem(overlays);  
    	mapView.getOverlays().add(itemOverlay);
    	mapView.refresh();

        driveButton = (Button) findViewById(R.id.drive);
        transitButton = (Button)findViewById(R.id.transit);
        walkButton = (Button)findViewById(R.id.walk);
        startEdit = (EditText)findViewById(R.id.start);
        endEdit  = (EditText)findViewById(R.id.end);
        //设置目的地址
        endEdit.setText(address);
        // One listener instance serves all three buttons.
        MyLocationClickListener listener = new MyLocationClickListener(this);
        driveButton.setOnClickListener(listener);
        transitButton.setOnClickListener(listener);
        walkButton.setOnClickListener(listener);
        
        search = new MKSearch();
        // This uses the manager made in onCreate's first step, so it must stay after that block.
        search.init(app.mapManager, new MyLocationRouteListener(this));
    }

    @Override
    protected void onDestroy() {
        if(locationClient!=null){
	    // Unregistered and stopped before the references are cleared, so no further fixes reach
	    // this activity and scanning ends.
	    locationClient.unRegisterLocationListener(locationListener);
	    locationClient.stop();
	    locationClient = null;
	    locationListener=null;
        }
        // The map view is destroyed only after location updates have been stopped.
        mapView.destroy();
        if (mapManager != null){
            mapManager.destroy();
            mapManager = null;
        }
        if (mapController != null){
            mapController = null;
        }
        if (itemOverlay != null){
        	itemOverlay = null;
        }
        if (locationOverlay != null){
        	locationOverlay = null;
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
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores map view state that onSaveInstanceState wrote into the same Bundle.
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        if (app.mapManager != null){
            app.mapManager.start();
        }
        super.onResume();
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is written into the same Bundle after the activity's own.
        mapView.onSaveInstanceState(outState);
    }
}
