package com.yt.travel.bean.classity;

import java.io.Serializable;

public class ScenicInfo implements Serializable {
    /**
     * The serial version is fixed, so changing a field type breaks reading instances already
     * stored.
     */
    private static final long serialVersionUID = 1L;

    public String SE_ID;

    public String SE_NAME; // 景点名称

    /**
     * Coordinates are doubles, while prices, score and distance stay strings.
     */
    public double SE_DIMENSIONS; // 纬度

    public double SE_LONGITUDE; // 经度

    public String SE_CITY; // 城市

    public String SE_ADDRESS; // 地点

    public String SE_PHONE; // 联系电话

    public String SE_TYPE; // 景点类型

    public String SE_PROVINCE; // 省

    public String SE_CONUNTY; // 县

    public String SE_PIC; // 图片地址

    public String SE_SIGN_BDATE; // 报名开始时间

    public String SE_SIGN_EDATE; // 报名结束时间

    public String SE_RPRICE; // 门市价

    public String SE_REBATE; // 优惠价

    public String SE_LEVELS; // 景点级别

    public String SE_POPULAR; // 景点评分

    public String SE_NOTICE_URL; // 注意事项Url

    public String SE_INTRODUCE_URL; // 景点介绍Url
    
    /**
     * DISTANCE is a string and no unit is fixed here.
     */
    public String DISTANCE; //距离
}
