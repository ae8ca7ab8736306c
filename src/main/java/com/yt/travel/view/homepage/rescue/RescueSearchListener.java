package com.yt.travel.view.homepage.rescue;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Restarts the rescue list at page 1 when the keyboard's search action is pressed with text
 * present, keeping the activity's current sort field.
 */
final class RescueSearchListener implements TextView.OnEditorActionListener {
    final RescueActivity activity;

    RescueSearchListener(RescueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId,
            KeyEvent keyEvent) {
        // 键盘的搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(this.activity.searchEdit.getText())) {
                this.activity.loadData(this.activity.sortField, 1);
            }
            // The search action is consumed even when the box is empty; other actions return false
            // so default handling applies.
            return true;
        } else {
            return false;
        }
    }
}
