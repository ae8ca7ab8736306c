/*
 * Holds a type's id, name, image URL and an int image id.
 */
package com.yt.travel.bean.classity;

public class TypeBean {
    //TypeId（类型ID）, TypeName（类型名称）,TypeImageUrl（类型图片）,TypeImageID
    public int type_id;
    public String type_name;
    public String type_image_url;
    public int type_image_id;
}
