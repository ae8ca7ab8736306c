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
			// An empty keyword does nothing here. A search restarts at page 1 with no sort key,
			// while sortOrder and the tab highlight keep their last values.
			if(!TextUtils.isEmpty(activity.searchEdit.getText())){
				activity.loadHotels("", 1);
			}
			
		}
		return result;
	}
}
