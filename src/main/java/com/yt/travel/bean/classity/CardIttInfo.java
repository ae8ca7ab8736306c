/*
 * Holds a link, picture path and phone as public strings.
 */
package com.yt.travel.bean.classity;

public class CardIttInfo {
    public String URL;            //链接
    public String PIC;            //图片路径
    public String PHONE;          //电话
}
