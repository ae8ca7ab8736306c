/*
 * Listens for a dialog closing and, when its flag is set, finishes the BaseActivity it holds.
 */
package com.yt.travel.view.custom;

import android.content.DialogInterface;

/**
 * 对话框关闭监听，finishOnDismiss为true时结束所属的Activity
 */
final class DismissFinishListener implements DialogInterface.OnDismissListener {
    private final boolean finishOnDismiss;
    final BaseActivity activity;

    DismissFinishListener(BaseActivity activity) {
        this.activity = activity;
        // This constructor sets the flag to false, so a listener built here leaves the activity
        // running.
        this.finishOnDismiss = false;
    }

    /**
     * 对话框关闭后按需结束对话框所属的Activity<BR>
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (finishOnDismiss) {
            activity.finish();
        }
    }
}
