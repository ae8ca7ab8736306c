/*
 * Shows one gas station or service area entry, which arrives as a serialized ScenicInfo under
 * "KEY_OBJ" with an optional title under "title_class_name". onCreate fills the name, address,
 * phone and picture views and registers this activity as their click listener. onClick therefore
 * relies on the scenicInfo field that onCreate has already set. A tap opens the picture list,
 * opens the map location, or shows a call dialog.
 */
package com.yt.travel.view.homepage.gasstation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.map.MyLocationActivity;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.homepage.PiceActivity;

/**
 * 加油站、服务区详情
 */
public class GastationDetilsActivity extends BaseActivity {

	private String titleText;
	/**
	 * Set once in onCreate from the intent. onCreate and each click branch dereference it, so the
	 * starting intent must carry it.
	 */
	private ScenicInfo scenicInfo;

	public a_2 imageLoader;
	private ImageView imageView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:
			Intent intent = new Intent(GastationDetilsActivity.this,
					PiceActivity.class);
			intent.putExtra("key_comment_url", TravelApi.foodPicsUrl);
			intent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			intent.putExtra("title_class_name", scenicInfo.SE_NAME);
			startActivity(intent);
			break;
		case R.id.tv_address:
			Intent locationIntent = new Intent(GastationDetilsActivity.this,
					MyLocationActivity.class);
			locationIntent.putExtra("title_class_name", "位置");
			// Builds the point from the entry's SE_LONGITUDE and SE_DIMENSIONS plus its address,
			// the same field pair the list views use for their map points.
			locationIntent.putExtra("KEY_OBJ", new GeoPointBean(
					scenicInfo.SE_LONGITUDE, scenicInfo.SE_DIMENSIONS,
					scenicInfo.SE_ADDRESS));
			startActivity(locationIntent);
			break;
		case R.id.lear_phone:
			LoadingDialog.showCallDialog(GastationDetilsActivity.this,
					scenicInfo.SE_PHONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gasstion_detils_activity);

		scenicInfo = (ScenicInfo) getIntent().getSerializableExtra(
				"KEY_OBJ");
		titleText = getIntent().getStringExtra("title_class_name");
		ActivityTitle activityTitleName = (ActivityTitle) findViewById(R.id.activityTitleName);
		// Without a title extra, the title view keeps whatever the layout gives it.
		if (titleText != null) {
			activityTitleName.setTitle(titleText);
		}

		imageView = (ImageView) findViewById(R.id.iv_image);
		imageView.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_name)).setText(scenicInfo.SE_NAME);
		TextView address = (TextView) findViewById(R.id.tv_address);
		address.setText(scenicInfo.SE_ADDRESS);
		address.setOnClickListener(this);
		findViewById(R.id.lear_phone).setOnClickListener(this);
		TextView tel = (TextView) findViewById(R.id.tv_phone);
		// A null or empty phone leaves the layout's default text in place, but the phone row is
		// still clickable and still passes SE_PHONE to the call dialog.
		if (!TextUtils.isEmpty(scenicInfo.SE_PHONE)) {
			tel.setText(scenicInfo.SE_PHONE);
		}

		imageLoader = ImageLoaderHolder
				.getImageLoader(R.drawable.icon);
		imageLoader.a(imageView, scenicInfo.SE_PIC);
	}
}
