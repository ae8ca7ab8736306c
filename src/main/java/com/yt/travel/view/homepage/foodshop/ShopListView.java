/*
 * Lists shops as a PointListLayout page, either as a nearby list around the located point or as a
 * keyword search with four sort tabs, with paging. All requests go through loadData, called from
 * the constructor, tab clicks, ShopSearchListener, reset and the load-more row. onSuccess then
 * rebuilds or extends shops and shows or hides the load-more footer. The shops list feeds the
 * adapter, the map points from getPoints, and item clicks that open FoodDetilsActivity with flag
 * 2.
 */
package com.yt.travel.view.homepage.foodshop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.ShopListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.config.AppConfig;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PointListLayout;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ShopListView extends PointListLayout implements
	View.OnClickListener {
    private Context context;
    private List<TextView> tabTexts = new ArrayList<TextView>();
    /**
     * Filled in tab order by initViews, so the text and indicator at the same index belong to one
     * tab.
     */
    private List<ImageView> tabIndicators = new ArrayList<ImageView>();
    private TextView tabAll, tabPrice, tabPopular, tabLevel;
    private ImageView tabIndicator1, tabIndicator2, tabIndicator3,
	    tabIndicator4;
    private ScenicAdapter adapter;
    private ListFooter loadMoreController;
    private ListView listView;
    /**
     * Replaced by each response; onItemClick adds one to its CurrentPageNumber to fetch the next
     * page.
     */
    public PageInfo pageInfo;
    /**
     * Every loaded page in order: a page-1 response replaces the content, later pages are
     * appended.
     */
    private List<ScenicInfo> shops = new ArrayList<ScenicInfo>();
    /**
     * Fallback coordinates are used until loadData finds a located address.
     */
    private String longitude = "119.29072";
    private String latitude = "26.060749";
    int sortType = 0;
    EditText searchInput;
    /**
     * Read from AddressHolder once, in the constructor; later loads keep using this point.
     */
    private MKAddrInfo location;
    /**
     * AppConfig.PAGE_LIMIT means the nearby list without lear_title; other values use the search
     * request.
     */
    private int mode = 0;
    /**
     * Sort column from the last tab click, passed into loadData together with sortType.
     */
    String sortField = "";

    /**
     * Builds the search view and requests page 1 straight away.
     */
    public ShopListView(Context context) {
	super(context);
	this.context = context;
	initViews();
	location = AddressHolder.getInstance().getAddrInfo();
	loadData(sortField, 1);
    }

    /**
     * Sends no request; a nearby list loads on the first reset.
     */
    public ShopListView(Context context, int mode) {
	super(context);
	this.context = context;
	this.mode = mode;
	location = AddressHolder.getInstance().getAddrInfo();
	initViews();
    }

    private List<GeoPointBean> geoPoints = new ArrayList<GeoPointBean>();

    @Override
    public List<GeoPointBean> getPoints() {
	// The points are rebuilt from the listed shops on each call, so they follow searches, tabs and
	// appended pages.
	geoPoints.clear();
	if (!CollectionUtil.isEmpty(shops)) {
	    for (int i = 0; i < shops.size(); i++) {
		// Only shops with non-empty longitude and SE_DIMENSIONS text become points, in list order.
		if (!TextUtils.isEmpty(shops.get(i).SE_LONGITUDE + "")
			&& !TextUtils.isEmpty(shops.get(i).SE_DIMENSIONS + "")) {
		    GeoPointBean geoPoint = new GeoPointBean(
			    shops.get(i).SE_LONGITUDE,
			    shops.get(i).SE_DIMENSIONS);
		    geoPoints.add(geoPoint);
		}
	    }
	}
	// The same list object is returned each call and refilled, so earlier references see the new
	// contents.
	return this.geoPoints;
    }

    @Override
    public void onFailure(RequestCallback task, int requestCode) {

    }

    @Override
    public void onSuccess(Object result, int callBackFrom) {
	if (null != result) {
	    ShopListResponse response = (ShopListResponse) result;
	    pageInfo = response.pageInfo;
	    // A page-1 response follows a new search or tab change, so the earlier shops are cleared
	    // before adding.
	    if (pageInfo.CurrentPageNumber == 1) {
		shops.clear();
	    }
	    shops.addAll(response.ShopList);
	    adapter.setScenics(shops);
	    // With TotalPage 4, pages 1 to 3 keep the footer shown and page 4 hides it.
	    if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
		loadMoreController.setHidden(false);
	    } else {
		loadMoreController.setHidden(true);
	    }
	}
    }

    @Override
    public void onClick(View v) {
	Log.d("foodshop", "msg-----------");
	switch (v.getId()) {
	// Every tab restarts at page 1 with its own sort; only SE_POPULAR uses sortType 1.
	case R.id.tv1:
	    highlightTab(0);
	    sortField = "";
	    sortType = 0;
	    loadData(sortField, 1);
	    break;
	case R.id.tv2:
	    // 人均
	    highlightTab(1);
	    sortField = "SE_RPRICE";
	    sortType = 0;
	    loadData(sortField, 1);
	    break;
	case R.id.tv3:
	    highlightTab(2);
	    sortField = "SE_POPULAR";
	    sortType = 1;
	    loadData(sortField, 1);
	    break;
	case R.id.tv4:
	    highlightTab(3);
	    sortField = "SE_LEVELS";
	    sortType = 0;
	    loadData(sortField, 1);
	    break;
	default:
	    break;
	}
    }

    void loadData(String sortField, int page) {
	// E6 values are divided by a million, so 31230000 becomes "31.23"; with no location the
	// fallback strings stay.
	if (location != null) {
	    latitude = (location.geoPt.getLatitudeE6() / 1e6) + "";
	    longitude = (location.geoPt.getLongitudeE6() / 1e6) + "";

	}
	// Nearby mode sends the fixed value "4" without keyword or sort; search mode sends the trimmed
	// search text and the current sort.
	if (mode == AppConfig.PAGE_LIMIT) {
	    TravelApi.getNearbyList(context, "", longitude, latitude,
		    "4", page, ShopListResponse.class, this);
	} else {
	    TravelApi.searchShop(context, searchInput.getText().toString().trim(),
		    longitude, latitude, sortField, sortType, page, this);
	}
    }

    /**
     * The tab at index current turns green with a visible indicator; all others turn black with
     * their indicators invisible, keeping their space.
     */
    private void highlightTab(int current) {
	for (int i = 0; i < tabTexts.size(); i++) {
	    if (current == i) {
		tabTexts.get(i).setTextColor(
			getResources().getColor(R.color.text_green));
		tabIndicators.get(i).setVisibility(View.VISIBLE);
		Log.d("foodshop", "------current" + current);
	    } else {
		tabTexts.get(i).setTextColor(
			getResources().getColor(R.color.black));
		tabIndicators.get(i).setVisibility(View.INVISIBLE);
	    }
	}
    }

    private void initViews() {
	LayoutInflater.from(getContext()).inflate(
		R.layout.food_shopping_activity, this, true);
	tabIndicator1 = (ImageView) findViewById(R.id.iv1);
	tabIndicator2 = (ImageView) findViewById(R.id.iv2);
	tabIndicator3 = (ImageView) findViewById(R.id.iv3);
	tabIndicator4 = (ImageView) findViewById(R.id.iv4);
	tabIndicators.add(tabIndicator1);
	tabIndicators.add(tabIndicator2);
	tabIndicators.add(tabIndicator3);
	tabIndicators.add(tabIndicator4);
	tabTexts.clear();
	tabAll = (TextView) findViewById(R.id.tv1);
	tabAll.setOnClickListener(this);
	tabTexts.add(tabAll);
	tabPrice = (TextView) findViewById(R.id.tv2);
	tabPrice.setOnClickListener(this);
	tabTexts.add(tabPrice);
	tabPopular = (TextView) findViewById(R.id.tv3);
	tabPopular.setOnClickListener(this);
	tabTexts.add(tabPopular);
	tabLevel = (TextView) findViewById(R.id.tv4);
	tabLevel.setOnClickListener(this);
	tabTexts.add(tabLevel);
	searchInput = (EditText) findViewById(R.id.et_search);
	searchInput.setOnEditorActionListener(new ShopSearchListener(this));
	// Nearby mode removes lear_title from the layout.
	if (mode == AppConfig.PAGE_LIMIT) {
	    findViewById(R.id.lear_title).setVisibility(View.GONE);
	}
	listView = (ListView) this.findViewById(R.id.listview);
	adapter = new ScenicAdapter(context);
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(this);
	// Hidden until onSuccess sees more pages.
	loadMoreController = new ListFooter(context, listView);
	loadMoreController.setHidden(true);
    }

    @Override
    public void reset() {
	// Fetches only when nothing is loaded yet and only in nearby mode, at the located point.
	if (CollectionUtil.isEmpty(shops) && mode == AppConfig.PAGE_LIMIT) {
	    loadData(sortField, 1);
	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
	// The load-more row sits one past the last item, at the adapter count; clicking it after page
	// 1 asks for page 2.
	if (position == adapter.getCount()) {
	    loadData(sortField, pageInfo.CurrentPageNumber + 1);
	} else {
	    ScenicInfo info = shops.get(position);
	    // Shop entries open the detail screen with flag 2, which there selects the shop products
	    // URL and productType "4".
	    Intent intent = new Intent(context, FoodDetilsActivity.class);
	    intent.putExtra("KEY_OBJ", info);
	    intent.putExtra("title_class_name", "购物");
	    intent.putExtra("flag", 2);
	    context.startActivity(intent);
	}
    }
}
