/*
 * Feedback screen: the text box can be cleared or submitted. Submitting first checks for text,
 * then for a network, then shows a loading dialog and calls TravelApi.submitFeedback with the
 * activity as callback. Both callbacks only close that loading dialog.
 */
package com.yt.travel.view.more.mybussines;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.task.JsonParser;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.CommonDialog;

/**
 * 消息详情
 *
 */
public class MsgDetalisActivity extends BaseActivity {

    private EditText feedbackInput;
    private CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_msg_details_layout);
        g_2.a(this);
        // One dialog is built here and reused; each failed check only swaps its message before
        // show().
        dialog = new CommonDialog(this);
        dialog.setWarnTitle();
        dialog.setSureButtonText();
        feedbackInput = (EditText) this.findViewById(R.id.edit_feedback_content);
    }

    /**
     * 清空输入框
     *
     * @param v view
     */
    public void clearContent(View v) {
        this.feedbackInput.setText("");
    }

    /**
     * 提交意见反馈
     *
     * @param v view
     */
    public void submitSuggestion(View v) {
        // The order matters: an empty box reports the empty-text message even when offline.
        if (feedbackInput.getText().toString().length() <= 0) {
            dialog.setMessageRes(R.string.msg_const_isnull);
            dialog.show();
        } else if (!JsonParser.isNetworkAvailable(this)) {
            dialog.setMessageRes(R.string.error_nonet_again);
            dialog.show();
        } else {
            // This loading dialog is closed in both onResponse and onFailure.
            LoadingDialog.showLoading(MsgDetalisActivity.this, "提交反馈中,请稍候");
            TravelApi.submitFeedback(this, feedbackInput.getText().toString(), this);
        }
    }

    @Override
    public final void onResponse(final Object entity, int method) {
        // The response content is not read, and the text stays in the box.
        LoadingDialog.dismissLoading();
    }

    @Override
    public final void onFailure(RequestCallback error, int method) {
        LoadingDialog.dismissLoading();
    }
}
