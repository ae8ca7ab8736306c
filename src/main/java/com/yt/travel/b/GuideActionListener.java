package com.yt.travel.b;

/**
 * 引导界面的监听接口
 * 
 */
public interface GuideActionListener {
    /** 最后一页的进入按钮 */
    void onEnterApp();
}
