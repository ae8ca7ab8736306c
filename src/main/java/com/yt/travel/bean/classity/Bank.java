/*
 * Pairs a bank ID with its NAME as two public strings.
 */
package com.yt.travel.bean.classity;

// ID:银行标识 NAME：银行名称

public class Bank {

    public String ID;

    public String NAME;

}
