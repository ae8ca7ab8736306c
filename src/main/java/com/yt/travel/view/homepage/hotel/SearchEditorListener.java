/*
 * Starts the hotel search from the keyboard's search action by calling HotelActivity.searchHotel,
 * even when the keyword is empty. Returning true consumes that action; other actions return false
 * and get default handling.
 */
package com.yt.travel.view.homepage.hotel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class SearchEditorListener implements OnEditorActionListener {
	final HotelActivity activity;

	SearchEditorListener(HotelActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			result = true;
			activity.searchHotel();
		}
		return result;
	}
}
