/*
 * Adds to BaseResponse a single AboutUsInfo payload, kept in data and read or replaced through its
 * getter and setter.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.AboutUsInfo;

public class AboutUsResponse extends BaseResponse {

    private AboutUsInfo data;

    public AboutUsInfo getData() {
        return data;
    }

    public void setData(AboutUsInfo data) {
        this.data = data;
    }
}
