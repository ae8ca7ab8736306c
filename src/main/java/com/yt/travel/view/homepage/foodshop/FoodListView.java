/*
 * Lists food places as a PointListLayout page, either as a nearby list around the user's located
 * point or as a keyword search with four sort tabs, and pages through the results. loadData is the
 * single request path: the constructor, tab clicks, the search key via FoodSearchListener, reset
 * and the load-more row all call it. The response lands in onSuccess, which rebuilds or extends
 * scenics and drives the load-more footer. The same scenics list feeds the adapter, getPoints for
 * the map, and item clicks that open FoodDetilsActivity with flag 1.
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
import com.yt.travel.bean.classity.responseBean.FoodListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.config.AppConfig;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PointListLayout;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FoodListView extends PointListLayout implements View.OnClickListener {
    private Context context;
    /**
     * Filled in tab order by initViews, so index i in both lists names the same tab for
     * highlightTab.
     */
    private List<TextView> tabTexts = new ArrayList<TextView>();
    private List<ImageView> tabIndicators = new ArrayList<ImageView>();
    private TextView tabAll, tabPrice, tabPopular, tabLevel;
    private ImageView tabIndicator1, tabIndicator2, tabIndicator3,
	    tabIndicator4;
    private ScenicAdapter adapter;
    private ListFooter loadMoreController;
    private ListView listView;
    /**
     * Holds every loaded page in order; a page-1 response replaces it and later pages are
     * appended.
     */
    private List<ScenicInfo> scenics = new ArrayList<ScenicInfo>();
    /**
     * Set from each response and read by onItemClick to ask for the page after CurrentPageNumber.
     */
    public PageInfo pageInfo;
    EditText searchInput;
    /**
     * Taken from AddressHolder when the view is built and not refreshed afterwards, so later loads
     * reuse the same point.
     */
    private MKAddrInfo location;
    /**
     * A value equal to AppConfig.PAGE_LIMIT selects the nearby list and hides lear_title; any
     * other value uses the search request.
     */
    private int mode = 0;
    /**
     * Fallback coordinates are used until loadData finds a located address.
     */
    private String longitude = "119.29072";
    private String latitude = "26.060749";
    /**
     * Current sort column and direction, set by the tab clicks and reused by searches and
     * next-page loads.
     */
    String sortField = "";
    int sortType = 0;

    /**
     * Builds the search view and starts loading page 1 at once.
     */
    public FoodListView(Context context) {
	super(context);
	this.context = context;
	initViews();
	location = AddressHolder.getInstance().getAddrInfo();
	loadData(sortField, 1);
    }

    /**
     * Does not load; in nearby mode the first request waits for reset.
     */
    public FoodListView(Context context, int mode) {
	super(context);
	this.context = context;
	this.mode = mode;
	initViews();
	location = AddressHolder.getInstance().getAddrInfo();
    }

    @Override
    public void onFailure(RequestCallback task, int requestCode) {

    }

    private List<GeoPointBean> geoPoints = new ArrayList<GeoPointBean>();

    @Override
    public List<GeoPointBean> getPoints() {
	// The points are rebuilt from the listed scenics on each call, so they follow searches, tabs
	// and appended pages.
	geoPoints.clear();
	if (!CollectionUtil.isEmpty(scenics)) {
	    for (int i = 0; i < scenics.size(); i++) {
		// Entries whose longitude or SE_DIMENSIONS text is empty are skipped; the rest keep the
		// list order.
		if (!TextUtils.isEmpty(scenics.get(i).SE_LONGITUDE + "")
			&& !TextUtils.isEmpty(scenics.get(i).SE_DIMENSIONS
				+ "")) {
		    GeoPointBean geoPoint = new GeoPointBean(
			    scenics.get(i).SE_LONGITUDE,
			    scenics.get(i).SE_DIMENSIONS);
		    geoPoints.add(geoPoint);
		}
	    }
	}
	// The same list object is returned each time, so a reference kept by a caller is cleared and
	// refilled by the next call.
	return this.geoPoints;
    }

    @Override
    public void onSuccess(Object result, int callBackFrom) {
	if (null != result) {
	    FoodListResponse response = (FoodListResponse) result;
	    pageInfo = response.pageInfo;
	    // Page 1 starts a new result set, such as after a tab change or a new search, so older
	    // rows are dropped before the new ones are added.
	    if (pageInfo.CurrentPageNumber == 1) {
		scenics.clear();
	    }
	    scenics.addAll(response.FoodList);
	    adapter.setScenics(scenics);
	    // The footer stays visible while more pages exist: page 2 of 3 shows it, and page 3 of 3
	    // hides it.
	    if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
		loadMoreController.setHidden(false);
	    } else {
		loadMoreController.setHidden(true);
	    }
	}
    }

    void loadData(String sortField, int page) {
	// Located coordinates come in millionths of a degree, so 31230000 becomes "31.23"; without a
	// location the fallback strings are sent.
	if (location != null) {
	    latitude = (location.geoPt.getLatitudeE6() / 1e6) + "";
	    longitude = (location.geoPt.getLongitudeE6() / 1e6) + "";

	}
	// Nearby mode sends the fixed value "3" with no keyword and ignores sortField and sortType;
	// otherwise the trimmed search text and the current sort go with the request.
	if (mode == AppConfig.PAGE_LIMIT) {
	    TravelApi.getNearbyList(context, "", longitude, latitude,
		    "3", page, FoodListResponse.class, this);
	} else {
	    TravelApi.searchFood(context, searchInput.getText().toString().trim(),
		    longitude, latitude, sortField, sortType, page, this);
	}
    }

    @Override
    public void onClick(View v) {
	Log.d("foodshop", "msg-----------");
	switch (v.getId()) {
	// Each tab sets its sort and reloads from page 1, which clears scenics in onSuccess; only the
	// popularity tab uses sortType 1.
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

    /**
     * The chosen tab turns green with its indicator shown; every other tab turns black with its
     * indicator hidden but still taking space.
     */
    private void highlightTab(int current) {
	for (int i = 0; i < tabTexts.size(); i++) {
	    if (current == i) {
		tabTexts.get(i).setTextColor(
			getResources().getColor(R.color.text_green));
		tabIndicators.get(i).setVisibility(View.VISIBLE);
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

	searchInput.setOnEditorActionListener(new FoodSearchListener(this));
	// In nearby mode the lear_title view is removed from the layout.
	if (mode == AppConfig.PAGE_LIMIT) {
	    findViewById(R.id.lear_title).setVisibility(View.GONE);
	}
	listView = (ListView) this.findViewById(R.id.listview);
	adapter = new ScenicAdapter(context);
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(this);
	// The footer starts hidden until a response reports more pages.
	loadMoreController = new ListFooter(context, listView);
	loadMoreController.setHidden(true);
    }

    @Override
    public void reset() {
	// Loads only when nothing is listed yet and only in nearby mode, so resets after a successful
	// load send no new request.
	if (CollectionUtil.isEmpty(scenics) && mode == AppConfig.PAGE_LIMIT) {
	    loadData(sortField, 1);
	}
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
	    final int position, final long id) {
	// A position equal to the adapter count is one past the last item, the load-more row; after
	// page 2 it asks for page 3.
	if (position == adapter.getCount()) {
	    // 加载下一页
	    loadData(sortField, pageInfo.CurrentPageNumber + 1);
	} else {
	    ScenicInfo info = scenics.get(position);
	    // Food entries open the detail screen with flag 1, which there selects the food products
	    // URL and productType "2".
	    Intent intent = new Intent(context, FoodDetilsActivity.class);
	    intent.putExtra("KEY_OBJ", info);
	    intent.putExtra("title_class_name", "美食");
	    intent.putExtra("flag", 1);
	    context.startActivity(intent);
	}
    }
}
