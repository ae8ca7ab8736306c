/*
 * Receives a CommonDialog selection, either a button view id or a list row position.
 */
package com.yt.travel.view.custom;

public interface DialogCallback {
	void onSelected(CommonDialog dialog, int which);
}
