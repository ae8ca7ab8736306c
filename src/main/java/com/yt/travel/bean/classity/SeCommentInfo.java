package com.yt.travel.bean.classity;

import java.util.List;

/**
 * 景点点评
 * 
 * 
 */
public class SeCommentInfo {
    public String PEO;          //点评人
    public String CONTENT;      //内容
    /**
     * PICS is null until assigned, so check it before iterating.
     */
    public List<String> PICS;   //图片链接
    public String SCORES;       //满意度
}
