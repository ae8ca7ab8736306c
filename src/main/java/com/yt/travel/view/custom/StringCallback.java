/*
 * Hands a single string result to a caller-supplied handler.
 */
package com.yt.travel.view.custom;

/**
 * 字符串结果回调接口<BR>
 */
public interface StringCallback {
	void onResult(String result);
}
