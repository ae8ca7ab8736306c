// Stand-in for the Baidu SDK interface PopupClickListener.
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
