/*
 * Adds to BaseResponse an ArrayList of MsgContentInfo entries, stored in the field dtaa and
 * exposed through getDtaa and setDtaa.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.MsgContentInfo;

import java.util.ArrayList;

public class MsgContentResponse extends BaseResponse {
    private ArrayList<MsgContentInfo> dtaa;

    public ArrayList<MsgContentInfo> getDtaa() {
        return dtaa;
    }

    public void setDtaa(ArrayList<MsgContentInfo> dtaa) {
        this.dtaa = dtaa;
    }
}
