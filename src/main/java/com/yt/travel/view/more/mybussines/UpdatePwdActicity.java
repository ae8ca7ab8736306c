/*
 * Changes the login password. onClick reads the three fields and stops at the first failed check
 * with a toast; only after all checks pass does it call TravelApi with the activity as the last
 * argument. onResponse finishes on success and otherwise shows the server's RESULT_MSG. A null
 * result and onFailure produce nothing visible.
 */
package com.yt.travel.view.more.mybussines;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.b.a.g.a.d;
import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.SettingInputItemView;
import com.yt.travel.view.custom.ToastUtils;

/**
 * 修改密码Activity
 */
public class UpdatePwdActicity extends BaseActivity {
	@d(a = R.id.et_old_pws)
	private SettingInputItemView oldPwdInput;
	@d(a = R.id.et_pws)
	private SettingInputItemView newPwdInput;
	@d(a = R.id.et_pws1)
	private SettingInputItemView confirmPwdInput;
	private String newPassword, confirmPassword, oldPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_modify_pwd_layout);
		g_2.a(this);
		bindClicks(new int[] { R.id.btn_register });
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_register:
			newPassword = newPwdInput.getInputValue();
			if (TextUtils.isEmpty(newPassword)) {
				ToastUtils.show("请输入新密码!");
				return;
			}
			// Checks run in the order new, old, confirm, match, length. With all three fields
			// empty, the user sees only the new-password message.
			oldPassword = oldPwdInput.getInputValue();
			if (TextUtils.isEmpty(oldPassword)) {
				ToastUtils.show("请输入原密码!");
				return;
			}
			confirmPassword = confirmPwdInput.getInputValue();
			if (TextUtils.isEmpty(confirmPassword)) {
				ToastUtils.show("请确认新密码!");
				return;
			}
			if (!confirmPassword.equals(newPassword)) {
				ToastUtils.show("请确认两次密码一致!");
				return;
			}
			// Length is checked after the match, on the new password. "abc12" typed twice is
			// refused at 5 characters, and so are 19 characters; 6 and 18 pass.
			if (newPassword.length() < 6 || newPassword.length() > 18) {
				ToastUtils.show("密码长度为6到18位!");
				return;
			}
			TravelApi.updatePassword(this, newPassword, oldPassword, this);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onFailure(RequestCallback error, int code) {

	}

	@Override
	public final void onResponse(Object obj, int code) {
		if (obj != null) {
			BResponse response = (BResponse) obj;
			if (response.isSuccess()) {
				ToastUtils.show("修改密码成功！");
				finish();
			} else {
				ToastUtils.show(response.RESULT_MSG);
			}
		}
	}
}
