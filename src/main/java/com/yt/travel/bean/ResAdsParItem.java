package com.yt.travel.bean;

public class ResAdsParItem {
    public String NAME;// 名称
    public String PIC;// 图片
    public String URL;// 链接
    /**
     * Prices are strings, so parse them before comparing or adding them.
     */
    public String RETAILPRICE;// 原价
    public String SALEPRICE;// 售价
    public String BRIEFLY;// 简介

}
