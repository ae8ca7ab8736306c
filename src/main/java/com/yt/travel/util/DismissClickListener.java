/*
 * Dialog button listener that dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.yt.travel.util;

import android.content.DialogInterface;

final class DismissClickListener implements
        DialogInterface.OnClickListener {
    final ImageCaptureHandler picker;

    DismissClickListener(ImageCaptureHandler capturePicker) {
        this.picker = capturePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
