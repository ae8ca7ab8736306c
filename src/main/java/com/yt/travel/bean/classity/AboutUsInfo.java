/*
 * Stores one about-us entry, a row id, content text and picture path, behind plain getters and
 * setters.
 */
package com.yt.travel.bean.classity;

/**
 * 关于我们Bean
 * 
 */
public class AboutUsInfo {
    /**
     * Stays 0 until setRowID is called, while the two strings stay null.
     */
    private int RowID;
    private String UsContent;// 介绍内容
    private String UsPic;// 图片路径

    public int getRowID() {
        return RowID;
    }

    public String getUsContent() {
        return UsContent;
    }

    public String getUsPic() {
        return UsPic;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public void setUsContent(String usContent) {
        UsContent = usContent;
    }

    public void setUsPic(String usPic) {
        UsPic = usPic;
    }

}
