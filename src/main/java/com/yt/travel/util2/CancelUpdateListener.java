/*
 * Handles the cancel button on the download progress dialog: it stops the download and, for a
 * forced update (RENEW 1), exits the app; otherwise the flow continues through notifyCallback.
 */
package com.yt.travel.util2;

import android.app.Activity;
import android.view.View;

import com.yt.travel.util.PrefsHelper;

final class CancelUpdateListener implements View.OnClickListener {

    final UpdateManager manager;

    CancelUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    public final void onClick(View view) {
        manager.progressDialog.dismiss();
        // DownloadTask checks this flag after each written chunk and leaves its loop.
        manager.cancelled = true;
        if ((manager.updateInfo != null) && (manager.updateInfo.RENEW == 1)) {
            PrefsHelper.resetInt(manager.context, manager.updateDateKey);
            CommonHelper.exitApp((Activity) manager.context);
        } else {
            manager.notifyCallback();
        }
    }
}
