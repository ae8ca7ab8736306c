/*
 * Shows a modal prompt with a given message and reports the choice through a DataCallback: 1001
 * for confirm, 1002 for cancel, each sent by the matching listener before the dialog closes.
 */
package com.yt.travel.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.b.DataCallback;

/**
 * 弹出确认对话框助手类
 */
public final class ConfirmDialogHelper {

    /**
     * 弹出确认对话框
     */
    public static void showConfirmDialog(Activity activity, String msg, DataCallback callback) {
        Dialog dialog = new Dialog(activity, R.style.dialog_common);
        // Back press and outside taps can't dismiss it, so it closes through its two buttons and
        // the callback receives one of the two codes.
        dialog.setCancelable(false);

        View view = View.inflate(activity, R.layout.dialog_update_pw_cancle, null);
        TextView tvTitele = (TextView) view.findViewById(R.id.tvTitele);
        TextView tv_cenal = (TextView) view.findViewById(R.id.tv_cenal);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);

        tvTitele.setText("提示");
        iv_icon.setVisibility(View.GONE);
        tv_msg.setText(msg);
        tv_cenal.setText("取消");
        tv_sure.setText("确认");

        dialog.setContentView(view);
        tv_sure.setOnClickListener(new ConfirmClickListener(callback, activity, dialog));
        tv_cenal.setOnClickListener(new CancelClickListener(callback, activity, dialog));

        dialog.show();
    }
}
