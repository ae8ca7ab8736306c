/*
 * Button listener that cancels the dialog given at construction, which also dismisses it;
 * showCallDialog attaches it to its first button.
 */
package com.yt.travel.util;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
