/*
 * Drives a four-step sign-up in which each step is a new instance of this activity, started with
 * the step number in the "flag" extra and the phone number (and at step four the password) in
 * further extras. onCreate reads the step, shows only that step's views and sets the button text.
 * The register button's click validates the visible input and either shows a toast or issues a
 * TravelApi call, and onResponse branches on the same step to start the next instance or show a
 * toast. The steps are: check the phone is free, verify an SMS code, set a password, then
 * optionally fill a profile and log in.
 */
package com.yt.travel.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.b.a.g_2;
import com.b.a.g.a.d;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util.UserPrefs;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.MainTabHost;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.SendCodeTimer;
import com.yt.travel.view.custom.SettingInputItemView;
import com.yt.travel.view.custom.SettingItemView;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.more.CityActivity;
import com.yt.travel.view.more.mybussines.UpdateMyData;

public class RegisterActicity extends BaseActivity implements
		OnCheckedChangeListener {
	/**
	 * 请求验证码
	 */
	private void requestVerifyCode() {
		// The button's tag acts as a gate: 1 lets a request through, and setting it to 2 blocks
		// further taps. Within this class only onCreate for step two sets it to 1. The type
		// argument 1 is passed with this class's code requests, while the reset screen passes 2.
		if ((Integer) getVerifyCodeButton.getTag() == 1) {
			getVerifyCodeButton.setEnabled(false);
			countDownTimer.start();
			getVerifyCodeButton.setTag(2);

			// 获取验证码
			TravelApi.sendVerifyCode(this, phoneNumber, 1, this);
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
	/**
	 * Created only in onCreate for step two, so it is null on the other steps.
	 */
	private SendCodeTimer countDownTimer;

	@d(a = R.id.et_pws)
	private SettingInputItemView passwordInput;
	@d(a = R.id.et_pws1)
	private SettingInputItemView confirmPasswordInput;
	@d(a = R.id.tv_msg)
	private TextView messageText;
	@d(a = R.id.btn_register)
	private TextView registerButton;
	@d(a = R.id.lear_complite_data)
	private View completeDataLayout;

	@d(a = R.id.setting_nickname)
	private SettingItemView nicknameItem;
	@d(a = R.id.setting_name)
	private SettingItemView nameItem;
	@d(a = R.id.setting_age)
	private SettingItemView ageItem;
	@d(a = R.id.setting_emails)
	private SettingItemView emailItem;
	@d(a = R.id.setting_address)
	private SettingItemView addressItem;
	@d(a = R.id.mynewsradiogroup)
	private RadioGroup genderGroup;
	@d(a = R.id.rbt_gril)
	private RadioButton girlRadio;

	private String phoneNumber;
	private String verifyCode;
	private String password;
	private String confirmPassword;

	/**
	 * The current step, read from the "flag" extra in onCreate and defaulting to 1. onClick and
	 * onResponse both branch on it.
	 */
	private int step = 1;
	/**
	 * Stays 1 unless the girl radio button is checked at step four, when it becomes 2.
	 */
	private int gender = 1;

	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;
	private final int stepFour = 4;

	/**
	 * Request codes for startActivityForResult, matched in onActivityResult. They differ from the
	 * 1001 to 1004 flag values sent to UpdateMyData.
	 */
	private final int requestNickname = 1010;
	private final int requestName = 1011;
	private final int requestAge = 1013;
	private final int requestEmail = 1014;
	private final int requestAddress = 1015;

	CityInfo selectedCity;
	Intent intent;

	/**
	 * Each step calls this first and then shows only its own views.
	 */
	private void hideAllViews() {
		phoneInput.setVisibility(View.GONE);
		verifyCodeLayout.setVisibility(View.GONE);
		passwordInput.setVisibility(View.GONE);
		confirmPasswordInput.setVisibility(View.GONE);
		completeDataLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onFailure(RequestCallback error, int code) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onResponse(Object obj, int code) {
		// The step is fixed per instance, so a reply is interpreted by the step that sent the
		// request.
		BResponse response = (BResponse) obj;
		if (step == stepOne) {
			if (response.isSuccess()) {
				// RESULT_REMARK "1" means the phone is free, and step two is started with the
				// number. Any other value is reported as already registered.
				if ("1".equals(response.RESULT_REMARK)) {
					intent = new Intent(this, RegisterActicity.class);
					intent.putExtra("phoneNumber", phoneNumber);
					intent.putExtra("flag", 2);
					startActivity(intent);
				} else {
					ToastUtils.show("手机号已被注册过！");
				}
			}
		} else if (step == stepTwo) {
			if (response.isSuccess()) {
				// Step two receives two kinds of reply. Code 5 is treated as the result of sending
				// the SMS code, and any other code as the result of checking it, which on success
				// starts step three.
				if (code == 5) {
					ToastUtils.show("短信验证码发送成功！");
				} else {
					intent = new Intent(this, RegisterActicity.class);
					intent.putExtra("flag", 3);
					intent.putExtra("phoneNumber", phoneNumber);
					startActivity(intent);
				}
			} else {
				ToastUtils.show("短信验证码验发送证失败！");
			}
		} else if (step == stepThree) {
			if (response.isSuccess()) {
				ToastUtils.show("密码设置成功！");
				
				// The account id from RESULT_REMARK is stored now. The password travels to step
				// four as "pws" so that step can log in without asking again.
				PrefsHelper.putString(this, "account_id", response.RESULT_REMARK);

				intent = new Intent(this, RegisterActicity.class);
				intent.putExtra("flag", 4);
				intent.putExtra("pws", password);
				intent.putExtra("phoneNumber", phoneNumber);
				startActivity(intent);
			} else {
				ToastUtils.show("密码设置失败！");
			}
		} else if (step == stepFour) {
			// Code 1040 is handled as the profile submission reply, whose success triggers a login
			// with the held phone and password. Any other code is handled as the login reply,
			// which saves the credentials and account_id and opens the main tabs.
			if (code == 1040) {
				if (response.isSuccess()) {
					TravelApi.login(this, phoneNumber, password, this);
				} else {
					ToastUtils.show(response.RESULT_MSG);
				}
			} else {
				UserPrefs.saveCredentials(this, phoneNumber, password);
				if (response.isSuccess()) {
					UserPrefs.saveCredentials(this, phoneNumber, password);
					PrefsHelper.putString(this, "account_id", response.RESULT_REMARK);
					startActivity(new Intent(this, MainTabHost.class));
					ApplicationApp.getInstance().finishActivities();
				} else {
					ToastUtils.show(response.RESULT_MSG);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged
	 * (android.widget.RadioGroup, int)
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The address request returns a CityInfo under "KEY_OBJ". Its NAME is shown, and the
		// object is kept so step four can send its ID. A null result leaves everything unchanged.
		if (requestAddress == requestCode) {
			if (data == null) {
				return;
			}
			selectedCity = (CityInfo) data.getSerializableExtra("KEY_OBJ");

			addressItem.setDescText(selectedCity.NAME + "");
		} else {

			// Other requests return a string under "tran_data". A null intent or an empty string
			// keeps the text already shown.
			String tran_data = "";
			if (data != null) {
				tran_data = data.getStringExtra("tran_data");
			}
			if (TextUtils.isEmpty(tran_data)) {
				return; // 未修改，保留原值
			}

			switch (requestCode) {
			case requestAge:
				ageItem.setDescText(tran_data + "");
				break;

			case requestName:
				nameItem.setDescText(tran_data + "");
				break;

			case requestNickname:
				nicknameItem.setDescText(tran_data + "");
				break;

			case requestEmail:
				// 修改邮箱
				emailItem.setDescText(tran_data + "");
				break;

			default:
				break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_age:
			// Each profile item opens UpdateMyData with a flag naming the field and the field's
			// current text. The edited value comes back through onActivityResult under the
			// matching request code.
			intent = new Intent(this, UpdateMyData.class);
			intent.putExtra("flag", 1003);
			intent.putExtra("tran_data", ageItem.getDescText());
			startActivityForResult(intent, requestAge); // requestCode:
														// requestAge是也需要判断
			break;

		case R.id.setting_nickname:
			intent = new Intent(this, UpdateMyData.class);
			intent.putExtra("flag", 1001);
			intent.putExtra("tran_data", nicknameItem.getDescText());
			startActivityForResult(intent, requestNickname);
			break;

		case R.id.setting_name:
			intent = new Intent(this, UpdateMyData.class);
			intent.putExtra("flag", 1002);
			intent.putExtra("tran_data", nameItem.getDescText());
			startActivityForResult(intent, requestName);
			break;

		case R.id.setting_emails:
			intent = new Intent(this, UpdateMyData.class);
			intent.putExtra("flag", 1004);
			intent.putExtra("tran_data", emailItem.getDescText());
			startActivityForResult(intent, requestEmail);
			break;
		case R.id.setting_address: // 所在城市
			startActivityForResult(new Intent(this, CityActivity.class),
					requestAddress);
			break;
		case R.id.tv_get_verify_code:
			requestVerifyCode();
			break;
		case R.id.btn_register:
			switch (step) {
			case stepOne:
				// Step one only validates the number format here. Whether the number is already
				// taken is decided in onResponse.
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
					// The literal 1 matches the value used when the code was requested in
					// requestVerifyCode.
					TravelApi.checkVerifyCode(this, phoneNumber, verifyCode, 1, this);
				}
				break;
			case stepThree:
				password = passwordInput.getInputValue();
				if (TextUtils.isEmpty(password)) {
					ToastUtils.show("请输入密码!");
				} else {
					confirmPassword = confirmPasswordInput.getInputValue();
					if (TextUtils.isEmpty(confirmPassword)) {
						ToastUtils.show("请确认密码!");
					} else {
						// The checks go empty password, empty confirmation, mismatch, then a
						// length of 6 to 18 inclusive. For example, "abc123" passes, while a
						// matching 19-character password is rejected.
						if (!password.equals(confirmPassword)) {
							ToastUtils.show("请确认两次密码一致!");
						} else if (password.length() < 6
								|| password.length() > 18) {
							ToastUtils.show("密码长度为6到18位!");
						} else {
							TravelApi.setPassword(this, phoneNumber, password, this);
						}
					}
				}
				break;
			case stepFour:
				String name = nameItem.getDescText();
				String nickname = nicknameItem.getDescText();
				String email = emailItem.getDescText();
				String age = ageItem.getDescText();
				String city = "";
				if (selectedCity != null) {
					city = selectedCity.ID;
				}
				if (girlRadio.isChecked()) {
					gender = 2;
				} else {
					gender = 1;
				}
				// If any of city, name, nickname, email or age is empty, the profile is skipped
				// and only a login is sent, so the step can be passed with blank fields. A city
				// counts only after one has been picked.
				if (TextUtils.isEmpty(city) || TextUtils.isEmpty(name)
						|| TextUtils.isEmpty(nickname)
						|| TextUtils.isEmpty(email) || TextUtils.isEmpty(age)) {
					TravelApi.login(this, phoneNumber, password, this);
				} else {
					TravelApi.completeUserInfo(RegisterActicity.this, nickname, name, gender,
							phoneNumber, email, city, "", age, this);
				}
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_register_layout);
		g_2.a(this); // 初始化注解工具类

		// Falls back to step one when the activity is started without a "flag" extra.
		step = getIntent().getIntExtra("flag", 1);
		bindClicks(new int[] { R.id.tv_get_verify_code, R.id.setting_age,
				R.id.setting_nickname, R.id.setting_name, R.id.setting_emails,
				R.id.setting_address, R.id.btn_register });
		genderGroup.setOnCheckedChangeListener(this);

		switch (step) {
		case stepOne:
			hideAllViews();
			phoneInput.setVisibility(View.VISIBLE);
			registerButton.setText("下一步，验证手机号");
			break;
		case stepTwo:
			hideAllViews();
			phoneNumber = getIntent().getStringExtra("phoneNumber");
			messageText.setText("验证码短信发送至" + phoneNumber);
			verifyCodeLayout.setVisibility(View.VISIBLE);
			countDownTimer = new SendCodeTimer();
			countDownTimer.setButton(getVerifyCodeButton);
			registerButton.setText("下一步，设置密码");
			// Opens the gate and requests a code immediately, so arriving at step two sends the
			// SMS without a tap.
			getVerifyCodeButton.setTag(1);
			requestVerifyCode();
			break;
		case stepThree:
			messageText.setText("请设置登录密码");
			phoneNumber = getIntent().getStringExtra("phoneNumber");
			hideAllViews();
			passwordInput.setVisibility(View.VISIBLE);
			confirmPasswordInput.setVisibility(View.VISIBLE);
			registerButton.setText("下一步，资料填写");
			Log.d("travel_debug", "phoneNumber--" + phoneNumber + "----");
			break;
		case stepFour:
			// Step four needs both the phone and the password from the extras, because its final
			// action is a login.
			phoneNumber = getIntent().getStringExtra("phoneNumber");
			password = getIntent().getStringExtra("pws");
			hideAllViews();
			completeDataLayout.setVisibility(View.VISIBLE);
			registerButton.setText("可跳过，完成并登录");
			Log.d("travel_debug", "phoneNumber--" + phoneNumber + "----"
					+ confirmPassword);
			break;
		default:
			break;
		}
		ApplicationApp.getInstance().addActivity(this);
	}

}
