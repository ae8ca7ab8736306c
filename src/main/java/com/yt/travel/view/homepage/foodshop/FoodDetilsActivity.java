/*
 * Shows one food or shop entry passed in the launching intent, fills its header views, and loads
 * that entry's product list into a ProductAdapter. onCreate must run first: it reads the entry and
 * the flag, derives productType from the flag, builds the adapter and sends the list request,
 * whose result arrives in onResponse. Header clicks open comment, picture, notice, map or call
 * screens for the entry's SE_ID. List rows open a product page, and order buttons go through
 * ProduceItemListener, which reads produceAdapter and productType from this activity.
 */
package com.yt.travel.view.homepage.foodshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.yt.travel.map.MyLocationActivity;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.util.ViewUtils;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.homepage.CommentActivity;
import com.yt.travel.view.homepage.PiceActivity;
import com.yt.travel.view.homepage.adapter.ProductAdapter;
import com.yt.travel.view.productlist.WebViewActivity;

public class FoodDetilsActivity extends BaseActivity implements
	AdapterView.OnItemClickListener {
    /**
     * Created in onCreate and shared with ProduceItemListener, which looks up the ordered product
     * here by position.
     */
    ProductAdapter produceAdapter;
    /**
     * Assigned in onCreate from ImageLoaderHolder with R.drawable.icon and used there for the
     * header image.
     */
    public a_2 imageLoader;

    /** 美食(1)/商铺(2) */
    private int flag = 1;
    private String title;
    private ListView listView;
    private ScenicInfo scenicInfo;
    private ImageView headImage;
    /**
     * Set in onCreate to "2" for flag 1 and to "4" for any other flag, then sent by
     * ProduceItemListener with each order.
     */
    String productType;

    @Override
    public void onFailure(final RequestCallback task, final int requestCode) {

    }

    @Override
    public void onResponse(final Object result, final int callBackFrom) {
	// A null result is ignored, so nothing on screen changes.
	if (null != result) {
	    // Tag 8 is cast to BResponse and only its message is shown; any other tag is cast to
	    // ProduceListResponse, so a new request tag must get its own branch before the else.
	    if (callBackFrom == 8) {
		final BResponse resp = (BResponse) result;
		ToastUtils.show(resp.RESULT_MSG);
	    } else {
		final ProduceListResponse produceListResponse = (ProduceListResponse) result;
		produceAdapter.setProducts(produceListResponse.SeProduceList);
		// Called after setProducts so it works on the new rows.
		ViewUtils.setListViewHeight(listView);
	    }
	}
    }

    @Override
    public void onClick(View v) {
	Intent intent;
	// Every case reads scenicInfo, which onCreate fills from the intent before bindClicks
	// registers these ids.
	switch (v.getId()) {
	case R.id.lear_comment:
	    intent = new Intent(this, CommentActivity.class);
	    intent.putExtra("key_comment_url", TravelApi.foodCommentsUrl);
	    intent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
	    intent.putExtra("title_class_name", "客户点评");
	    startActivity(intent);
	    break;
	case R.id.iv_image:
	    intent = new Intent(this, PiceActivity.class);
	    intent.putExtra("key_comment_url", TravelApi.foodPicsUrl);
	    intent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
	    intent.putExtra("title_class_name", scenicInfo.SE_NAME);
	    startActivity(intent);
	    break;
	case R.id.lear_phone:
	    LoadingDialog.showCallDialog(FoodDetilsActivity.this,
		    scenicInfo.SE_PHONE);
	    break;
	case R.id.lear_order_know:
	    intent = new Intent(this, WebViewActivity.class);
	    intent.putExtra("key_webview_url",
		    scenicInfo.SE_NOTICE_URL);
	    intent.putExtra("title_class_name", "订购须知");
	    startActivity(intent);
	    break;
	// The map screen gets one point built from SE_LONGITUDE, SE_DIMENSIONS and SE_ADDRESS, in that
	// order.
	case R.id.tv_address:
	    intent = new Intent(this, MyLocationActivity.class);
	    intent.putExtra("title_class_name", "商铺位置");
	    intent.putExtra("KEY_OBJ",
		    new GeoPointBean(scenicInfo.SE_LONGITUDE,
			    scenicInfo.SE_DIMENSIONS, scenicInfo.SE_ADDRESS));
	    startActivity(intent);
	    break;

	default:
	    break;
	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.food_detils_activity);
	// Read first because every view filled below and every click handler depends on this entry.
	scenicInfo = (ScenicInfo) getIntent().getSerializableExtra("KEY_OBJ");
	// A missing "flag" extra falls back to 1, the food case; ShopListView sends 2, which gives
	// productType "4" and the shop products URL below.
	flag = getIntent().getIntExtra("flag", 1);
	title = getIntent().getStringExtra("title_class_name");
	ActivityTitle titleView = (ActivityTitle) findViewById(R.id.activityTitleName);
	// Without a title extra the title bar keeps its layout text; the same title is reused for the
	// product heading below.
	if (title != null) {
	    titleView.setTitle(title);
	}
	if (flag == 1) {
	    productType = "2";
	} else {
	    productType = "4";
	}
	headImage = (ImageView) findViewById(R.id.iv_image);
	TextView nameView = (TextView) findViewById(R.id.tv_name);
	TextView tv_price = (TextView) findViewById(R.id.tv_price);
	nameView.setText(scenicInfo.SE_NAME);
	// The price line is set only when SE_REBATE is non-empty; for example "50" shows as "￥50 人".
	if (!TextUtils.isEmpty(scenicInfo.SE_REBATE)) {
	    tv_price.setText("￥" + scenicInfo.SE_REBATE + " 人");
	}
	TextView tv_address = (TextView) findViewById(R.id.tv_address);
	tv_address.setText(scenicInfo.SE_ADDRESS);
	tv_address.setOnClickListener(this);
	TextView tv_phone = (TextView) findViewById(R.id.tv_phone);
	if (!TextUtils.isEmpty(scenicInfo.SE_PHONE)) {
	    tv_phone.setText(scenicInfo.SE_PHONE);
	}
	TextView tv_produectName = (TextView) findViewById(R.id.tv_produectName);
	if (title != null) {
	    tv_produectName.setText(title);
	}
	// These are the ids that onClick switches on.
	bindClicks(R.id.tv_address, R.id.lear_comment, R.id.lear_phone,
		R.id.lear_order_know, R.id.iv_image);
	// The adapter is built and attached before the request goes out, so onResponse has
	// produceAdapter to fill.
	produceAdapter = new ProductAdapter(this);
	listView = (ListView) this.findViewById(R.id.listview);
	listView.setAdapter(produceAdapter);
	listView.setOnItemClickListener(this);
	// Order buttons inside rows go to ProduceItemListener, not to onItemClick.
	produceAdapter.setOnOrderListener(new ProduceItemListener(this));
	imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
	imageLoader.a(headImage, scenicInfo.SE_PIC);
	// This activity is passed as the callback, so the list arrives in onResponse.
	if (flag == 1) {
	    TravelApi.getProduceList(this, TravelApi.foodProducesUrl, scenicInfo.SE_ID, this);
	} else {
	    TravelApi.getProduceList(this, TravelApi.shopProducesUrl, scenicInfo.SE_ID, this);
	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
	// Opens the product's INTRODUCE_URL in a web view titled 产品介绍.
	ProduceInfo produceInfo = produceAdapter.getProduct(position);
	Intent intent = new Intent(this, WebViewActivity.class);
	intent.putExtra("key_webview_url",
		produceInfo.INTRODUCE_URL);
	intent.putExtra("title_class_name", "产品介绍");
	startActivity(intent);
    }
}
