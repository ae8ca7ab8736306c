/*
 * Reruns the service area search from page 1 when the keyboard's search action fires and the
 * owner's search box holds text. It consumes the search action even when the box is empty, and
 * returns false for any other action.
 */
package com.yt.travel.view.homepage.gasstation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** 
* EditText监听事件 搜索键
*/
final class ServiceAreaSearchListener implements
		TextView.OnEditorActionListener {
	final ServiceAreaListView owner;

	ServiceAreaSearchListener(
			ServiceAreaListView serviceAreaListView) {
		this.owner = serviceAreaListView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!TextUtils.isEmpty(owner.searchEdit.getText())) {
				owner.loadData(1);
			}
			handled = true;
		}
		return handled;
	}
}
