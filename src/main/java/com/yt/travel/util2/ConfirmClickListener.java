/*
 * Confirm-button handler for ConfirmDialogHelper's dialog: it reports result code 1001 to the
 * caller's DataCallback, then closes the dialog.
 */
package com.yt.travel.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.yt.travel.b.DataCallback;

final class ConfirmClickListener implements View.OnClickListener {

    private final int code = 3;
    private final Dialog dialog;
    private final Activity activity;
    private final DataCallback callback;

    ConfirmClickListener(DataCallback callback, Activity activity, Dialog dialog) {
        this.callback = callback;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 1001 pairs with CancelClickListener's 1002, so one callback can tell the two buttons
        // apart.
        callback.onResult(1001);//执行确认结果通知回调
        dialog.cancel();//关闭对话框
    }
}
