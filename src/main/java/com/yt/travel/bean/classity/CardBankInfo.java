/*
 * Has the same seven public fields as BankInfo, but LATITUDE and LONGITUDE are strings that need
 * parsing before numeric use.
 */
package com.yt.travel.bean.classity;

public class CardBankInfo {
    public String AREA_NAME;           //区域名称
    public String LATITUDE;            //纬度
    public String LONGITUDE;           //经度
    public String ADDRESS;             //具体地址
    public String PHONE;               
    public String MARKER;              //财务代码
    public String ORGNAME;             //名称
}
