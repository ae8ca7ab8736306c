/*
 * Collects feedback text and submits it through TravelApi, passing the activity itself as the last
 * argument. submitSuggestion refuses empty text and a missing network with a message in the shared
 * dialog; otherwise it shows a loading dialog before the request. onResponse and onFailure both
 * only close that dialog, so showLoading has to come before the request is sent.
 */
package com.yt.travel.view.more.mybussines;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.task.JsonParser;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.CommonDialog;

public class MyTravelActivity extends BaseActivity{
	private CommonDialog msgDialog; // 提示框
	private EditText contentEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		// One dialog is built here and reused for both error messages; each check sets its message
		// resource just before show().
		msgDialog = new CommonDialog(this);
		msgDialog.setWarnTitle();
		msgDialog.setSureButtonText();
		contentEdit = (EditText) findViewById(R.id.edit_feedback_content);
	}

	public void clearContent(View v){
		contentEdit.setText("");
	}

	// 提交意见
	public void submitSuggestion(View v) {
		String content = contentEdit.getText().toString();

		// Text made only of spaces has a length above zero, so it passes this check and is sent.
		if (content.length() <= 0) {
			msgDialog.setMessageRes(R.string.msg_const_isnull);
			msgDialog.show();
			return;
		}
		if (!JsonParser.isNetworkAvailable(MyTravelActivity.this)) {
			msgDialog.setMessageRes(R.string.error_nonet_again);
			msgDialog.show();
			return;
		}

		LoadingDialog.showLoading(MyTravelActivity.this, "提交反馈中,请稍候");
		TravelApi.submitFeedback(this, content, this);
	}

	@Override
	public final void onFailure(RequestCallback error, int code) {
		LoadingDialog.dismissLoading();
		return;

	}

	@Override
	public final void onResponse(Object result, int code) {
		LoadingDialog.dismissLoading();
	}
}
