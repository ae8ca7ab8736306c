/*
 * Home screen activity. onCreate wires clicks for the service shortcuts, the city picker, phone
 * and barcode buttons, and sends the search box's search action to SearchEditorListener. It fills
 * the ad list from cached JSON while also requesting fresh ads, and it starts location lookup, a
 * version check and push registration. Network replies return through onSuccess: request code 11
 * carries ad JSON, which is cached in preferences and parsed, and any other code is treated as an
 * UpdateInfo. A city chosen in CityActivity comes back through onActivityResult and is stored
 * under city_id.
 */
package com.yt.travel.view.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.b.a.g.a.d;
import com.b.a.g_2;
import com.baidu.android.pushservice.PushManager;
import com.baidu.mapapi.search.MKAddrInfo;
import com.syderix.CaptureActivity;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.b.AddressCallback;
import com.yt.travel.bean.LocalUserData;
import com.yt.travel.bean.ResAdsParItem;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.bean.classity.UpdateInfo;
import com.yt.travel.bean.classity.responseBean.AdsListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.map.MapInitializer;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.AppUtil;
import com.yt.travel.util2.StatisticUtil;
import com.yt.travel.util2.UpdateManager;
import com.yt.travel.view.custom.MyListView;
import com.yt.travel.view.homepage.adapter.RecommendAdapter;
import com.yt.travel.view.homepage.carservise.CarTabActivity;
import com.yt.travel.view.homepage.drivingtravel.TryTabActivity;
import com.yt.travel.view.homepage.facility.FacilityActivity;
import com.yt.travel.view.homepage.foodshop.FoodShopTabActivity;
import com.yt.travel.view.homepage.gasstation.GasStationTabActivity;
import com.yt.travel.view.homepage.hotel.HotelActivity;
import com.yt.travel.view.homepage.onecard.OneCardActivity;
import com.yt.travel.view.homepage.rescue.RescueActivity;
import com.yt.travel.view.homepage.rim.RimTabActivity;
import com.yt.travel.view.homepage.scenic.ScenicSpotActivity;
import com.yt.travel.view.more.CityActivity;
import com.yt.travel.view.productlist.WebViewActivity;

/**
 * 首页
 */
public class HomePageFragment extends Activity  implements View.OnClickListener,AdapterView.OnItemClickListener,AddressCallback,ResponseCallback<Object>{

	/**
	 * Tag passed to StatisticUtil on every pause and resume.
	 */
	private final String pageTag = "MoreFragment";
	@d(a=R.id.iv_city)
	private TextView cityText;
	@d(a=R.id.et_search)
	EditText searchEdit;
	/**
	 * Request code for CityActivity; onActivityResult checks it to recognise a city choice.
	 */
	private final int REQUEST_CITY_CODE = 0x65;
	public final int REQUEST_BARCODE_CODE = 0x66;
	Intent adIntent;
	@d(a=R.id.list_view)
	private MyListView listView;
	/**
	 * Looked up once in onCreate, and only while it is still null.
	 */
	private View adsLayout;// 广告布局
	/**
	 * Created in onCreate before any ad request or cached load, because loadAds and onItemClick
	 * both use it.
	 */
	private RecommendAdapter adsAdapter;

	
	
	@Override
	public final void onFailure( com.yt.travel.task.RequestCallback requestCallback,int requestCode) {
		
	}
	
	/**
	 * 得到地址回调
	 */
	@Override
	public final void onAddressResult(Object result) {
		// A null result leaves cityName, addressInfo and the shared AddressHolder untouched.
		if (result != null)  {
			addressInfo = (MKAddrInfo)result;
			// Only the city name is kept as a field here; the full address is also shared through
			// the AddressHolder singleton.
			cityName = addressInfo.addressComponents.city;
			AddressHolder.getInstance().setAddrInfo(addressInfo) ;
		}
	}
	
	/**
	 * 结果回调
	 */
	@Override
	public final void onSuccess(Object response, int requestCode) {
		if (response != null) {
			UpdateInfo updateInfo;
			// Code 11 marks the ad-list reply, which arrives as raw JSON text. It is saved before
			// parsing so the next launch can show it at once.
			if(requestCode == 11 ) {
				String cache = (String) response;
				PrefsHelper.putString(this, "str_recommen_ads", cache);
				loadAds(cache);
			} else {
				// Every other request code is cast to UpdateInfo, so any new request that uses
				// this callback needs its own branch before this one.
				updateInfo = (UpdateInfo) response;
				if (updateInfo != null) {
					UpdateManager.getInstance().checkUpdate(this, updateInfo,null);
				}
			}
		}
	}
	
	/**
	 * 转换广告
	 */
	private void loadAds(String json) {
		// Replaces the adapter's ads with the parsed AdList. It runs for both the cached JSON and
		// the JSON that arrives in onSuccess.
		AdsListResponse adsList = JSON.parseObject(json, AdsListResponse.class);
		adsAdapter.setAds(adsList.AdList);
	}
	
	/** 地址信息 */
	private String cityName;
	private MKAddrInfo addressInfo;
	
	/** 选择地址时返回的数据处理 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks are ignored. The chosen city arrives as a serialized CityInfo under
		// "KEY_OBJ"; its name is shown and its ID is saved in preferences as city_id.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CITY_CODE) {
				CityInfo selectCity = (CityInfo) data.getSerializableExtra("KEY_OBJ");
				cityText.setText(selectCity.NAME);
				PrefsHelper.putString(this, "city_id", selectCity.ID);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_city: // 切换城市
				startActivityForResult(new Intent(HomePageFragment.this, CityActivity.class), REQUEST_CITY_CODE);
			break;
		case R.id.iv_phone: // 拨打电话
			LoadingDialog.showCallDialog(this, "0123456789");
			break;
		case R.id.iv_barcode: // 二维码扫描
			startActivityForResult(new Intent(this,CaptureActivity.class), REQUEST_BARCODE_CODE);
			break;
		case R.id.iv_scenic:// 风景名胜
			startActivity(new Intent(HomePageFragment.this, ScenicSpotActivity.class));
			break;
		case R.id.iv_hotel:// 星级酒店
			startActivity(new Intent(HomePageFragment.this, HotelActivity.class));
			break;
		case R.id.iv_card:// 一卡通
			startActivity(new Intent(HomePageFragment.this, OneCardActivity.class));
			break;
		case R.id.iv_foodshop:// 特色小吃
			startActivity(new Intent(HomePageFragment.this, FoodShopTabActivity.class));
			break;
		case R.id.iv_travel:// 自驾游
			startActivity(new Intent(HomePageFragment.this, TryTabActivity.class));
			break;
		case R.id.iv_gasstaio:// 线上加油

			startActivity(new Intent(HomePageFragment.this, GasStationTabActivity.class));
			break;
		case R.id.iv_rescues:// 道路救援
			startActivity(new Intent(HomePageFragment.this, RescueActivity.class));
			break;
		case R.id.iv_servise:// 服务区
			startActivity(new Intent(HomePageFragment.this, FacilityActivity.class));
			break;
		case R.id.tv_rim:// 轮胎
			startActivity(new Intent(HomePageFragment.this, RimTabActivity.class));
			break;
		case R.id.tv_car_service:// 车辆服务
			startActivity(new Intent(HomePageFragment.this, CarTabActivity.class));
			break;
		case R.id.iTvTitleRight: // 点击个人用户中心
			LocalUserData userData = LocalUserData.getInstance();
			boolean isUserLoginState = userData.isUserLoginState();
			break;
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseframework_homepage);
		g_2.a(this);
		if (adsLayout == null)
			adsLayout = this.findViewById(R.id.layoutAds);
		// Every id here must exist in the inflated layout, because the result of findViewById is
		// used without a null check.
		int[] layoutIds = { R.id.tv_rim, R.id.iv_city, R.id.tv_car_service, R.id.iv_phone, R.id.iv_barcode, R.id.iv_servise, R.id.iv_scenic, R.id.iv_foodshop, 
				R.id.iv_card, R.id.iv_gasstaio, R.id.iv_hotel,  R.id.iv_travel, R.id.iv_rescues,  R.id.iv_servise };
		for (int id : layoutIds) {
			findViewById(id).setOnClickListener(this);
		}
		// 搜索框的搜索键事件
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
		adsAdapter = new RecommendAdapter(this);
		listView.setAdapter(adsAdapter);
		listView.setOnItemClickListener(this);
		// cityName is set only in onAddressResult, so on creation it is empty and location setup
		// always runs.
		if(TextUtils.isEmpty(cityName)) {
			MapInitializer.setup(this, this);
		}
		// The reply to this request goes to onSuccess and is handled as an UpdateInfo.
		TravelApi.checkUpdate(this, this);//版本检测
		
		// Uses the application context, so push registration is not tied to this activity's
		// lifetime.
		PushManager.startWork(getApplicationContext(),
                0, 
                AppUtil.getMetaData(this, "api_key"));
		
		// If cached JSON exists it is shown at once and a request still goes out, so the list
		// refreshes when onSuccess receives code 11. The boolean argument is true only when there
		// is no cache.
		String cache = PrefsHelper.getStringOrDefault(this, "str_recommen_ads", "");
		if (TextUtils.isEmpty(cache)) { // 得到广告
			TravelApi.requestAdList(this, "4", "2", true, this);
		} else {
			TravelApi.requestAdList(this, "4", "2", false, this);
			loadAds(cache);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
			adIntent = new Intent(this, WebViewActivity.class);
			// position indexes the adapter directly. The ad's NAME is passed under the same title
			// key that CommentActivity and PiceActivity read.
			ResAdsParItem item = adsAdapter.getAd(position);
			adIntent.putExtra("title_class_name", item.NAME);
			adIntent.putExtra("key_webview_url", item.URL);
			startActivity(adIntent);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with recordEvent in onResume, both using pageTag.
		StatisticUtil.recordPage(pageTag);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatisticUtil.recordEvent(pageTag);
	}
}
