// Stand-in for the Baidu SDK class MKAddrInfo.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
	public int type;
	public GeoPoint geoPt;
	public String strAddr, strBusiness;
	public MKGeocoderAddressComponent addressComponents;
}
