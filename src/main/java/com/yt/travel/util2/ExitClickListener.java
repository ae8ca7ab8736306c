/*
 * Cancel-button handler for the update prompt: it closes the prompt and either exits the app for a
 * forced update (RENEW 1) or continues the caller's flow through notifyCallback.
 */
package com.yt.travel.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.yt.travel.util.PrefsHelper;

final class ExitClickListener implements View.OnClickListener {

    final UpdateManager manager;
    private final Dialog dialog;

    ExitClickListener(UpdateManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        // checkUpdate attaches this listener when RENEW is not 1, so from there the else branch
        // runs.
        if (manager.updateInfo.RENEW == 1) {
            PrefsHelper.resetInt(manager.context, manager.updateDateKey);
            CommonHelper.exitApp((Activity) manager.context);
        } else {
            manager.notifyCallback();
        }
    }
}
