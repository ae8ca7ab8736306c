/*
 * Collects hotel search criteria (a keyword, a city picked in CityActivity and a price bracket
 * picked from a popup) and hands them to HotelListActivity. The city comes back through
 * onActivityResult, and PriceClickListener writes the bracket into priceType. Both sit in fields
 * until searchHotel reads them. The search button and the keyboard's search action
 * (SearchEditorListener) both end in searchHotel.
 */
package com.yt.travel.view.homepage.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.PricePopupWindow;
import com.yt.travel.view.more.CityActivity;

public class HotelActivity extends BaseActivity {
	
	private TextView selectedCityView;
	private EditText searchEdit;
	private View adsView;
	
	/**
	 * Request code that onActivityResult matches to recognise the city picker's result.
	 */
	private final int REQUEST_CITY=101;
	
	/**
	 * City ID sent as the "flag" extra. It stays "2" until a city is picked.
	 */
	String cityId = "2";
	
	TextView priceView;
	/**
	 * Bracket index 0-6, written by PriceClickListener. HotelListActivity turns it into
	 * min/max price bounds.
	 */
	int priceType = 0;
	PricePopupWindow pricePopup;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_activity);
		
		bindClicks(R.id.lear_city,R.id.bt_search_hotel,R.id.tv_mylear_hotel,R.id.lear_price);
		
		selectedCityView = (TextView) findViewById(R.id.tv_mylear_hotel);
		findViewById(R.id.lear_city).setOnClickListener(this);
		
		priceView = (TextView) findViewById(R.id.tv_price);
		
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
		
		if(adsView == null){
			adsView = findViewById(R.id.layoutAds);
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both checks are needed. A cancelled picker returns another result code and leaves the
		// old city label and ID in place.
		if(resultCode == RESULT_OK && requestCode==REQUEST_CITY){
			CityInfo cityInfo = (CityInfo) data.getSerializableExtra("KEY_OBJ");
			selectedCityView.setText(cityInfo.NAME);
			this.cityId = cityInfo.ID;
		}
		
	}
	

	//------------------onClick----------------------------------

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lear_city:// 选择城市
			startActivityForResult(new Intent(this, CityActivity.class),REQUEST_CITY);
			break;
		case R.id.lear_price:// 选择价格
			// Built on first tap and reused afterwards. priceClickListener is already set by then,
			// because field initializers run before onCreate.
			if(pricePopup==null){
				pricePopup = new PricePopupWindow(this,priceClickListener);
			}
			// The city label only supplies the window. The popup is placed at the bottom centre of
			// that window.
			pricePopup.showAtLocation(selectedCityView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.bt_search_hotel:
			searchHotel();
			break;
		default:
			break;
		}
	}
	
	private View.OnClickListener priceClickListener = new PriceClickListener(this);
	
	void searchHotel(){
		Intent intent = new Intent(HotelActivity.this, HotelListActivity.class);
		// HotelListActivity reads these back under the same keys: the keyword under "KEY_OBJ", the
		// city ID under "flag" and the bracket index under "price_type".
		intent.putExtra("KEY_OBJ", searchEdit.getText().toString());
		intent.putExtra("flag", cityId); // 查询城市 
		intent.putExtra("price_type", priceType);
		startActivity(intent);
	}
	
	
}
