/*
 * Dismiss listener that zeroes LoadingDialog's shared loading count, then calls its
 * dismissLoading.
 */
package com.yt.travel.util;

import android.content.DialogInterface;

/**
 * 取消对话框
 */
final class ResetOnDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The reset comes first, so dismissLoading runs with a count of zero.
        LoadingDialog.loadingCount = 0;
        LoadingDialog.dismissLoading();
    }
}
