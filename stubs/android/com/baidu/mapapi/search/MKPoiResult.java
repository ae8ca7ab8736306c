// Stand-in for the Baidu SDK class MKPoiResult; no POI search is made, so it holds no list.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
	public ArrayList<MKPoiInfo> getAllPoi() {
		return null;
	}
}
