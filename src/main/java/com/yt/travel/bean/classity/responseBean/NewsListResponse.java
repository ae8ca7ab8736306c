/*
 * Pairs a list of NewInfo entries in NewList with a PageInfo.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.NewInfo;
import com.yt.travel.bean.classity.PageInfo;

import java.util.List;

public class NewsListResponse {
    public List<NewInfo> NewList;
    public PageInfo pageInfo;
}
