/*
 * Opens ScenicSpotActivity with the home screen's search text when the keyboard's search action
 * fires, passing the text under "KEY_OBJ". Other editor actions return false and are left to the
 * text view.
 */
package com.yt.travel.view.homepage;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yt.travel.view.homepage.scenic.ScenicSpotActivity;

final class SearchEditorListener implements TextView.OnEditorActionListener {
    final HomePageFragment fragment;

    SearchEditorListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
    		Intent searchIntent = new Intent(fragment, ScenicSpotActivity.class);
    		// The text is read when the action fires and is passed on as is, even if it is empty.
    		searchIntent.putExtra("KEY_OBJ",fragment.searchEdit.getText().toString());
    		fragment.startActivity(searchIntent);
            handled = true;
        }
        return handled;
    }
}
