/*
 * Runs the phone-and-password sign-in screen. onCreate prefills both fields from UserPrefs. A
 * login click checks the input and passes it to TravelApi.login with this activity as the
 * callback, and onResponse acts on the reply. The phone and password are kept in fields between
 * the click and the reply, because onResponse saves exactly those values once the server accepts
 * them. Other clicks open the registration or password reset screens.
 */
package com.yt.travel.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.b.a.g_2;
import com.b.a.g.a.d;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util.UserPrefs;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.MainTabHost;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ToastUtils;

public class LoginActicity extends BaseActivity {
	@d(a = R.id.et_phonenumber)
	private EditText phoneInput;
	@d(a = R.id.et_pws)
	EditText passwordInput;
	@d(a = R.id.cbRemberPassword)
	private CheckBox rememberPasswordBox;
	/**
	 * These are set in onCreate from the saved prefs and overwritten on each login click.
	 * onResponse saves whatever is held here, so they must match what was sent.
	 */
	private String accountName;
	private String password;

	/**
	 * 显示或隐藏密码，并把光标移到末尾
	 */
	void setPasswordVisible(boolean visible) {
		if (visible) {
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Moving the selection to the text length puts the caret after the existing text. For
		// example, a length of 8 places it after the eighth character.
		Editable text = passwordInput.getText();
		Selection.setSelection(text, text.length());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_forgetpws: // 忘记密码
			startActivity(new Intent(this, ResetPwdActicity.class));
			break;

		case R.id.iTvTitleRight:
			startActivity(new Intent(this, RegisterActicity.class));
			break;

		case R.id.btn_login: // 登录

			accountName = phoneInput.getText().toString();
			// The checks run in order: phone, empty password, then length. Each failure shows one
			// toast and returns without a request. For example, a valid phone with password
			// "12345" stops at the length check.
			if (!CommonHelper.isPhoneNumber(accountName)) {
				ToastUtils.show("请输入正确手机号!");
				return;
			}

			password = passwordInput.getText().toString();
			if (TextUtils.isEmpty(password)) {
				ToastUtils.show("请输入密码!");
				return;
			}

			if (password.length() < 6) {
				ToastUtils.show("密码长度不能小于6位!");
				return;
			}
			TravelApi.login(LoginActicity.this, accountName, password, this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_login_layout);
		g_2.a(this); // 初始化注解工具类

		accountName = UserPrefs.getName();
		password = UserPrefs.getPassword();
		phoneInput.setText(accountName);
		passwordInput.setText(password);
		Log.d("travel_debug", accountName + "==userID");

		bindClicks(new int[] { R.id.iTvTitleRight, R.id.btn_login,
				R.id.tv_forgetpws });

		rememberPasswordBox
				.setOnCheckedChangeListener(new LoginCheckedListener(this));
		ApplicationApp.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void onFailure(RequestCallback error, int code) {

	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onResponse(Object obj, int code) {
		// A null reply is ignored. On success, RESULT_REMARK is stored as account_id, the main tab
		// screen is started and ApplicationApp's finishActivities is called. Otherwise the
		// server's RESULT_MSG is shown.
		if (obj != null) {
			BResponse response = (BResponse) obj;
			if (response.isSuccess()) {
				UserPrefs.saveCredentials(this,  accountName, password);
				PrefsHelper.putString(this, "account_id", response.RESULT_REMARK);
				
				startActivity(new Intent(this, MainTabHost.class));
				ApplicationApp.getInstance().finishActivities();
			} else {
				ToastUtils.show(response.RESULT_MSG);
			}
		}
	}
}
