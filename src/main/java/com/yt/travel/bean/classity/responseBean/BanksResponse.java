/*
 * Holds a list of Bank entries in the public BankList field.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.Bank;

import java.util.List;

public class BanksResponse {
    public List<Bank> BankList;
}
