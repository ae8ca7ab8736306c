package com.yt.travel.view.custom;

/**
 * 分页信息接口<BR>
 */
public interface PagerInfo {
	// 获取当前页码
	public abstract int getCurrentPage();
	// 获取总页数
	public abstract int getPageCount();
}
