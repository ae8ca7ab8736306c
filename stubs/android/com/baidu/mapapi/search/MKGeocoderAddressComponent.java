// Stand-in for the Baidu SDK class MKGeocoderAddressComponent.
package com.baidu.mapapi.search;

public class MKGeocoderAddressComponent {
	public String province, city, district, street, streetNumber;
}
