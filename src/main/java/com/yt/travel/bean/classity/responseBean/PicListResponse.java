/*
 * Holds a list of strings in the public SePicList field.
 */
package com.yt.travel.bean.classity.responseBean;

import java.util.List;

public class PicListResponse {

    public List<String> SePicList;
}
