/*
 * Lists highway service areas around the current position and pages through them, in the same way
 * as the gas station list. In nearby mode (type equal to AppConfig.PAGE_LIMIT) it sends a nearby
 * query; otherwise it runs a keyword search. Responses arrive in onSuccess, which fills the single
 * shopList that the adapter, item clicks and getPoints all read. A tap on the row after the last
 * entry requests the next page. A tap on an entry opens the shared detail screen.
 */
package com.yt.travel.view.homepage.gasstation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.HspeedResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.config.AppConfig;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PointListLayout;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ServiceAreaListView extends PointListLayout implements
		View.OnClickListener {
	private ScenicAdapter adapter;
	private List<ScenicInfo> shopList = new ArrayList<ScenicInfo>();
	public PageInfo pageInfo;
	private ListFooter loadMoreHelper;
	private ListView listView;
	private Context context;
	EditText searchEdit;
	private MKAddrInfo addrInfo;
	private int type = 0;
	/**
	 * Fallback coordinates, used only when AddressHolder had no address when this view was built.
	 */
	private String longitude = "119.29072";
	private String latitude = "26.060749";
	String keyword = "";
	private List<GeoPointBean> points = new ArrayList<GeoPointBean>();

	public ServiceAreaListView(Context context) {
		super(context);
		this.context = context;
		initViews();
		addrInfo = AddressHolder.getInstance().getAddrInfo();
		loadData(1);
	}

	/**
	 * Loads nothing by itself; reset() triggers the first request. type must be set before
	 * initViews so nearby mode hides the title bar.
	 */
	public ServiceAreaListView(Context context, int type) {
		super(context);
		this.context = context;
		this.type = type;
		addrInfo = AddressHolder.getInstance().getAddrInfo();
		initViews();
	}

	final void loadData(int currentPageNumber) {
		if (addrInfo != null) {
			// Converts the E6 integers to degree text, e.g. 119290720 / 1E6 gives "119.29072".
			latitude = addrInfo.geoPt.getLatitudeE6() / 1E6 + "";
			longitude = addrInfo.geoPt.getLongitudeE6() / 1E6 + "";
		}
		if (type == AppConfig.PAGE_LIMIT) {
			TravelApi.getNearbyList(context, "", longitude, latitude, "7",
					currentPageNumber, HspeedResponse.class, this);
		} else {
			// Sends whatever trimmed text is in the search box, possibly empty, with page numbers
			// counted from 1.
			TravelApi.searchStations(context, searchEdit.getText().toString().trim(),
					longitude, latitude, "2", currentPageNumber, this);
		}
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.gastation_activity,
				this, true);
		if (type == AppConfig.PAGE_LIMIT) {
			findViewById(R.id.lear_title)
			.setVisibility(View.GONE);
		}
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.setOnEditorActionListener(new ServiceAreaSearchListener(this));
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ScenicAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadMoreHelper = new ListFooter(context, listView);
		loadMoreHelper.setHidden(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void reset() {
		// Loads only while the list is empty, so results that are already paged in survive a
		// reset.
		if (CollectionUtil.isEmpty(shopList))
			loadData(1);
	}

	@Override
	public void onFailure(RequestCallback callback, int requestCode) {
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The position just past the last entry is the load-more row, which asks for the page
		// after the last one received.
		if (position == adapter.getCount()) {
			loadData(pageInfo.CurrentPageNumber + 1);
		} else {
			ScenicInfo data = shopList.get(position);
			// Service areas reuse the gas station detail screen; only the title extra differs.
			Intent detils = new Intent(context, GastationDetilsActivity.class);
			detils.putExtra("KEY_OBJ", data);
			detils.putExtra("title_class_name", "高速服务区");
			context.startActivity(detils);
		}
	}

	@Override
	public List<GeoPointBean> getPoints() {
		// Points are rebuilt from the listed entries on each call, so rows from later pages and
		// new searches are on the map too.
		points.clear();
		if (!CollectionUtil.isEmpty(shopList)) {
			for (int i = 0; i < shopList.size(); i++) {
				if (TextUtils.isEmpty(shopList.get(i).SE_LONGITUDE + "")
						|| TextUtils.isEmpty(shopList.get(i).SE_DIMENSIONS
								+ "")) {
					continue;
				}
				GeoPointBean point = new GeoPointBean(
						shopList.get(i).SE_LONGITUDE,
						shopList.get(i).SE_DIMENSIONS);
				points.add(point);
			}
		}
		return points;
	}

	@Override
	public void onSuccess(Object result, int id) {
		if (result == null)
			return;
		HspeedResponse response = (HspeedResponse) result;
		this.pageInfo = response.pageInfo;
		// A page-1 response replaces the list, for example after a new search, and any later page
		// is appended.
		if (pageInfo.CurrentPageNumber == 1) {
			shopList.clear();
		}
		shopList.addAll(response.ShopList);
		adapter.setScenics(shopList);
		// Shows the footer only while CurrentPageNumber is below TotalPage, e.g. 1 of 2 shows it
		// and 2 of 2 hides it.
		if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
			loadMoreHelper.setHidden(false);
		} else {
			loadMoreHelper.setHidden(true);
		}
	}
}
