/*
 * Shows one hotel, passed in as a ScenicInfo under "KEY_OBJ", with its name, level, address, phone
 * and picture, and lists its products fetched from TravelApi. The activity is the request
 * callback. onResponse fills the product adapter, and the same method also takes responses with
 * request code 8, whose message it shows as a toast. Taps on the picture, comment, address, phone,
 * notice and introduction rows open other screens keyed by the hotel's SE_ID or its URLs. A
 * product row opens its introduction page, and ProduceItemClickListener places orders through the
 * adapter field.
 */
package com.yt.travel.view.homepage.hotel;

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
import com.yt.travel.view.homepage.adapter.ProductAdapter;
import com.yt.travel.view.productlist.WebViewActivity;

/**
 * 酒店详情
 */
public class HotelDetilsActivity extends BaseActivity implements OnItemClickListener{

	private ImageView imageView;
	public a_2 imageLoader;
	
	ProductAdapter adapter;
	private ListView listView;
	private ScenicInfo scenicInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detils_activity);
		
		// Read before any view is filled. Every later step dereferences scenicInfo, so the caller
		// must supply this extra.
		scenicInfo = (ScenicInfo) getIntent().getSerializableExtra("KEY_OBJ");
		
		imageView = (ImageView) findViewById(R.id.iv_image);
		// textview
		TextView mName=(TextView) this.findViewById(R.id.tv_name);
		TextView mLevel = (TextView) findViewById(R.id.tv_level);
		
		mName.setText(scenicInfo.SE_NAME);
		mLevel.setText(scenicInfo.SE_LEVELS);
		
		TextView mAddress = (TextView) findViewById(R.id.tv_address);
		// The address row becomes clickable only when there is an address, so the map screen is
		// never opened without one.
		if(!TextUtils.isEmpty(scenicInfo.SE_ADDRESS)){
			mAddress.setText(scenicInfo.SE_ADDRESS);
			mAddress.setOnClickListener(this);
		}
		
		TextView mPhone=(TextView) this.findViewById(R.id.tv_phone);
		if(!TextUtils.isEmpty(scenicInfo.SE_PHONE)){
			mPhone.setText(scenicInfo.SE_PHONE);
		}
		
		// onclick 
		bindClicks(R.id.iv_image,R.id.lear_introduct,R.id.lear_introduct,R.id.lear_comment,R.id.lear_phone,R.id.lear_order_know);
		
		// listview
		adapter = new ProductAdapter(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// Order taps on a product row go to ProduceItemClickListener, which reads this adapter and
		// passes this activity as the request callback.
		adapter.setOnOrderListener(new ProduceItemClickListener(this));
		
		// 图片
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
		imageLoader.a(imageView, scenicInfo.SE_PIC);
		
		// 产品
		TravelApi.getProduceList(this, TravelApi.hotelProducesUrl, scenicInfo.SE_ID, this);
		
		
	}
	
	@Override
	public final void onResponse(Object response, int requestCode) {
		// A null response is ignored, leaving the product list as it was.
		if(response != null){
			// Code 8 responses are cast to BResponse and only toast RESULT_MSG. Every other code
			// is taken as the product list.
			if(requestCode == 8){
				BResponse bResponse = (BResponse) response;
				ToastUtils.show(bResponse.RESULT_MSG);
				
			}else {
				ProduceListResponse produceListResponse = (ProduceListResponse) response;
				adapter.setProducts(produceListResponse.SeProduceList);
				// Called after setProducts, so it sees the updated adapter contents.
				ViewUtils.setListViewHeight(listView);
			}
		}
	}

	
	/**
	 * Failures change nothing on screen. The product list stays as it was.
	 */
	@Override
	public final void onFailure(RequestCallback request, int requestCode) {
		
	}

	//-------------------onclick--------------------------

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:// 图片列表
			
			// The picture and comment screens share the same extra keys and differ only in URL and
			// title. The picture screen gets the hotel name as its title.
			Intent picsIntent = new Intent(HotelDetilsActivity.this,PiceActivity.class);
			picsIntent.putExtra("key_comment_url", TravelApi.hotelPicsUrl);
			picsIntent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			picsIntent.putExtra("title_class_name", scenicInfo.SE_NAME);
			
			startActivity(picsIntent);
			break;
		case R.id.lear_comment:// 顾客点评
			Intent commentIntent =  new Intent(HotelDetilsActivity.this,CommentActivity.class);
			commentIntent.putExtra("key_comment_url", TravelApi.hotelCommentsUrl);
			commentIntent.putExtra("key_comment_SEID", scenicInfo.SE_ID);
			commentIntent.putExtra("title_class_name", "住客点评");
			startActivity(commentIntent);
			break;
		case R.id.tv_address:
			
			Intent intent = new Intent(this,MyLocationActivity.class);
			intent.putExtra("title_class_name", "酒店位置");
			// The map screen gets a GeoPointBean built from SE_LONGITUDE, SE_DIMENSIONS and
			// SE_ADDRESS, in that order.
			intent.putExtra("KEY_OBJ", new GeoPointBean(scenicInfo.SE_LONGITUDE,scenicInfo.SE_DIMENSIONS, scenicInfo.SE_ADDRESS));
			startActivity(intent);
			break;
		case R.id.lear_phone:
			LoadingDialog.showCallDialog(this, scenicInfo.SE_PHONE);
			break;
		case R.id.lear_order_know:
			Intent noticeIntent = new Intent(HotelDetilsActivity.this,WebViewActivity.class);
			noticeIntent.putExtra("key_webview_url", scenicInfo.SE_NOTICE_URL);
			noticeIntent.putExtra("title_class_name", "订购须知");
			startActivity(noticeIntent);
			break;
		case R.id.lear_introduct:
			Intent introduceIntent = new Intent(HotelDetilsActivity.this,WebViewActivity.class);
			introduceIntent.putExtra("key_webview_url", scenicInfo.SE_INTRODUCE_URL);
			introduceIntent.putExtra("title_class_name", "酒店介绍");
			startActivity(introduceIntent);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// position is used directly as an index into the adapter's products.
		ProduceInfo info = adapter.getProduct(position);
		Intent intent = new Intent(HotelDetilsActivity.this,WebViewActivity.class);
		intent.putExtra("key_webview_url", info.INTRODUCE_URL);
		intent.putExtra("title_class_name", "产品介绍");
		startActivity(intent);
	}
}
