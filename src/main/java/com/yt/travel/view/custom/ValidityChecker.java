package com.yt.travel.view.custom;

/**
 * 控件有效性检测接口<BR>
 */
public interface ValidityChecker {
	// 控件数值合法性检验
	boolean isValid();
}
