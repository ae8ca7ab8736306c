/*
 * Filters cities as the search box changes. Empty text brings back the city layout; other text
 * shows the search list, filled with CityDao.queryCitiesByPrefix results, which also replace
 * activity.searchResults.
 */
package com.yt.travel.view.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.yt.travel.data.CityDao;

final class CityTextWatcher implements TextWatcher {

	final CityActivity activity;

	String lastText;

	CityTextWatcher(CityActivity cityActivity) {
		activity = cityActivity;
		lastText = null;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// lastText holds the text from before the edit, so an edit that leaves the text the same,
		// such as replacing "A" with "A", changes nothing.
		if (lastText != null && !lastText.equals(s.toString())) {
			String word = s.toString();
			if (TextUtils.isEmpty(word)) {
				activity.searchListView.setVisibility(View.GONE);
				activity.cityLayout.setVisibility(View.VISIBLE);
			} else {
				activity.cityLayout.setVisibility(View.GONE);
				activity.searchListView.setVisibility(View.VISIBLE);
				activity.searchResults = CityDao.queryCitiesByPrefix(word);
				activity.searchAdapter.setCities(activity.searchResults);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
