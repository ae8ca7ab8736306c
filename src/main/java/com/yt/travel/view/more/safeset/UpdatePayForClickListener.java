/*
 * Handles the next button of UpdatePayForPwActivtiy. It reads the old and new payment passwords
 * trimmed and shows the not-null toast if either is empty. Otherwise it sends both through
 * TravelApi with the activity as the last argument, and the activity's onResponse handles the
 * reply.
 */
package com.yt.travel.view.more.safeset;

import android.text.TextUtils;
import android.view.View;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.view.custom.ToastUtils;

final class UpdatePayForClickListener implements View.OnClickListener {
	
	final UpdatePayForPwActivtiy activity;
	
	UpdatePayForClickListener (UpdatePayForPwActivtiy activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnNext://下一步
			String oldPwd = activity.oldPwdEdit.getText().toString().trim();
			String newPwd = activity.newPwdEdit.getText().toString().trim();
			if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
				ToastUtils.show(R.string.toast_passNotNull);
			} else {
				TravelApi.updatePayPassword(activity, oldPwd, newPwd, activity);
			}
			break;

		default:
			break;
		}
		
	}

	
}
