/*
 * Routes clicks on the security settings rows. The update-pay-password row opens the update screen
 * when the activity's hasPayPwd is true and the password input screen otherwise; the
 * set-pay-password row always opens the input screen.
 */
package com.yt.travel.view.more.safeset;

import android.content.Intent;
import android.view.View;

import com.yt.travel.R;

/**
 * 安全设置页面-点击事件监听
 *
 */
final class SafeSetClickListener implements View.OnClickListener {
	
	final SafeSetActivtiy activity;

	SafeSetClickListener(SafeSetActivtiy safeSetActivtiy){
		activity = safeSetActivtiy;
	}
	
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.lyUpdate_pay_for_pw: {//修改支付密码
			if (activity.hasPayPwd) {
				activity.startActivity(
						new Intent(activity, UpdatePayForPwActivtiy.class));

			} else {// 未设置支付密码时进入输入密码页面
				Intent intent = new Intent(activity, InPutPassWordActivity.class);
				// Only this route adds the "safeSetFinish" extra.
				intent.putExtra("safeSetFinish", "safeSetFinish");
				activity.startActivity(intent);
			}
		}
			break;

		case R.id.lySet_pay_for_pw: {//设置支付密码
			activity.startActivity(
					new Intent(activity, InPutPassWordActivity.class));
		}
			break;	

		default:
			break;
		}
	}

}
