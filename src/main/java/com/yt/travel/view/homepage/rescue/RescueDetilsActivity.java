/*
 * Shows one rescue entry handed over in the "KEY_OBJ" extra and routes taps on its picture,
 * address, comment row and phone row to other screens. onCreate fills the text views from the
 * entry and registers this activity as the click listener. onClick then picks a target by view id
 * and passes along the entry's id, coordinates or phone.
 */
package com.yt.travel.view.homepage.rescue;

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
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.map.MyLocationActivity;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.homepage.CommentActivity;
import com.yt.travel.view.homepage.PiceActivity;

public class RescueDetilsActivity extends BaseActivity  {

	private ImageView picView;

	private String titleName;
	private ScenicInfo scenicInfo;

	public a_2 imageLoader;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rescue_detils_activity);
		// The entry must be present, because every field read below and in onClick comes from it.
		scenicInfo = (ScenicInfo) getIntent().getSerializableExtra("KEY_OBJ");
		titleName = getIntent().getStringExtra("title_class_name");
		ActivityTitle title = (ActivityTitle) findViewById(R.id.activityTitleName);
		// Without a "title_class_name" extra, the layout's own title stays.
		if (titleName != null) {
			title.setTitle(titleName);
		}
		picView = (ImageView) findViewById(R.id.iv_image);
		picView.setOnClickListener(this);
		TextView name = (TextView) findViewById(R.id.tv_name);
		name.setText(scenicInfo.SE_NAME);
		TextView address = (TextView) findViewById(R.id.tv_address);
		address.setText(scenicInfo.SE_ADDRESS);
		address.setOnClickListener(this);
		TextView distance = (TextView) findViewById(R.id.tv_disines);
		// Distance is shown only when non-empty, as "<" + value + "m"; for example, "350" becomes
		// "<350m".
		if (!TextUtils.isEmpty(scenicInfo.DISTANCE)) {
			distance.setText("<" + scenicInfo.DISTANCE + "m");
		}
		TextView phone = (TextView) findViewById(R.id.tv_phone);

		// An empty phone leaves the layout's text in place.
		if (!TextUtils.isEmpty(scenicInfo.SE_PHONE)) {
			phone.setText(scenicInfo.SE_PHONE);

		}
		findViewById(R.id.lear_comment).setOnClickListener(this);
		findViewById(R.id.lear_phone).setOnClickListener(this);

		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
		imageLoader.a(picView, scenicInfo.SE_PIC);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:
			Intent picsIntent = new Intent(RescueDetilsActivity.this,
					PiceActivity.class);
			// The picture screen gets the rescue pictures URL and the entry's SE_ID under the same
			// keys the comment screen uses, with the entry name as title.
			picsIntent.putExtra("key_comment_url", TravelApi.rescuePicsUrl);
			picsIntent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			picsIntent.putExtra("title_class_name", scenicInfo.SE_NAME);
			startActivity(picsIntent);
			break;
		case R.id.tv_address:
			Intent intent = new Intent(RescueDetilsActivity.this,
					MyLocationActivity.class);
			intent.putExtra("title_class_name", "商铺位置");
			// Coordinates go in the order SE_LONGITUDE, SE_DIMENSIONS, with the address as the
			// point's label.
			intent.putExtra("KEY_OBJ", new GeoPointBean(scenicInfo.SE_LONGITUDE,
					scenicInfo.SE_DIMENSIONS, scenicInfo.SE_ADDRESS));
			startActivity(intent);
			break;
		case R.id.lear_comment:
			Intent commentIntent = new Intent(RescueDetilsActivity.this,
					CommentActivity.class);
			commentIntent.putExtra("key_comment_url", TravelApi.rescueCommentsUrl);
			commentIntent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			commentIntent.putExtra("title_class_name", "客户点评");
			startActivity(commentIntent);
			break;
		case R.id.lear_phone:
			// The call dialog receives the SE_PHONE value exactly as stored in the entry.
			LoadingDialog.showCallDialog(RescueDetilsActivity.this,
					scenicInfo.SE_PHONE);
			break;
		}
	}

}
