/*
 * Home screen for the one-card service; it requests card info on create and sends each of five
 * buttons to a related screen. Card info supplies URL for the web introduction and PIC for the
 * flow image. The bank-place button requests outlets near the cached address, or near fixed
 * default coordinates. The reply under code 21 is turned into GeoPointBean points and opened in
 * BaiduMapActivity. MapInitializer.setup registers this screen as the AddressCallback, and
 * onAddressResult caches each address in AddressHolder for this screen and the map screens.
 */
package com.yt.travel.view.homepage.onecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.b.AddressCallback;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.BankInfo;
import com.yt.travel.bean.classity.CardIttInfo;
import com.yt.travel.bean.classity.responseBean.BankListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.map.BaiduMapActivity;
import com.yt.travel.map.MapInitializer;
import com.yt.travel.util.LoadingDialog;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.productlist.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一卡通主页
 *
 */
public class OneCardActivity extends BaseActivity implements AddressCallback {


	private TextView testView;

	@Override
	public  void onResponse(Object object, int requestCode) {
		if(object != null){
			// Every non-null reply that is not under code 21 is cast to CardIttInfo, so a reply of
			// another type under another code would throw ClassCastException.
			if(requestCode != 21) {
				cardInfo = (CardIttInfo)object;
			} else {
				// 办卡网点列表
				BankListResponse resp = (BankListResponse)object;
				if (!CollectionUtil.isEmpty(resp.BankList)) {
					List<BankInfo> bankPlaceList = resp.BankList;
					List<GeoPointBean> geoPointList=new ArrayList<GeoPointBean>();
					for(int index=0;index<bankPlaceList.size();index++){
						// Concatenating with "" turns each coordinate into text, and an outlet
						// becomes a map point only when both texts are non-empty. A list where no
						// outlet passes still opens the map, with an empty list.
						if(!TextUtils.isEmpty(""+bankPlaceList.get(index).LONGITUDE)&&!TextUtils.isEmpty(""+bankPlaceList.get(index).LATITUDE)){
							GeoPointBean geoPointBean=new GeoPointBean(bankPlaceList.get(index).LONGITUDE, bankPlaceList.get(index).LATITUDE);
							geoPointList.add(geoPointBean);
						}
					}
					Intent intent = new Intent(this, BaiduMapActivity.class);
					intent.putExtra("title_class_name", "办卡网点");
					// The cast compiles because the list is an ArrayList, which implements
					// Serializable.
					intent.putExtra("KEY_OBJ", (Serializable)geoPointList);
					startActivity(intent);
				}
			}
		}
	}


	@Override
	public  void onFailure(RequestCallback error, int requestCode) {
	

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.card_introduce:
			// Until the card info reply arrives, or while its field is empty, these buttons do
			// nothing.
			if(cardInfo != null && !TextUtils.isEmpty(cardInfo.URL)){
				Intent intent = new Intent(OneCardActivity.this, WebViewActivity.class);
				intent.putExtra("key_webview_url", cardInfo.URL);
				intent.putExtra("title_class_name", "一卡通");
				startActivity(intent);
			}
			break;
		case R.id.card_flow:
			if(cardInfo != null && !TextUtils.isEmpty(cardInfo.PIC)){
				Intent flow = new Intent(OneCardActivity.this, CardFlowActivity.class);
				flow.putExtra("key_webview_url", cardInfo.PIC);
				flow.putExtra("title_class_name", "一卡通");
				startActivity(flow);
			}
			break;
		case R.id.card_bankplace:
			// The holder is read again on each click, so an address delivered after onCreate is
			// used.
			addrInfo = AddressHolder.getInstance().getAddrInfo();
			if(addrInfo!=null){
				// The E6 integers are turned back into degree strings, longitude first; for
				// example, 119290720 / 1E6 gives "119.29072".
				TravelApi.getBankPlaces(OneCardActivity.this, addrInfo.geoPt.getLongitudeE6()/1E6+"", addrInfo.geoPt.getLatitudeE6()/1E6+"", OneCardActivity.this);
			}else{
				// These are the fallback coordinates used when no address has been cached yet,
				// passed in the same longitude-then-latitude order.
				TravelApi.getBankPlaces(OneCardActivity.this,defaultLongitude, defaultLatitude, OneCardActivity.this);
			}
			break;
		case R.id.card_apply:
			Intent apply = new Intent(OneCardActivity.this, ApplyCardActivity.class);
			startActivity(apply);
			break;
		case R.id.card_phone:
			LoadingDialog.showCallDialog(this, "0000000000");
			break;
		default:
			break;
		}
	}
	/**
	 * Stays null until the card info reply arrives, which the card_introduce and card_flow buttons
	 * check for.
	 */
	CardIttInfo cardInfo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onecard_activity);
		findViewById(R.id.card_introduce).setOnClickListener(this);
		findViewById(R.id.card_flow).setOnClickListener(this);
		findViewById(R.id.card_bankplace).setOnClickListener(this);
		findViewById(R.id.card_apply).setOnClickListener(this);
		findViewById(R.id.card_phone).setOnClickListener(this);
		testView=((TextView)findViewById(R.id.tv_test));
		MapInitializer.setup(this,this);
		TravelApi.getCardInfo(OneCardActivity.this, this);
	
	}
	

	@Override
	protected void onResume() {

		super.onResume();
		
	}

	@Override
	public void onAddressResult(Object obj) {
		// A null result is ignored, so the previously cached address stays in place.
		if (obj != null) {
			addrInfo = (MKAddrInfo)obj;
			AddressHolder.getInstance().setAddrInfo(addrInfo);
		}
	}

	private String defaultLongitude="119.29072";
	private String defaultLatitude="26.060749";
	private MKAddrInfo addrInfo;
}
