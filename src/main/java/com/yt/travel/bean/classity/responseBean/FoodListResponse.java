/*
 * Pairs a list of ScenicInfo entries in FoodList with a PageInfo.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;

import java.util.List;

public class FoodListResponse {
    public List<ScenicInfo> FoodList;
    public PageInfo pageInfo;

}
