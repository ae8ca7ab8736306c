/*
 * Pairs a list of ScenicInfo entries in ShopList with a PageInfo.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;

import java.util.List;

public class ShopListResponse {
    public List<ScenicInfo> ShopList;
    public PageInfo pageInfo;
}
