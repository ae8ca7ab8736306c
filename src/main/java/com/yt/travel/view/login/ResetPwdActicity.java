/*
 * Runs a three-step password reset in which each step is a new instance of this activity, chosen
 * by the "flag" extra and given the phone number as an extra. Step one checks that the number is
 * registered, step two sends and checks an SMS code, and step three submits the new password and
 * returns to the login screen. onCreate shows the views for the current step, onClick validates
 * the visible input and calls TravelApi, and onResponse interprets the reply by the same step.
 */
package com.yt.travel.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.b.a.g_2;
import com.b.a.g.a.d;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.SendCodeTimer;
import com.yt.travel.view.custom.SettingInputItemView;
import com.yt.travel.view.custom.ToastUtils;

public class ResetPwdActicity extends BaseActivity {
	/**
	 * 请求验证码
	 */
	private void requestVerifyCode() {
		// Tag 1 lets a request through and tag 2 blocks repeats; only onCreate for step two sets
		// it to 1. The type value 2 is also passed to checkVerifyCode, while registration uses 1.
		if ((Integer) getVerifyCodeButton.getTag() == 1) {
			getVerifyCodeButton.setEnabled(false);
			countDownTimer.start();
			getVerifyCodeButton.setTag(2);
		
			// 获取验证码
			TravelApi.sendVerifyCode(this, phoneNumber, 2, this);
		}
	}

	@d(a = R.id.et_phonenumber)
	private SettingInputItemView phoneInput;

	@d(a = R.id.lear_verfiy_code)
	private View verifyCodeLayout;
	@d(a = R.id.tv_get_verify_code)
	private TextView getVerifyCodeButton;
	@d(a = R.id.et_verfiy_code)
	private EditText verifyCodeInput;
	private SendCodeTimer countDownTimer;

	@d(a = R.id.et_pws)
	private SettingInputItemView passwordInput;
	@d(a = R.id.et_pws1)
	private SettingInputItemView confirmPasswordInput;
	@d(a = R.id.tv_msg)
	private TextView messageText;
	@d(a = R.id.tv_hint)
	private TextView hintText;
	@d(a = R.id.btn_register)
	private TextView submitButton;

	private String phoneNumber;
	private String verifyCode;
	private String newPassword;
	private String confirmPassword;

	/**
	 * Read from "flag" in onCreate and defaulting to 1. onClick and onResponse both branch on it.
	 */
	private int step = 1;

	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;

	Intent intent;

	private void hideAllViews() {
		phoneInput.setVisibility(View.GONE);
		verifyCodeLayout.setVisibility(View.GONE);
		passwordInput.setVisibility(View.GONE);
		confirmPasswordInput.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
	}

	@Override
	public final void onFailure(RequestCallback error, int code) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onResponse(Object obj, int code) {
		BResponse response = (BResponse) obj;
		if (step == stepOne) {
			if (response.isSuccess()) {
				// RESULT_REMARK "1" is the same reply that lets registration continue, meaning the
				// number has no account, so the reset stops here. Otherwise step two starts and
				// this instance finishes, so Back does not return to it.
				if ("1".equals(response.RESULT_REMARK)) {
					ToastUtils.show("手机号未被注册过！");
					return;
				}
				intent = new Intent(this, ResetPwdActicity.class);
				intent.putExtra("phoneNumber", phoneNumber);
				intent.putExtra("flag", 2);
				startActivity(intent);
				finish();
			}
		} else if(step == stepTwo) {
			if (response.isSuccess()) {
				// Code 5 marks the reply to sending the SMS code, and any other code the reply to
				// checking it. The failure toast is chosen the same way.
				if (code == 5) {
					ToastUtils.show("短信验证码发送成功！");
				} else {
					intent = new Intent(this, ResetPwdActicity.class);
					intent.putExtra("flag", 3);
					intent.putExtra("phoneNumber", phoneNumber);
					startActivity(intent);
				}
			} else {
				if(code == 5){
					ToastUtils.show("短信验证码发送失败！");
				}else{
					ToastUtils.show("短信验证码验证失败！");
				}				
			}
		} else if (step == stepThree) {
			// On success, the login screen is started and ApplicationApp's finishActivities is
			// called.
			if (response.isSuccess()) {
				ToastUtils.show("密码设置成功！");
				
				startActivity(new Intent(this, LoginActicity.class));
				ApplicationApp.getInstance().finishActivities();
			} else {
				ToastUtils.show("密码设置失败！");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_get_verify_code:
			requestVerifyCode();
			break;
		case R.id.btn_register:
			switch (step) {
			case stepOne:
				phoneNumber = phoneInput.getInputValue();
				if (!CommonHelper.isPhoneNumber(phoneNumber)) {
					ToastUtils.show("请输入正确手机号!");
				} else {
					// 验证手机号是否被注册过
					TravelApi.checkPhoneRegistered(this, phoneNumber, this);
				}
				break;
			case stepTwo:
				verifyCode = verifyCodeInput.getText().toString();
				if (TextUtils.isEmpty(verifyCode)) {
					ToastUtils.show("请填写验证码!");
				} else {
					TravelApi.checkVerifyCode(this, phoneNumber,verifyCode, 2, this);
				}
				break;
			case stepThree:
				newPassword = passwordInput.getInputValue();
				if (TextUtils.isEmpty(newPassword)) {
					ToastUtils.show("请输入密码!");
				} else {
					confirmPassword = confirmPasswordInput.getInputValue();
					if (TextUtils.isEmpty(confirmPassword)) {
						ToastUtils.show("请确认密码!");
					} else {
						// The checks run in order: empty password, empty confirmation, then
						// equality. A matching pair is sent to resetPassword with the phone number
						// carried from step one.
						if (!newPassword.equals(confirmPassword)) {
							ToastUtils.show("请确认两次密码一致!");
						} else {
							TravelApi.resetPassword(this, phoneNumber, newPassword, this);
						}
					}
				}
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_reset_pwd_layout);
		g_2.a(this); // 初始化注解工具类

		// A missing "flag" extra means step one.
		step = getIntent().getIntExtra("flag", 1);
		bindClicks(new int[] { R.id.btn_register, R.id.tv_get_verify_code });
		

		switch (step) {
		case stepOne:
			hideAllViews();
			hintText.setVisibility(View.VISIBLE);
			phoneInput.setVisibility(View.VISIBLE);
			submitButton.setText("下一步，验证手机号");
			break;
		case stepTwo:
			hideAllViews();
			phoneNumber = getIntent().getStringExtra("phoneNumber");
			messageText.setText("验证码短信发送至" + phoneNumber);
			verifyCodeLayout.setVisibility(View.VISIBLE);
			countDownTimer = new SendCodeTimer();
			countDownTimer.setButton(getVerifyCodeButton);
			submitButton.setText("下一步，重置密码");
			// Opens the gate and requests a code at once, so entering step two sends the SMS
			// without a tap.
			getVerifyCodeButton.setTag(1);
			requestVerifyCode();
			break;
		case stepThree:
			messageText.setText("请设置登录密码");
			phoneNumber = getIntent().getStringExtra("phoneNumber");
			hideAllViews();
			passwordInput.setVisibility(View.VISIBLE);
			confirmPasswordInput.setVisibility(View.VISIBLE);
			submitButton.setText("重置");
			Log.d("travel_debug", "phoneNumber--" + phoneNumber + "----"
					);
			break;
		}
		ApplicationApp.getInstance().addActivity(this);
	}
}
