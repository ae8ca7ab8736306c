/*
 * Starts a new food search from page 1 when the keyboard's search action fires with non-empty text
 * in the owner's search box.
 */
package com.yt.travel.view.homepage.foodshop;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class FoodSearchListener implements TextView.OnEditorActionListener {
    final FoodListView owner;

    FoodSearchListener(FoodListView foodListView) {
	owner = foodListView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	// The search action is consumed even when the text is empty; other actions return false.
	if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	    if (!TextUtils.isEmpty(owner.searchInput.getText())) {
		// search
		owner.loadData(owner.sortField, 1);
	    }
	    return true;
	}
	return false;
    }
}
