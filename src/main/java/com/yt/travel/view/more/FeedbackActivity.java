/*
 * Collects feedback text and sends it with TravelApi.submitFeedback while a loading dialog is
 * shown. One CommonDialog is set up once with its title and button text, then reused with a
 * different message for each problem. Either server outcome only dismisses the loading dialog.
 */
package com.yt.travel.view.more;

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

public class FeedbackActivity extends BaseActivity {

	private CommonDialog dialog;

	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);

		// One dialog is built here; submitSuggestion only changes its message before showing it.
		dialog = new CommonDialog(this);
		
		dialog.setWarnTitle();
		dialog.setSureButtonText();
		contentEdit = (EditText) findViewById(R.id.edit_feedback_content);

	}


	public void clearContent(View view) {
		contentEdit.setText("");
	}

	public void submitSuggestion(View view) {
		// Empty input and a lost network both reuse the one dialog, each with its own message.
		// Otherwise the loading dialog is shown and the text is sent.
		if (contentEdit.getText().toString().length() <= 0) {
			dialog.setMessageRes(R.string.msg_const_isnull);
			dialog.show();
		} else if (!JsonParser.isNetworkAvailable(this)) {
			dialog.setMessageRes(R.string.error_nonet_again);
			dialog.show();
		} else {
			LoadingDialog.showLoading(this, "提交反馈中,请稍候");
			TravelApi.submitFeedback(this, contentEdit.getText().toString(), this);
		}
	}

	/**
	 * On failure the loading dialog closes and the typed text stays for another try.
	 */
	@Override
	public final void onFailure(RequestCallback error, int requestCode) {
		LoadingDialog.dismissLoading();
	}

	/**
	 * On success the loading dialog closes, but the text is not cleared.
	 */
	@Override
	public final void onSuccess(Object response, int requestCode) {
		LoadingDialog.dismissLoading();

	}
}
