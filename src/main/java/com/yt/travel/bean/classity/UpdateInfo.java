package com.yt.travel.bean.classity;

//VNO版本号
//VPATH版本路径
//RENEW版本更新标识
//DESCRIPT版本描述
public class UpdateInfo {
    
    public String VNO;
    public String VPATH;
    /**
     * RENEW is an int flag whose values are not interpreted here.
     */
    public int RENEW;
    public String DESCRIPT;
}
