/*
 * Keeps fixed integer ids in seven public static arrays that other code reads directly; nothing in
 * this class builds or changes them.
 */
package com.yt.travel;

/**
 * 这里用来缓存资源ID
 * 
 */
public final class ResourceIds {

    /**
     * Any reader indexing by position depends on this order, and inserting an entry shifts every
     * later index.
     */
    public static final int[] activityTitleAttrs = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
    public static final int[] groupTwo = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int[] groupThree = {2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000,
            2130772001, 2130772002};
    public static final int[] groupFour = {2130771973, 2130771974, 2130771975, 2130771976};
    public static final int[] adsViewAttrs = {2130771994};
    public static final int[] settingItemViewAttrs = {2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
    public static final int[] settingInputItemViewAttrs = {2130771989, 2130771990, 2130771991, 2130771992, 2130771993};
}
