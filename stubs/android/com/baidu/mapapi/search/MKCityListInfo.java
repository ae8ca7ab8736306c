// Stand-in for the Baidu SDK class MKCityListInfo.
package com.baidu.mapapi.search;

public class MKCityListInfo {
}
