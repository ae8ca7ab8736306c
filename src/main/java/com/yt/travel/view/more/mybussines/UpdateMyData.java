/*
 * Edits one profile value chosen by the "flag" extra: 1001 nickname, 1002 name, 1003 age, 1004
 * email, going by the titles set in onCreate. onCreate sets the title, hint and help text for that
 * type and prefills the box from "tran_data". onClick on the title's right-hand button validates
 * the text and returns it in a "tran_data" extra, then finishes. Only age and email are checked
 * beyond being non-empty.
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
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ToastUtils;

import java.util.regex.Pattern;

public class UpdateMyData extends BaseActivity {

	@d(a = R.id.et_data)
	private EditText dataEdit;
	@d(a = R.id.tv_TitleName)
	private TextView titleView;
	@d(a = R.id.tv_msg)
	private TextView msgView;

	/**
	 * Overwritten in onCreate, where a missing "flag" extra gives 1001.
	 */
	private int dataType = 1;
	private String initialData;
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iTvTitleRight) {
			String content = dataEdit.getText().toString();
			if (TextUtils.isEmpty(content)) {
				ToastUtils.show("填写内容不能为空！");
				return;
			}
			//年龄
			if (dataType == 1003) {
				// Only one to three digits pass, so "-1", "2.5" or "12345678901" is rejected; empty
				// text was already refused above.
				if (!Pattern.matches("^[0-9]{1,3}$", content)) {
					ToastUtils.show("请输正确格式！");
					return;
				}
				// The regex allows at most three digits, so parsing cannot overflow. For example,
				// "200" passes it but fails the range check below, and "007" is read as 7 and
				// accepted.
				int age = Integer.valueOf(content);
				if (age < 0 || age > 150) {
					ToastUtils.show("请输入正确格式！");
					return;
				}
				//邮箱
			} else if (dataType == 1004) {
				if (!Pattern.matches("\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?", content)) {
					ToastUtils.show("请输入合法邮箱！");
					return;
				}
			}
			Intent i = new Intent();
			i.putExtra("tran_data", content);
			// Result code 0 is the value of Activity.RESULT_CANCELED.
			setResult(0, i);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_update_data_layout);
		g_2.a(this);
		bindClicks(new int[] { R.id.iTvTitleRight });
		dataType = getIntent().getIntExtra("flag", 1001);
		if (getIntent().hasExtra("tran_data")) {
			initialData = getIntent().getStringExtra("tran_data");
		}

		if (dataType == 1003) {
			titleView.setText("年龄");
			dataEdit.setHint("真实年龄");
			msgView.setText("不超过150岁");
		} else if (dataType == 1004) {
			titleView.setText("邮箱");
			dataEdit.setHint("如abc@163.com");
			msgView.setText("");
		} else if (dataType == 1002) {
			dataEdit.setHint("真实姓名");
			titleView.setText("姓名");
			msgView.setText("不超过10个汉字或20个英文字母");
		} else if (dataType == 1001) {
			dataEdit.setHint("昵称");
			titleView.setText("昵称");
			msgView.setText("4-30个字符，可由中英文字母，数字 组成");
		}
		if (!TextUtils.isEmpty(initialData))
			dataEdit.setText(initialData);
	}
}
