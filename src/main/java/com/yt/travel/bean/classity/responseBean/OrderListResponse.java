/*
 * Pairs a list of OrderInfo entries in OrderList with a PageInfo.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.OrderInfo;
import com.yt.travel.bean.classity.PageInfo;

import java.util.List;

public class OrderListResponse {
    public List<OrderInfo> OrderList;
    public PageInfo pageInfo;
}
