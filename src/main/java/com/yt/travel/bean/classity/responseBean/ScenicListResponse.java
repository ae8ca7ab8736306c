/*
 * Pairs a list of ScenicInfo entries in scenicList with a PageInfo.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;

import java.util.List;

public class ScenicListResponse {
    public List<ScenicInfo> scenicList;
    public PageInfo pageInfo;
}
