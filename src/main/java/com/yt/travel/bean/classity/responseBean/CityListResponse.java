/*
 * Holds three separate CityInfo lists, WCityList, NCityList and CityList, as public fields.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.CityInfo;

import java.util.List;

public class CityListResponse {
    public List<CityInfo> WCityList;
    public List<CityInfo> NCityList;
    public List<CityInfo> CityList;
}
