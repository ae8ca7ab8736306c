/*
 * Runs a paged hotel search and lists the results, starting from the keyword, city ID and price
 * bracket index sent by HotelActivity. onCreate turns the bracket into priceMin and priceMax
 * strings. loadHotels sends these with the keyword, location, sort key and sortOrder to TravelApi,
 * with this activity as callback. onResponse replaces the list on page 1, appends on later pages
 * and shows or hides the load-more footer by page count. The four sort tabs change sortKey and
 * sortOrder and reload page 1. The row after the hotels asks for the next page, and any other row
 * opens HotelDetilsActivity.
 */
package com.yt.travel.view.homepage.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.HotelListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表
 *
 */
public class HotelListActivity extends BaseActivity implements
		OnItemClickListener {
	// --------------------------------tab array---------------------------------
	private TextView tabDefault;
	private TextView tabPrice;
	private TextView tabPopular;
	private TextView tabDistance;

	private ImageView tabIndicator1;
	private ImageView tabIndicator2;
	private ImageView tabIndicator3;
	private ImageView tabIndicator4;

	private ScenicAdapter adapter;
	private ListView listView;
	private ListFooter loadMoreHelper;
	
	/**
	 * Both lists are filled in the same tab order (default, price, popular, distance), so index i
	 * in one matches index i in the other. selectTab relies on that.
	 */
	private List<TextView> tabTextViews = new ArrayList<TextView>();
	private List<ImageView> tabIndicators = new ArrayList<ImageView>();
	private int priceType;
	public PageInfo pageInfo;
	
	EditText searchEdit;
	
	/* 以下的搜索条件 */
	private String longitude = "119.29072";// 默认值
	private String latitude = "26.060749";// 默认值
	private String cityId = "2";// 当前选择的城市ID
	private String priceMin = "";
	private String priceMax = "";
	/**
	 * sortKey and sortOrder are kept so that later loads (the next page, a keyword search) reuse
	 * the last tab's sort. sortOrder stays 0 until a tab is tapped.
	 */
	String sortKey = "";
	int sortOrder = 0;
	
	private MKAddrInfo currentAddress;
	/**
	 * Holds every page loaded so far. Item clicks index into it.
	 */
	private List<ScenicInfo> scenicList = new ArrayList<ScenicInfo>();

//------------------------app life------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotellist_activity);
		
		/* 获取 传递对象 */
		String goal = getIntent().getStringExtra("KEY_OBJ");
		// Overwrites the default "2". getStringExtra gives null when the extra is missing.
		cityId = getIntent().getStringExtra("flag");
		// Each bracket becomes bounds as strings, and an empty string means no bound. For example,
		// 2 gives 151 to 300, 6 gives only a minimum of 1000, and 0 or any value outside 1 to 6
		// leaves both empty.
		priceType = getIntent().getIntExtra("price_type", 0);
		
		/* 修改 搜索条件 */
		if (priceType == 0) {

		} else if (priceType == 1) {
			priceMax = "150";
		} else if (priceType == 2) {
			priceMin = "151";
			priceMax = "300";
		} else if (priceType == 3) {
			priceMin = "301";
			priceMax = "450";
		} else if (priceType == 4) {
			priceMin = "451";
			priceMax = "600";
		} else if (priceType == 5) {
			priceMin = "601";
			priceMax = "1000";
		} else if (priceType == 6) {
			priceMin = "1000";
		}

		tabIndicator1 = (ImageView) findViewById(R.id.iv1);
		tabIndicator2 = (ImageView) findViewById(R.id.iv2);
		tabIndicator3 = (ImageView) findViewById(R.id.iv3);
		tabIndicator4 = (ImageView) findViewById(R.id.iv4);

		tabIndicators.add(tabIndicator1);
		tabIndicators.add(tabIndicator2);
		tabIndicators.add(tabIndicator3);
		tabIndicators.add(tabIndicator4);

		tabTextViews.clear();
		// 默认顺序
		tabDefault = (TextView) findViewById(R.id.tv1);
		tabDefault.setOnClickListener(this);
		tabTextViews.add(tabDefault);

		// 价格
		tabPrice = (TextView) findViewById(R.id.tv2);
		tabPrice.setOnClickListener(this);
		tabTextViews.add(tabPrice);

		// 热门
		tabPopular = (TextView) findViewById(R.id.tv3);
		tabPopular.setOnClickListener(this);
		tabTextViews.add(tabPopular);

		// 距离
		tabDistance = (TextView) findViewById(R.id.tv4);
		tabDistance.setOnClickListener(this);
		tabTextViews.add(tabDistance);
		
		// 搜索
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.setOnEditorActionListener(new ListSearchEditorListener(this));
		
		// list view
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ScenicAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		loadMoreHelper = new ListFooter(this, listView);
		loadMoreHelper.setHidden(true);
		
		// Read once here. loadHotels then uses it for the coordinates of every request.
		currentAddress = AddressHolder.getInstance().getAddrInfo();
		
		if(!TextUtils.isEmpty(goal)){
			searchEdit.setText(goal);
		}
		
		// First load: no sort key, sortOrder still 0, page 1, and no tab highlighted.
		loadHotels("", 1);
	}

	@Override
	public void onClick(View v) {// 排序
		Log.d("appdev", "msg-----------");
		switch (v.getId()) {
		case R.id.tv1:// 默认
			// Each tab highlights itself, sets the sort key and direction, and restarts at page 1,
			// so onResponse clears the old rows.
			selectTab(0);
			sortKey = "";
			sortOrder = 1;
			loadHotels(sortKey, 1);
			break;
		case R.id.tv2:// 价格
			selectTab(1);
			sortKey = "SE_RPRICE";
			sortOrder = 0;
			loadHotels(sortKey, 1);
			break;
		case R.id.tv3:// 热门
			selectTab(2);
			sortKey = "SE_POPULAR";
			sortOrder = 1;
			loadHotels(sortKey, 1);
			
			break;
		case R.id.tv4:// 距离
			selectTab(3);
			sortKey = "DISTANCE";
			sortOrder = 0;
			loadHotels(sortKey, 1);
			
			break;
		default:
			break;
		}
	}

	/**
	 * 网络请求
	 */
	void loadHotels(String orderway, int page) {
		// Coordinates are held as micro-degrees. Dividing by 1e6 turns 26060749 into "26.060749".
		if(currentAddress!=null){
			latitude = currentAddress.geoPt.getLatitudeE6() / 1e6 + "";
			longitude = currentAddress.geoPt.getLongitudeE6() / 1e6 + "";
			
		}
		
		// The orderway argument is sent as the sort key, while sortOrder is read from the field.
		TravelApi.searchHotels(this, searchEdit.getText().toString().trim(), cityId,priceMin,priceMax, longitude, latitude, orderway,sortOrder, page, this);
	}

	// -------------------------选中对应状态---------------------------

	private void selectTab(int position) {
		// Colours the tab at position green and shows its indicator. All other tabs turn black and
		// their indicators become INVISIBLE, which keeps their space.
		for (int i = 0; i < tabTextViews.size(); i++) {
			if (position == i) {// 设置 被选择的状态
				tabTextViews.get(i).setTextColor(
						getResources().getColor(R.color.text_green));
				tabIndicators.get(i).setVisibility(View.VISIBLE);
				Log.d("appdev", "------current" + position);
			} else {
				tabTextViews.get(i).setTextColor(
						getResources().getColor(R.color.black));
				tabIndicators.get(i).setVisibility(View.INVISIBLE);
			}
		}
	}

	// event----------------
	@Override
	public final void onResponse(Object response, int type) {
		if(response != null){
			HotelListResponse hotelListResponse = (HotelListResponse) response;
			// Kept for onItemClick, which asks for CurrentPageNumber + 1.
			pageInfo = hotelListResponse.pageInfo;
			// Page 1 means a fresh search, so earlier results are dropped, while later pages
			// append. For example, page 1 with 10 rows and then page 2 with 10 rows leaves 20.
			if(pageInfo.CurrentPageNumber == 1){
				scenicList.clear();
			}
			
			scenicList.addAll(hotelListResponse.hotelList);
			adapter.setScenics(scenicList);
			
			// The footer shows only while more pages remain. Page 2 of 5 shows it; page 5 of 5
			// hides it.
			if (pageInfo.CurrentPageNumber < pageInfo.TotalPage ) {
				loadMoreHelper.setHidden(false);
			} else {
				loadMoreHelper.setHidden(true);
			}
		}
		
	}

	/**
	 * Failures leave the list and the footer unchanged.
	 */
	@Override
	public final void onFailure(RequestCallback request, int requestCode) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d("appdev", position + "--");
		// A position equal to the item count is one past the last hotel, in the row after them. It
		// loads the next page with the current sort.
		if (position == adapter.getCount()) {
			loadHotels(sortKey, pageInfo.CurrentPageNumber + 1);
		} else {
			ScenicInfo info = scenicList.get(position);
			Intent intent = new Intent(HotelListActivity.this, HotelDetilsActivity.class);
			intent.putExtra("KEY_OBJ", info);
			startActivity(intent);
		}
	}
	
}
