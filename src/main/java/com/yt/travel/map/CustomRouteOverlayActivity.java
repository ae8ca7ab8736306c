/*
 * Sets up a map at zoom 13 with clicks enabled, builds an MKRoute from seven fixed GeoPoints and
 * draws it once through a RouteOverlay. Every MapView lifecycle call is forwarded from the
 * matching activity callback. pause, resume and destroy reach the map view before super. save and
 * restore call super first.
 */
package com.yt.travel.map;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.yt.travel.R;

/**
 * 演示自定义路线图层
 * Draws one route built from fixed points. Nothing is searched.
 */
public class CustomRouteOverlayActivity extends Activity {
    MapView mapView = null;	// 地图View

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customroute);
        
        setTitle("路线规划功能——自设路线示例");
        
        mapView = (MapView)findViewById(R.id.bmapView);
        mapView.getController().enableClick(true);
        mapView.getController().setZoom(13);
        
        // 准备自定义路线数据
        GeoPoint p1 = new GeoPoint(39941100, 116371400);
        GeoPoint p2 = new GeoPoint(39949800, 116378500);
        GeoPoint p3 = new GeoPoint(39943600, 116402900);
        GeoPoint p4 = new GeoPoint(39932900, 116403500);
        GeoPoint p5 = new GeoPoint(39921800, 116411500);
        GeoPoint p6 = new GeoPoint(39914400, 116423000);
        GeoPoint p7 = new GeoPoint(39912600, 116438700);
        
        // 构造自定义路线数据
        GeoPoint[][] points = { {p1, p2, p3}, {p4, p5}, {p6, p7} };
        
        MKRoute route = new MKRoute();
        // p1 and p7 are passed as the route's start and end, matching the first and last points of
        // the segments.
        route.customizeRoute(p1, p7, points);
        RouteOverlay routeOverlay = new RouteOverlay(this, mapView);
        routeOverlay.setData(route);
        // Adding the overlay does not draw it; the following refresh does.
        mapView.getOverlays().add(routeOverlay);
        mapView.refresh();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity finishes its own teardown.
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
        // Restores map view state that onSaveInstanceState wrote into the same Bundle.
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
        // The map view's state is written into the same Bundle after the activity's own.
        mapView.onSaveInstanceState(outState);
    }
}
