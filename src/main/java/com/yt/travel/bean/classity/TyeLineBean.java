/*
 * Holds a type's id, name, image URL and a date string.
 */
package com.yt.travel.bean.classity;

public class TyeLineBean {

    //TypeId（类型ID）, TypeName（类型名称）,TypeImageUrl（类型图片）,date
    public int type_id;
    public String type_name;
    public String type_image_url;
    public String date;
}
