package com.yt.travel.bean.classity.responseBean;

/**
 * 响应基类
 */
public class BaseResponse {
}
