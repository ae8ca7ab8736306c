/*
 * Declares one action that takes no arguments and returns nothing.
 */
package com.yt.travel.view.custom;

/**
 * 无参数回调接口<BR>
 */
public interface ActionCallback {
	void execute();
}
