/*
 * Pairs a list of ScenicInfo entries in hotelList with a PageInfo.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;

import java.util.List;

public class HotelListResponse {
    public List<ScenicInfo> hotelList;
    public PageInfo pageInfo;
}
