/*
 * Holds a list of BankInfo entries in the public BankList field.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.BankInfo;

import java.util.List;

public class BankListResponse {

    public List<BankInfo> BankList;
}
