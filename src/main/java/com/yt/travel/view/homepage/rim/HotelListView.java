/*
 * A list layout of nearby hotels, loaded in pages from TravelApi.getNearbyList with category code
 * "2" and the held address. Nothing is fetched at construction. reset() fetches page 1 only while
 * the list is empty, and tapping the row after the last item fetches the next page. onSuccess
 * replaces hotels on page 1, appends on later pages and toggles the load-more footer. getPoints
 * turns the same list into map points, and item taps open the hotel detail screen.
 */
package com.yt.travel.view.homepage.rim;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.HotelListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PointListLayout;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;
import com.yt.travel.view.homepage.hotel.HotelDetilsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页窗口的列表
 */
public final class HotelListView extends PointListLayout {

    private int mode = 0;
    private MKAddrInfo addrInfo;
    private ListView listView;
    private ScenicAdapter adapter;
    public PageInfo pageInfo;
    private Context context;
    /**
     * Default coordinate strings, overwritten in loadData when an address is held.
     */
    private String longitude = "119.29072";
    private String latitude = "26.060749";
    String keyword = "";
    private ListFooter loadMoreHelper;
    /**
     * Rows from every loaded page; list positions index it directly, and getPoints reads it.
     */
    private List<ScenicInfo> hotels = new ArrayList<ScenicInfo>();
    private List<GeoPointBean> points = new ArrayList<GeoPointBean>();

    public HotelListView(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        // The address is captured once at construction and reused for every page.
        addrInfo = AddressHolder.getInstance().getAddrInfo();
        LayoutInflater.from(getContext()).inflate(R.layout.hotellist_activity,
                this, true);
        // The layout's title areas are hidden, leaving only the list.
        findViewById(R.id.activityTitleName).setVisibility(View.GONE);
        findViewById(R.id.lear_title).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listview);
        adapter = new ScenicAdapter(this.context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadMoreHelper = new ListFooter(this.context, listView);
        loadMoreHelper.setHidden(true);
    }

    @Override
    public final void reset() {
        // Only an empty list triggers a fetch, so repeated resets keep loaded pages instead of
        // refetching.
        if (CollectionUtil.isEmpty(hotels)) {
            loadData(1);
        }
    }

    private void loadData(int page) {
        if (addrInfo != null) {
            // For example, getLatitudeE6() of 31230416 divided by 1e6 gives 31.230416, sent as
            // "31.230416".
            latitude = addrInfo.geoPt.getLatitudeE6() / 1e6 + "";
            longitude = addrInfo.geoPt.getLongitudeE6() / 1e6 + "";
        }
        // The empty keyword and the code "2" are fixed; only the page varies between calls.
        TravelApi.getNearbyList(context, "", longitude, latitude, "2", page,
                HotelListResponse.class, this);
    }

    @Override
    public final void onSuccess(Object data, int id) {
        if (data != null) {
            HotelListResponse hotelListResponse = (HotelListResponse) data;
            pageInfo = hotelListResponse.pageInfo;
            // Page 1 clears the old rows and later pages append. The footer then shows while
            // CurrentPageNumber < TotalPage: page 1 of 2 shows it, and page 2 of 2 hides it.
            if (pageInfo.CurrentPageNumber == 1) {
                hotels.clear();
            }
            hotels.addAll(hotelListResponse.hotelList);
            adapter.setScenics(hotels);
            if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
                loadMoreHelper.setHidden(false);
            } else {
                loadMoreHelper.setHidden(true);
            }
        }
    }

    /**
     * A failed request changes nothing.
     */
    @Override
    public final void onFailure(RequestCallback callback, int requestCode) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // 点击列表底部时加载下一页
        if (position == adapter.getCount()) {
            // A position equal to adapter.getCount() is the row after the last item; the next page
            // number comes from pageInfo of an earlier response.
            loadData(pageInfo.CurrentPageNumber + 1);
        } else {
            ScenicInfo info = hotels.get(position);
            Intent intent = new Intent(context, HotelDetilsActivity.class);
            intent.putExtra("KEY_OBJ", info);
            // The detail activity is started from the view's context with the row under "KEY_OBJ"
            // and no title extra.
            context.startActivity(intent);
        }
    }

    @Override
    public final List<GeoPointBean> getPoints() {
        // Points are rebuilt from the listed hotels on each call, so rows from later pages and new
        // searches are on the map too.
        points.clear();
        if (!CollectionUtil.isEmpty(hotels)) {
            for (int i = 0; i < hotels.size(); i++) {
                // Rows whose SE_LONGITUDE or SE_DIMENSIONS text is empty are left off the map; the
                // other rows become points labelled with the hotel name.
                if (TextUtils.isEmpty(hotels.get(i).SE_LONGITUDE + "")
                        || TextUtils.isEmpty(hotels.get(i).SE_DIMENSIONS + "")) {
                    continue;
                }
                GeoPointBean geoPointBean = new GeoPointBean(
                        hotels.get(i).SE_LONGITUDE,
                        hotels.get(i).SE_DIMENSIONS, hotels.get(i).SE_NAME);
                points.add(geoPointBean);
            }
        }
        // The same list instance is returned each time and cleared on the next call, so a caller
        // holding it sees it change.
        return points;
    }

}
