/*
 * Describes one bank location in public fields, with LATITUDE and LONGITUDE as doubles that
 * default to 0.
 */
package com.yt.travel.bean.classity;

public class BankInfo {
    public String AREA_NAME;           //区域名称
    public double LATITUDE;            //纬度
    public double LONGITUDE;           //经度
    public String ADDRESS;             //具体地址
    public String PHONE;               
    public String MARKER;              //财务代码
    public String ORGNAME;             //名称
}
