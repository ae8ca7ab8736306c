// Stand-in for the Baidu SDK class MKPoiInfo.
package com.baidu.mapapi.search;

public class MKPoiInfo {
	public String address, name, phoneNum;
	public int ePoiType;
}
