/*
 * Sets the payment password. A click on the submit button reads both fields trimmed, requires them
 * to be non-empty and equal, then sends the value through TravelApi with the activity as the last
 * argument. onResponse shows the server message every time and closes the screen only on success.
 */
package com.yt.travel.view.more.safeset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ToastUtils;

public class InPutPassWordActivity extends BaseActivity{

	private EditText inputPwdEdit;//输入密码
	private EditText confirmPwdEdit;// 确认密码
	private Button  submitButton;//提交
	private String inputPwd,confirmPwd;//输入密码 与 确认密码
	private String inputPwdCache="", confirmPwdCache = "";
	int type=1;//类型
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_password_activity);
		submitButton=(Button)findViewById(R.id.btnSubmmit);
		// The activity itself is the click listener, so its onClick below receives the submit
		// button's clicks.
		submitButton.setOnClickListener(this);
		inputPwdEdit=(EditText)findViewById(R.id.etInputPd);
		confirmPwdEdit=(EditText)findViewById(R.id.etConfigPd);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmmit:{//提交
			// Because of trimming, "  1234 " and "1234" count as equal, and "1234" is what is
			// sent.
			inputPwd=inputPwdEdit.getText().toString().trim();
			confirmPwd=confirmPwdEdit.getText().toString().trim();
			// If either entry is empty the not-null toast is shown; if both are filled but differ,
			// the mismatch toast; matching entries are sent.
			if(!TextUtils.isEmpty(inputPwd)&&!TextUtils.isEmpty(confirmPwd)){
				if(!inputPwd.equals(confirmPwd)){
					ToastUtils.show(R.string.toast_passNotSame);
				}else{
					TravelApi.setPayPassword(this, inputPwd, this);
				}
			}else{
				ToastUtils.show(R.string.toast_passNotNull);
			}
		}
			break;

		default:
			break;
		}
	}
	@Override
	public final void onResponse(Object result, int code) {
		if (result != null) {
			BResponse response = (BResponse) result;
			// The message is shown before the success check, so it also appears on failure; a null
			// result shows nothing.
			ToastUtils.show(response.RESULT_MSG);
			if (response.isSuccess()) {
				finish();
			}
		}
	}

}
