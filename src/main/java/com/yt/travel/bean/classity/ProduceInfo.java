package com.yt.travel.bean.classity;

//ID         产品ID
//SE_ID      景点ID
//NAME       产品名称
//RPRICE     门市价
//REBATE     优惠价
//PIC        图片路径
//INTRODUCE_URL    网页链接
//BDATE       开始日期
//EDATE       结束日期

public class ProduceInfo {

    public String ID;  
    public String SE_ID;   
    public String NAME;  
    /**
     * Both prices and both dates are strings, so parse them before comparing.
     */
    public String RPRICE;    
    public String REBATE;   
    public String PIC;   
    public String INTRODUCE_URL;
    public String BDATE;
    public String EDATE; 
    
}
