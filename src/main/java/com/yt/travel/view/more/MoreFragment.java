/*
 * Account and settings screen. It shows the user info cached in prefs right away and requests
 * fresh info from the server; a 1039 response is cached and shown. Row clicks open sub-screens,
 * start an update check (answer 1011, passed to UpdateManager), or log out. The personal-info
 * screen is started for result 1001, and a flag of 0 coming back fetches the user info again.
 */
package com.yt.travel.view.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.b.a.a_2;
import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.UpdateInfo;
import com.yt.travel.bean.classity.UserInfo;
import com.yt.travel.b.DataCallback;
import com.yt.travel.util.ImageViewLoadingListener;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.util2.UpdateManager;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.view.MainTabHost;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.more.mybussines.MyInformationActivity;
import com.yt.travel.view.more.mybussines.MyMsgActivity;
import com.yt.travel.view.more.mybussines.MyOrderActivity;
import com.yt.travel.view.more.mybussines.UpdatePwdActicity;
import com.yt.travel.view.more.safeset.SafeSetActivtiy;

public class MoreFragment extends Activity implements View.OnClickListener, DataCallback, ResponseCallback<Object>{

	/**
	 * Same object as this; used to build intents.
	 */
	private Context context;

	/**
	 * Null until user info is parsed, and cleared on exit; onResume requests the info again while
	 * it is null.
	 */
	private UserInfo userInfo;

	@com.b.a.g.a.d(a = R.id.iv_head)
	private ImageView headImage;
	@com.b.a.g.a.d(a = R.id.tv_name)
	private TextView nameView;
	@com.b.a.g.a.d(a = R.id.tv_level)
	private TextView levelView;
	/**
	 * Set in onCreate before showUserInfo can use it.
	 */
	private a_2 imageLoader = null;

	private void showUserInfo(String msg) {
		userInfo = JSON.parseObject(msg, UserInfo.class);
		// Concatenating with "" shows a null NAME as the text "null".
		nameView.setText(userInfo.NAME + "");
		Log.d("tracelog", "userInfo===" + userInfo.PHONE);
		levelView.setText("Lv." + userInfo.MLEVEL);
		// An empty or null PIC shows the default head image instead of loading one.
		if (!TextUtils.isEmpty(userInfo.PIC))
			imageLoader.a(headImage, userInfo.PIC,
					new ImageViewLoadingListener());
		else {
			headImage.setImageResource(R.drawable.setting_head);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		g_2.a(this);
		context = this;

		int[] resId = { R.id.setting_my_order,
				R.id.setting_my_order,
				// 我的消息
				R.id.setting_msg,
				R.id.setting_protect,
				// 检查更新
				R.id.setting_update,
				// 个人信息
				R.id.setting_my_information,
				// 修改密码
				R.id.setting_update_pw, R.id.setting_about, R.id.btn_exit,

		};

		// Each of these ids must exist in setting_layout, or findViewById returns null and setting
		// the listener throws.
		for (int id : resId) {
			findViewById(id).setOnClickListener(this);
		}
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.setting_head);
		String userMsg = PrefsHelper.getStringOrDefault(this,
				"str_user_msg", "");
		// Only when nothing is cached is true passed; otherwise the cached info is shown at once
		// while a refresh request goes out.
		if (TextUtils.isEmpty(userMsg)) {
			TravelApi.requestUserInfo(this, true, this);
		} else {
			TravelApi.requestUserInfo(this, false, this);
			showUserInfo(userMsg);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (userInfo == null) {
			TravelApi.requestUserInfo(this, false, this);
		}
	}

	@Override
	public final void onFailure(RequestCallback error, int requestCode) {

	}

	@Override
	public final void onSuccess(Object response, int requestCode) {
		// 1039 carries the user info JSON string, cached under str_user_msg; 1011 carries update
		// info, checked with this activity as the callback.
		if (requestCode == 1039) {
			String msg = (String) response;
			PrefsHelper.putString(this, "str_user_msg", msg);
			showUserInfo(msg);
		} else if (requestCode == 1011) {
			UpdateInfo updateInfo = (UpdateInfo) response;
			if (null != updateInfo) {
				UpdateManager.getInstance().checkUpdate(this, updateInfo, this);
			}
		}
	}

	@Override
	public final boolean onResult(int resultCode) {
		// Result code 1 means the app is already on the latest version; other codes show nothing.
		if (resultCode == 1) {
			ToastUtils.show("您当前已是最新版本！");
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result data from the personal-info screen with flag 0 triggers a refetch; a missing
		// flag reads as -1 and does nothing.
		if (1001 == requestCode && null != data) {
			if (data.getIntExtra("flag", -1) == 0) {
				TravelApi.requestUserInfo(this, false, this);
			}
		}
	};

	@Override
	public void onClick(View view) {

		Intent intent = null;
		switch (view.getId()) {

		case R.id.setting_my_information:

			intent = new Intent(context, MyInformationActivity.class);
			intent.putExtra("KEY_OBJ", userInfo);
			// Returns early because this screen is started for a result rather than by the plain
			// startActivity below.
			startActivityForResult(intent, 1001);

			return;

		case R.id.setting_update_pw:
			intent = new Intent(context, UpdatePwdActicity.class);

			break;

		case R.id.setting_my_order:
			intent = new Intent(context, MyOrderActivity.class);
			break;

		case R.id.setting_msg:
			intent = new Intent(context, MyMsgActivity.class);
			break;

		case R.id.setting_protect:
			intent = new Intent(context, SafeSetActivtiy.class);
			break;

		// The answer comes back in onSuccess with code 1011.
		case R.id.setting_update:
			// 检查版本更新
			TravelApi.checkUpdate(this, this);
			return;

		// Logging out clears account_id and userInfo and switches the parent MainTabHost to tab 0;
		// the cached str_user_msg stays. The cast requires this activity to be hosted inside
		// MainTabHost.
		case R.id.btn_exit:
			PrefsHelper.putString(this, "account_id", "");
			userInfo = null;
			((MainTabHost) getParent()).selectTab(0);
			break;

		case R.id.setting_about:

			intent = new Intent(context, AboutActivity.class);
			break;
		}
		// Exit leaves intent null, so no screen starts.
		if (null != intent) {
			startActivity(intent);
		}
	}

}
