/*
 * Route search screen: the user types a start and an end with their cities and picks driving,
 * transit or walking, and MKSearch is asked for that route on a map at zoom 12. The three buttons
 * share one RoutePlanClickListener. Search results go to a RoutePlanRouteListener, and a
 * PopupOverlay and a map touch listener are also set up; each of these is given this activity.
 * planRoute checks the city boxes and issues at most one search for the button passed in.
 */
package com.yt.travel.map;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.yt.travel.R;
import com.yt.travel.view.ApplicationApp;

public class RoutePlanActivity extends Activity {
    MapView mapView = null;	// 地图View
    EditText startCityEdit;
    EditText endCityEdit;
    Button driveButton = null;
    Button transitButton = null;
    Button walkButton = null;
    int searchType = -2; // 搜索的类型，在显示时区分
    MKRoute route = null; // 保存驾车/步行路线数据的变量，供浏览节点时使用
    TransitOverlay transitOverlay = null ;  // 保存公交路线数据的变量，供浏览节点时使用
    RouteOverlay routeOverlay = null; // 保存驾车/步行路线数据的变量，供浏览节点时使用
    boolean searching = false; // 是否正在搜索
    int selectedIndex = -1;
    PopupOverlay popupOverlay  = null;
    private TextView popupText = null;
    private View viewCache = null;
    MKSearch search = null;   // 搜索模块
  
     /**
      * 响应路线查询按钮
      * @param v
      */
    final void planRoute(View v) {
        // 处理搜索按钮响应
        route = null;
        routeOverlay = null;
        transitOverlay = null;
        // 搜索起点终点
        EditText editStart = (EditText)findViewById(R.id.start);
        EditText editEnd = (EditText)findViewById(R.id.end);
        
        MKPlanNode start = new MKPlanNode();
        if (TextUtils.isEmpty(editStart.getText().toString())) {
            // An empty start box falls back to this fixed point rather than a name.
            start.pt = new GeoPoint(26083321, 119341843);
        } else {
            start.name = editStart.getText().toString();       	
        }
        
        MKPlanNode end = new MKPlanNode();
        // The end is always sent by name, even when the box is empty.
        end.name = editEnd.getText().toString();
        
        String startCity = startCityEdit.getText().toString();
        String endCity = endCityEdit.getText().toString();
        // Checks run in order and at most one branch runs. An empty start city shows a toast and
        // stops; then, for drive or walk only, an empty end city does the same. Example: start
        // city filled, end city empty: transit runs transitSearch, while drive shows the end-city
        // toast.
        if ("".equals(startCity)) {
        	Toast.makeText(this, "请输入起点城市", Toast.LENGTH_SHORT).show();	
        } else if (! transitButton.equals(v) && "".equals(endCity)) { // 公交规划到站，不需要输入城市
        	Toast.makeText(this, "请输入终点城市", Toast.LENGTH_SHORT).show();
        } else if (driveButton.equals(v)) {
            search.drivingSearch(startCity, start, endCity, end);
        } else if (transitButton.equals(v)) {
            search.transitSearch(startCity, start, end);
        } else if (walkButton.equals(v)) {
            search.walkingSearch(startCity, start, endCity, end);
        }        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Unlike the other map screens, this one does not create app.mapManager; search.init gets
        // whatever the application holds at that moment.
        ApplicationApp app = (ApplicationApp)this.getApplication();
        setContentView(R.layout.activity_routeplan);
        setTitle("路线规划功能");
        mapView = (MapView) findViewById(R.id.bmapView);
        // Built-in zoom controls are off; zoom is fixed at 12 until the user changes it by
        // gesture.
        mapView.setBuiltInZoomControls(false);
        mapView.getController().setZoom(12);
        mapView.getController().enableClick(true);
        
        driveButton = (Button) findViewById(R.id.drive);
        transitButton = (Button)findViewById(R.id.transit);
        walkButton = (Button)findViewById(R.id.walk);
        startCityEdit = (EditText) findViewById(R.id.activity_editText_startcity);
        endCityEdit = (EditText) findViewById(R.id.activity_editText_endcity);
        // One listener instance serves all three buttons.
        RoutePlanClickListener listener = new RoutePlanClickListener(this);
        driveButton.setOnClickListener(listener);
        transitButton.setOnClickListener(listener);
        walkButton.setOnClickListener(listener);
        RoutePlanPopupListener popupListener = new RoutePlanPopupListener(this);
        // The popup overlay is created once here with its own listener.
        popupOverlay  = new PopupOverlay(mapView,popupListener);
        mapView.regMapTouchListner(new RoutePlanMapTouchListener(this));
        
        search = new MKSearch();
        search.init(app.mapManager, new RoutePlanRouteListener(this));
        
    }

    @Override
    protected void onDestroy() {
        // Only the map view is released here; search is not touched.
        mapView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }
    
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is written into the same Bundle after the activity's own, and
        // onRestoreInstanceState reads it back in that order.
        mapView.onSaveInstanceState(outState);
    }
}
