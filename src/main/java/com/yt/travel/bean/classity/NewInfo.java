/*
 * Holds one listing's picture, day count, price, title, date, type and URL as strings.
 */
package com.yt.travel.bean.classity;

public class NewInfo {
    public String PIC;          //图片地址
    public String DAYNUM;       //天数
    public String NPRICE;
    public String TITLE;        //标题
    public String NDATE;
    public String TYPE;
    public String URL;
}
