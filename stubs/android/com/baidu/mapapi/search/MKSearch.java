// Stand-in for the Baidu SDK class MKSearch: answers from its inputs, posted to the main looper.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
	// 按名称查找起终点用的城市中心表（微度）
	private static final String[] CITY = {"北京", "上海", "广州", "深圳", "杭州", "福州", "厦门"};
	private static final int[][] CENTRE = {{39915000, 116404000}, {31230400, 121473700}, {23129100, 113264400},
			{22543100, 114057900}, {30274100, 120155100}, {26074500, 119296500}, {24479800, 118089400}};
	private static final int NOT_FOUND = 100;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public void init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
	}

	public void reverseGeocode(GeoPoint pt) {
		final MKAddrInfo info = new MKAddrInfo();
		info.type = 1;
		info.geoPt = pt;
		info.addressComponents = new MKGeocoderAddressComponent();
		info.addressComponents.city = System.getProperty("stub.city", "福州市");
		handler.post(() -> listener.onGetAddrResult(info, 0));
	}

	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		MKRoute route = route(start, end);
		final MKDrivingRouteResult result = route == null ? null : new MKDrivingRouteResult(route);
		handler.post(() -> listener.onGetDrivingRouteResult(result, result == null ? NOT_FOUND : 0));
	}

	public void transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		MKRoute route = route(start, end);
		final MKTransitRouteResult result = route == null ? null : new MKTransitRouteResult(route);
		handler.post(() -> listener.onGetTransitRouteResult(result, result == null ? NOT_FOUND : 0));
	}

	public void walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		MKRoute route = route(start, end);
		final MKWalkingRouteResult result = route == null ? null : new MKWalkingRouteResult(route);
		handler.post(() -> listener.onGetWalkingRouteResult(result, result == null ? NOT_FOUND : 0));
	}

	private static MKRoute route(MKPlanNode start, MKPlanNode end) {
		GeoPoint from = find(start), to = find(end);
		if (from == null || to == null) {
			return null;
		}
		MKRoute route = new MKRoute();
		route.customizeRoute(from, to, new GeoPoint[][] {{from, to}});
		return route;
	}

	// 点优先；只有名称时在城市中心表中查找
	private static GeoPoint find(MKPlanNode node) {
		if (node.pt != null) {
			return node.pt;
		}
		for (int i = 0; node.name != null && i < CITY.length; i++) {
			if (node.name.contains(CITY[i])) {
				return new GeoPoint(CENTRE[i][0], CENTRE[i][1]);
			}
		}
		return null;
	}
}
