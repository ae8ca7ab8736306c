/*
 * Holds the ResAdsParItem entries of a response in the public AdList field.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.ResAdsParItem;

import java.util.List;

public class AdsListResponse {
    public List<ResAdsParItem> AdList;
}
