package com.yt.travel.view.homepage.hotel;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class ListSearchEditorListener implements OnEditorActionListener {
	final HotelListActivity activity;

	ListSearchEditorListener(HotelListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			result = true;
			// An empty keyword does nothing here. A search restarts at page 1 with the current
			// sort key, sortOrder and tab highlight.
			if(!TextUtils.isEmpty(activity.searchEdit.getText())){
				activity.loadHotels(activity.sortKey, 1);
			}
			
		}
		return result;
	}
}
