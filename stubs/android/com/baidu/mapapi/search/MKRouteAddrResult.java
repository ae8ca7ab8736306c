// Stand-in for the Baidu SDK class MKRouteAddrResult.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKRouteAddrResult {
	public ArrayList<MKPoiInfo> mStartPoiList, mEndPoiList;
	public ArrayList<MKCityListInfo> mStartCityList, mEndCityList;
}
