/*
 * Shows one scenic spot, passed in as a serialized ScenicInfo under "KEY_OBJ", and lets the user
 * browse and order its products. onCreate reads that object first, then fills the star, name,
 * address and phone views, wires the click listeners and requests the product list. onClick builds
 * its intents from that same scenicInfo field. The product-list request and the order request both
 * report back through onResponse, which tells them apart by request code.
 */
package com.yt.travel.view.homepage.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.ProduceInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.bean.classity.responseBean.ProduceListResponse;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.util.ViewUtils;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.map.MyLocationActivity;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.homepage.CommentActivity;
import com.yt.travel.view.homepage.PiceActivity;
import com.yt.travel.view.homepage.adapter.OnOrderClickListener;
import com.yt.travel.view.homepage.adapter.ProductAdapter;
import com.yt.travel.view.homepage.rim.RimTabActivity;
import com.yt.travel.view.productlist.WebViewActivity;

public class ScenicDetilsActivity extends BaseActivity 
implements OnItemClickListener{

	private ImageView pictureView;
	private ScenicInfo scenicInfo;

	private ListView listView;
	ProductAdapter produceAdapter;


	/**
	 * Each case copies scenicInfo fields into extras for the screen it opens. Ids with no case,
	 * such as iv_image, fall through to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv1:
			Intent commentIntent = new Intent(this, CommentActivity.class);
			commentIntent.putExtra("key_comment_url", TravelApi.scenicCommentsUrl);
			commentIntent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			commentIntent.putExtra("title_class_name", "游客点评");
			startActivity(commentIntent);
			break;
		case R.id.tv2:
			Intent picsIntent = new Intent(this, PiceActivity.class);
			picsIntent.putExtra("key_comment_url", TravelApi.scenicPicsUrl);
			picsIntent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			picsIntent.putExtra("title_class_name", scenicInfo.SE_NAME);
			startActivity(picsIntent);
			break;
		// This case can only fire when onCreate attached the listener, which it does only for a
		// non-empty address.
		case R.id.tv_address:
			Intent intent = new Intent(this, MyLocationActivity.class);
			intent.putExtra("title_class_name", "景区位置");
			intent.putExtra("KEY_OBJ",new GeoPointBean(scenicInfo.SE_LONGITUDE,scenicInfo.SE_DIMENSIONS,scenicInfo.SE_ADDRESS));
			startActivity(intent);
			break;
		case R.id.lear_phone:
			LoadingDialog.showCallDialog(this, scenicInfo.SE_PHONE);
			break;
		case R.id.lear_order_know:
			Intent noticeIntent = new Intent(this, WebViewActivity.class);
			noticeIntent.putExtra("key_webview_url", scenicInfo.SE_NOTICE_URL);
			noticeIntent.putExtra("title_class_name", "订购须知");
			startActivity(noticeIntent);
			break;
		case R.id.tv3:
			startActivity(new Intent(this, RimTabActivity.class));
			break;
		case R.id.tv4:
			Intent introduceIntent = new Intent(this, WebViewActivity.class);
			introduceIntent.putExtra("key_webview_url",
					scenicInfo.SE_INTRODUCE_URL);
			introduceIntent.putExtra("title_class_name", "景区介绍");
			startActivity(introduceIntent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenic_detils_activity);
		scenicInfo = (ScenicInfo) getIntent().getSerializableExtra("KEY_OBJ");
		// When SE_POPULAR is empty, popu stays 1.0 and every check below fails, because each one
		// needs a value above 1, so all four star views keep their layout images.
		float popu = 1.0f;
		if (!TextUtils.isEmpty(scenicInfo.SE_POPULAR))
			popu = Float.valueOf(scenicInfo.SE_POPULAR);
		// Popularity stars: full when above the step, half when below the next one
		ImageView ivPopu2 = (ImageView) findViewById(R.id.iv_popu2);
		ImageView ivPopu3 = (ImageView) findViewById(R.id.iv_popu3);
		ImageView ivPopu4 = (ImageView) findViewById(R.id.iv_popu4);
		ImageView ivPopu5 = (ImageView) findViewById(R.id.iv_popu5);
		// Example: for popu 2.5, star 2 is set full (2.5 > 1 and not < 2), star 3 is set full and
		// then switched to half (2.5 > 2 and < 3), and stars 4 and 5 stay unchanged. A whole value
		// such as 2.0 makes star 2 full and leaves star 3 unchanged, because 2 > 2 is false.
		if (popu > 1f) {
			ivPopu2.setImageResource(R.drawable.icon_star01);
			if (popu < 2f) {
				ivPopu2.setImageResource(R.drawable.icon_star02);
			}
		}
		if (popu > 2f) {
			ivPopu3.setImageResource(R.drawable.icon_star01);
			if (popu < 3f) {
				ivPopu3.setImageResource(R.drawable.icon_star02);
			}
		}
		if (popu > 3f) {
			ivPopu4.setImageResource(R.drawable.icon_star01);
			if (popu < 4f) {
				ivPopu4.setImageResource(R.drawable.icon_star02);
			}
		}
		if (popu > 4f) {
			ivPopu5.setImageResource(R.drawable.icon_star01);
			if (popu < 5f) {
				ivPopu5.setImageResource(R.drawable.icon_star02);
			}
		}
		pictureView = (ImageView) findViewById(R.id.iv_image);
		TextView name = (TextView) findViewById(R.id.tv_name);
		name.setText(scenicInfo.SE_NAME);
		TextView address = (TextView) findViewById(R.id.tv_address);
		if (!TextUtils.isEmpty(scenicInfo.SE_ADDRESS)) {
			address.setText(scenicInfo.SE_ADDRESS);
			address.setOnClickListener(this);
		}
		TextView phone = (TextView) findViewById(R.id.tv_phone);
		if (!TextUtils.isEmpty(scenicInfo.SE_PHONE)) {
			phone.setText(scenicInfo.SE_PHONE);
		}
		// bindClicks is handed the ids that onClick switches on, together with iv_image.
		bindClicks(R.id.lear_phone, R.id.tv4, R.id.tv3, R.id.tv2, R.id.tv1,
				R.id.lear_order_know, R.id.iv_image);

		produceAdapter = new ProductAdapter(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(produceAdapter);
		listView.setOnItemClickListener(this);
		// Each order tap reports a row position. The product at that position supplies the SE_ID
		// and ID sent with the order request, whose reply comes back through onResponse.
		produceAdapter.setOnOrderListener(new OnOrderClickListener() {
			@Override
			public void onOrderClick(int position) {
				ProduceInfo produceInfo = produceAdapter.getProduct(position);
				TravelApi.orderProduce(ScenicDetilsActivity.this, produceInfo.SE_ID, "3",
						produceInfo.ID, ScenicDetilsActivity.this);
			}
		});

		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
		imageLoader.a(pictureView, scenicInfo.SE_PIC);
		// This request is made last, after the adapter and list listeners exist, so onResponse
		// always finds produceAdapter and listView ready to fill.
		TravelApi.getProduceList(ScenicDetilsActivity.this,
				TravelApi.scenicProducesUrl, scenicInfo.SE_ID, this);
	}

	@Override
	public final void onResponse(Object response, int requestCode) {
		// A null response is ignored for both request kinds.
		if (null != response) {
			// Both the product list request and the order call report here. Code 8 is read as a
			// BResponse whose message is toasted, and any other code as the product list.
			if (requestCode == 8) {
				ToastUtils.show(((BResponse) response).RESULT_MSG);
			} else {
				ProduceListResponse produceListResponse = (ProduceListResponse) response;
				produceAdapter.setProducts(produceListResponse.SeProduceList);
				// The height is reset after the new products are in the adapter, so it is computed
				// from the new rows.
				ViewUtils.setListViewHeight(listView);
			}
		}
	}

	/**
	 * Failures of either request are dropped, and the screen keeps whatever it already shows.
	 */
	@Override
	public final void onFailure(RequestCallback task, int requestCode) {
	}

	/**
	 * Assigned once in onCreate. It is public, so code outside this class can reach it.
	 */
	public a_2 imageLoader;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes produceAdapter directly. The row's INTRODUCE_URL opens in
		// WebViewActivity under a fixed product-introduction title.
		ProduceInfo produceInfo = produceAdapter.getProduct(position);
		Intent intent = new Intent(ScenicDetilsActivity.this,
				WebViewActivity.class);
		intent.putExtra("key_webview_url", produceInfo.INTRODUCE_URL);
		intent.putExtra("title_class_name", "产品介绍");
		startActivity(intent);
	}
}
