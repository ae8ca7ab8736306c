package com.yt.travel.b;

import android.graphics.drawable.Drawable;

/**
 * @description Tab的每个单元的属性
 * 
 */
public interface TabInfo {
    /** 获取标题 */
    public String getTitle();

    /** 获取图标 */
    public Drawable getIcon();

    /** 跳转到的fragment */
    public Class<?> getFragmentClass();
}
