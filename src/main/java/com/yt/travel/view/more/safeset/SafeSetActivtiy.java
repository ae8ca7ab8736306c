/*
 * Shows the security settings page. onCreate looks up the status text views and nine row layouts
 * and gives every row the same SafeSetClickListener, which decides by view id what to open. That
 * listener reads hasPayPwd from the same package.
 */
package com.yt.travel.view.more.safeset;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.view.custom.BaseActivity;

public class SafeSetActivtiy extends BaseActivity {
	private LinearLayout loginPwdTitleLayout, findLoginPwdLayout;
	private LinearLayout setPayPwdLayout, payForSmallLayout, mobileAuthLayout, emailAuthLayout;
	private LinearLayout updatePayPwdLayout, findPayPwdLayout, deviceIdLayout;

	private TextView payForSmallStatus, payForPwdText, deviceIdStatus, setVerifyStatus, emailVerifyStatus;
	/**
	 * SafeSetClickListener reads this to choose between the update screen and the first-time input
	 * screen. This class never assigns it, so it stays false here.
	 */
	boolean hasPayPwd = false; // 是否设置了支付密码，true为有，false为没有
	private boolean isChecking = false;

	/**
	 * Built during field initialization with this, which only stores the reference. The listener
	 * reads activity fields only on click, after onCreate has run.
	 */
	private View.OnClickListener clickListener = new SafeSetClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_set_activity);
		payForPwdText = (TextView) findViewById(R.id.tv_pay_for_pw);
		payForSmallStatus = (TextView) findViewById(R.id.tvIsSmallPayFor);
		deviceIdStatus = (TextView) findViewById(R.id.tvIsDeviceID);
		setVerifyStatus = (TextView) findViewById(R.id.tvIsSetVerify);
		emailVerifyStatus = (TextView) findViewById(R.id.tvIsEmailSetVerify);

		loginPwdTitleLayout = (LinearLayout) findViewById(R.id.lyUpdate_login_pw_title);
		findLoginPwdLayout = (LinearLayout) findViewById(R.id.lyFind_login_pw);

		updatePayPwdLayout = (LinearLayout) findViewById(R.id.lyUpdate_pay_for_pw);
		findPayPwdLayout = (LinearLayout) findViewById(R.id.lyFind_pay_for_pw);
		deviceIdLayout = (LinearLayout) findViewById(R.id.lyDeviceID);
		setPayPwdLayout = (LinearLayout) findViewById(R.id.lySet_pay_for_pw);
		payForSmallLayout = (LinearLayout) findViewById(R.id.lyPayforSmall);
		mobileAuthLayout = (LinearLayout) findViewById(R.id.lySafeMobileAuth);
		emailAuthLayout = (LinearLayout) findViewById(R.id.lySafeEmaiAuth);

		// Of these nine rows the listener acts on two, lyUpdate_pay_for_pw and lySet_pay_for_pw;
		// clicks on the others reach its default branch and do nothing.
		payForSmallLayout.setOnClickListener(clickListener);
		setPayPwdLayout.setOnClickListener(clickListener);
		loginPwdTitleLayout.setOnClickListener(clickListener);
		findLoginPwdLayout.setOnClickListener(clickListener);
		updatePayPwdLayout.setOnClickListener(clickListener);
		findPayPwdLayout.setOnClickListener(clickListener);
		deviceIdLayout.setOnClickListener(clickListener);
		mobileAuthLayout.setOnClickListener(clickListener);
		emailAuthLayout.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
