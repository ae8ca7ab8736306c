/*
 * Draws route search results on RoutePlanActivity's map, step for step like
 * MyLocationRouteListener. A successful driving, transit or walking result clears every overlay,
 * shows one route, fits the zoom to it and pans to its start. It then records the mode in
 * selectedIndex and searchType, and for driving and walking it also keeps the drawn route on the
 * activity. Ambiguous endpoints end the call silently, and other failures show a not-found toast.
 */
package com.yt.travel.map;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKCityListInfo;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

import java.util.ArrayList;

final class RoutePlanRouteListener implements MKSearchListener {
	
	final RoutePlanActivity activity;
	
	RoutePlanRouteListener(RoutePlanActivity routePlanActivity) {
		activity = routePlanActivity;
	}
	
	@Override
    public void onGetAddrResult(MKAddrInfo res, int error) {
    }
    
    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
    	// 起点或终点有歧义，需要选择具体的城市列表或地址列表
    	if (error == 4) {
    		// Error 4 means the endpoints are ambiguous. The candidate POI and city lists are read
    		// into locals and the method returns, leaving the map as it was and showing nothing.
    		ArrayList<MKPoiInfo> stPois = res.getAddrResult()
    				.mStartPoiList;
    		ArrayList<MKPoiInfo> enPois = res.getAddrResult().mEndPoiList;
    		ArrayList<MKCityListInfo> stCities = res.getAddrResult()
    				.mStartCityList;
    		ArrayList<MKCityListInfo> enCities = res.getAddrResult()
    				.mEndCityList;
    		return;
    	}
    	
    	// Only error 0 with a result is drawn; a null result or any other code goes to the toast.
    	if(error == 0 && res != null) {
    		// selectedIndex is 0 for driving, 1 for transit and 2 for walking.
    		activity.selectedIndex = 0;
    		// A new RouteOverlay is made each time and given only route 0 of plan 0, whatever
    		// other plans the result holds.
    		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
    		// 此处仅展示一个方案作为示例
    		
    		// 方案类，一个方案可包含多条路线
    		activity.routeOverlay.setData(res.getPlan(0).getRoute(0));
    		// 清除其他图层
    		activity.mapView.getOverlays().clear();
    		// 添加路线图层
    		activity.mapView.getOverlays().add(activity.routeOverlay);
    		// 刷新地图
    		activity.mapView.refresh();
    		// 使地图适应路线大小

    		// 路线类，一条路线可包含多个路段
    		activity.mapView.getController().zoomToSpan(
    				activity.routeOverlay.getLatSpanE6(),
    				activity.routeOverlay.getLonSpanE6());

    		// The zoom is fitted to the overlay's spans, which are given in microdegrees, before
    		// the camera pans to the start point.
    		activity.mapView.getController().animateTo(
    				res.getStart().pt);
    		    		
    		// The stored route matches the one drawn. searchType -1 is shared by driving and
    		// walking.
    		activity.route = res.getPlan(0).getRoute(0);
    		activity.searchType = -1;
    	} else {
    		Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
    	}
    }

    @Override
    public void onGetPoiResult(MKPoiResult res, int type, int error) {}
    
    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
        // 起点或终点有歧义，需要选择具体的城市列表或地址列表
        if (error == 4) {
            // Ambiguous transit endpoints are handled as in driving: the lists are read, then the
            // method returns.
            ArrayList<MKPoiInfo> stPois = res.getAddrResult()
                    .mStartPoiList;
            ArrayList<MKPoiInfo> enPois = res.getAddrResult().mEndPoiList;
            ArrayList<MKCityListInfo> stCities = res.getAddrResult()
                    .mStartCityList;
            ArrayList<MKCityListInfo> enCities = res.getAddrResult()
                    .mEndCityList;
            return;
        }
        
        if(error == 0 && res != null) {
        	activity.selectedIndex = 1;
        	// Transit draws the entire first plan through a TransitOverlay and does not touch
        	// activity.route.
        	activity.transitOverlay = new TransitOverlay(activity, activity.mapView);
            // 此处仅展示一个方案作为示例
            activity.transitOverlay.setData(res.getPlan(0));
            // 清除其他图层
            activity.mapView.getOverlays().clear();
            // 添加路线图层
            activity.mapView.getOverlays().add(activity.transitOverlay);
            
            // 刷新地图
            activity.mapView.refresh();
    		// 使地图适应路线大小
            activity.mapView.getController().zoomToSpan(
            		activity.transitOverlay.getLatSpanE6(),
            		activity.transitOverlay.getLonSpanE6());
            
            activity.mapView.getController().animateTo(
            		res.getStart().pt);
            
            // searchType 0 is set only for transit.
            activity.searchType = 0;
    	} else {
    		// Transit failures show the same short not-found toast.
    		Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
    	}
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
    	// 起点或终点有歧义，需要选择具体的城市列表或地址列表
    	if (error == 4) {
    		ArrayList<MKPoiInfo> stPois = res.getAddrResult()
    				.mStartPoiList;
    		ArrayList<MKPoiInfo> enPois = res.getAddrResult().mEndPoiList;
    		ArrayList<MKCityListInfo> stCities = res.getAddrResult()
    				.mStartCityList;
    		ArrayList<MKCityListInfo> enCities = res.getAddrResult()
    				.mEndCityList;
    		return;
    	}
    	
    	if(error == 0 && res != null) {
    		// Walking writes the same routeOverlay field that driving uses, so whichever result
    		// arrives last wins.
    		activity.selectedIndex = 2;
    		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
    		// 此处仅展示一个方案作为示例
    		
    		// 方案类，一个方案可包含多条路线
    		activity.routeOverlay.setData(res.getPlan(0).getRoute(0));
    		// 清除其他图层
    		activity.mapView.getOverlays().clear();
    		// 添加路线图层
    		activity.mapView.getOverlays().add(activity.routeOverlay);
    		// 刷新地图
    		activity.mapView.refresh();
    		// 使地图适应路线大小
    		
    		// 路线类，一条路线可包含多个路段
    		activity.mapView.getController().zoomToSpan(
    				activity.routeOverlay.getLatSpanE6(),
    				activity.routeOverlay.getLonSpanE6());
    		
    		activity.mapView.getController().animateTo(
    				res.getStart().pt);
    		
    		// As with driving, the first route is kept and searchType becomes -1.
    		activity.route = res.getPlan(0).getRoute(0);
    		activity.searchType = -1;
    	} else {
    		// Reached for a null result or for any error except 0 and 4.
    		Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
    	}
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
