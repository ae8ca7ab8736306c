/*
 * Changes the payment password. onCreate binds the two password fields, the show-password checkbox
 * and the next button, giving the checkbox to PasswordVisibilityListener and the button to
 * UpdatePayForClickListener; both listeners read the package-private fields directly. onResponse
 * shows the server message for any non-null reply and closes the screen only on success.
 */
package com.yt.travel.view.more.safeset;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.yt.travel.R;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ToastUtils;

/**
 * 修改支付密码
 *
 */
public class UpdatePayForPwActivtiy extends BaseActivity {
	/**
	 * Package-private so the two listener classes can read them; they stay null until onCreate
	 * runs.
	 */
	EditText oldPwdEdit , newPwdEdit;
	CheckBox showPwdCheck;
	private Button nextButton;// 下一步
	
	/**
	 * Built at field init; it keeps the activity reference and reads its fields on click.
	 */
	private View.OnClickListener nextClickListener = new UpdatePayForClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_pay_for_pw_activity);
		oldPwdEdit = (EditText) findViewById(R.id.etPdOld);
		newPwdEdit = (EditText) findViewById(R.id.etPdNew);
		showPwdCheck = (CheckBox) findViewById(R.id.cBIshowPw);
		nextButton = (Button) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(nextClickListener);
		// 密码显示隐藏设置
		showPwdCheck.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
	}

	@Override
	public final void onResponse(Object result, int code) {
		if (result != null) {
			BResponse response = (BResponse) result;
			ToastUtils.show(response.RESULT_MSG);
			if (response.isSuccess()) {
				finish();
			}
		}
	}
}
