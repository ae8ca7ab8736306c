/*
 * Holds a list of ProduceInfo entries in the public SeProduceList field.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.ProduceInfo;

import java.util.List;

public class ProduceListResponse {
    public List<ProduceInfo> SeProduceList;
}
