/*
 * Keeps one shared loading dialog for the app and reference-counts it: each showLoading call shows
 * the dialog, building it only when none exists, and adds one; each dismissLoading subtracts one,
 * and the dialog closes only at zero. showCallDialog separately builds a fresh dialog showing a
 * phone number, with cancel and dial buttons.
 */
package com.yt.travel.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.travel.R;

public final class LoadingDialog {

    /**
     * 加载中对话框
     */
    static private Dialog loadingDialog;
    static public int loadingCount = 0;

    public static void dismissLoading() {
        // Example: two showLoading calls raise the count to 2; the first dismissLoading leaves 1
        // and the dialog stays, the second reaches 0 and closes it. An extra call with no dialog
        // just clamps the count back to 0.
        loadingCount--;
        if (loadingCount <= 0) {
            if (loadingDialog != null) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ex) {
                }
                loadingDialog = null;
            }
            loadingCount = 0;
        }
    }

    /**
     * 显示加载中对话框，线程不安全 只适用于单线程情况
     *
     * @param context    上下文
     * @param stringText 显示正在加载字符串为null使用默认
     */
    static public void showLoading(final Context context, String stringText) {
        try {
            // The tip text is applied only when the dialog is built; while one exists, a later
            // call with other text keeps the old tip and only raises the count.
            if (loadingDialog == null) {
                loadingDialog = new Dialog(context, R.style.loading_dialog);
                String tip = (stringText == null) ? "正在加载中..." : stringText;
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
                View view = LayoutInflater.from(context).inflate(
                        R.layout.loading_dialog, null);
                LinearLayout dialogView = (LinearLayout) view
                        .findViewById(R.id.dialog_view);
                ImageView img = (ImageView) view.findViewById(R.id.img);
                TextView tipTextView = (TextView) view
                        .findViewById(R.id.tipTextView);
                Animation animation = AnimationUtils.loadAnimation(context,
                        R.anim.loading_animation);
                img.startAnimation(animation);
                tipTextView.setText(tip);
                loadingDialog.setContentView(dialogView,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                // If the user cancels with the back key, this listener zeroes the count and drops
                // the dialog, so dismissLoading calls still pending later find no dialog and leave
                // the count at 0.
                loadingDialog.setOnDismissListener(new ResetOnDismissListener());
            }
            loadingDialog.show();
            loadingCount++;
        } catch (Exception ex) {

        }
    }

    /**
     * 是否拨打电话
     */
    static public void showCallDialog(final Context context,
                                      final String phoneNum) {
        // A null or empty number shows nothing.
        if (!TextUtils.isEmpty(phoneNum)) {
            Dialog dialog = new Dialog(context, R.style.dialog_common);
            View view = View.inflate(context, R.layout.dialog_call_cancle, null);
            dialog.setContentView(view);
            TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
            tv_msg.setText(phoneNum);
            view.findViewById(R.id.btnSubmmit1).setOnClickListener(
                    new CancelClickListener(dialog));
            view.findViewById(R.id.btnSubmmit2).setOnClickListener(
                    new CallClickListener(context, phoneNum));
            dialog.show();
        }
    }
}
