/*
 * Changes the account phone number in two steps. Pressing the get-code button with a non-empty
 * number starts the countdown and requests an SMS code; the button's tag gates this, with 1
 * meaning a request may be sent. Pressing the confirm button sends the number kept from that step
 * together with the entered code. onResponse tells the two replies apart by code; on a successful
 * bind it returns the number in "tran_data" and finishes.
 */
package com.yt.travel.view.more.mybussines;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.b.a.g.a.d;
import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.SendCodeTimer;
import com.yt.travel.view.custom.SettingInputItemView;
import com.yt.travel.view.custom.ToastUtils;

/**
 * 修改手机号Activity
 */
public class UpdatePhoneActicity extends BaseActivity {
	@d(a = R.id.et_phonenumber)
	private SettingInputItemView phoneInput;
	@d(a = R.id.tv_get_verify_code)
	private TextView verifyButton;
	@d(a = R.id.et_verfiy_code)
	private EditText codeInput;
	private SendCodeTimer countdown;
	private String phoneNumber, verifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_update_phone_layout);
		g_2.a(this);
		bindClicks(new int[] { R.id.btn_register, R.id.tv_get_verify_code });
		countdown = new SendCodeTimer();
		countdown.setButton(verifyButton);
		// Seeds the gate read in onClick. Within this class the tag only ever goes from 1 to 2, so
		// later presses fall into case 2 and do nothing.
		verifyButton.setTag(1);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 发送验证码获取按钮
		case R.id.tv_get_verify_code:

			phoneNumber = phoneInput.getInputValue();
			if (TextUtils.isEmpty(phoneNumber)) {
				ToastUtils.show("手机号不能为空！");
				return;
			} else {
				// The cast relies on the Integer tag set in onCreate.
				int tag = (Integer) verifyButton.getTag();
				switch (tag) {
				case 1:
					countdown.start();
					verifyButton.setTag(2);
					TravelApi.sendVerifyCode(this, phoneNumber, 3, this);
					break;
				case 2:
					break;
				}
			}
			break;

		case R.id.btn_register:
			verifyCode = codeInput.getText().toString();
			if (TextUtils.isEmpty(verifyCode)) {
				ToastUtils.show("请填写验证码!");
			} else {
				TravelApi.bindPhone(this, phoneNumber, verifyCode, 3, this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onFailure(RequestCallback error, int code) {

	}

	@Override
	public final void onResponse(Object result, int code) {
		BResponse response = (BResponse) result;
		// A reply with code 5 only produces the SMS-sent toast on success, and a reply with any
		// other code is taken as the bind result. Unsuccessful replies of either kind show nothing
		// here, and onFailure is empty.
		if (code == 5) {
			if (response.isSuccess() && code == 5) {
				ToastUtils.show("短信验证码发送成功！");

			}
		} else {
			if (response.isSuccess()) {
				Intent i = new Intent();
				i.putExtra("tran_data", phoneNumber);
				setResult(0, i);
				finish();
			}
		}
	}
}
