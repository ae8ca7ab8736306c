/*
 * A list layout of nearby rescue entries, fetched in pages through TravelApi.getNearbyList with
 * category code "5" and the address held at construction. The first fetch waits for reset(), which
 * asks for page 1 only while rescues is empty. Each response goes to onSuccess, which rebuilds
 * rescues on page 1 or extends it and shows the load-more footer while pages remain. Taps on rows
 * open the rescue detail screen, and getPoints maps the same rows.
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
import com.yt.travel.bean.classity.responseBean.RescuesListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PointListLayout;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;
import com.yt.travel.view.homepage.rescue.RescueDetilsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页窗口的列表
 * <p>Description:首页窗口的列表 </p>
 */
public final class RescueListView extends PointListLayout {

    private int mode = 0;
    private MKAddrInfo addrInfo;
    private ListView listView;
    private ScenicAdapter adapter;
    public PageInfo pageInfo;
    private Context context;
    /**
     * Default coordinate strings, replaced in loadData when an address is held.
     */
    private String longitude = "119.29072";
    private String latitude = "26.060749";
    String keyword = "";
    private ListFooter loadMoreHelper;
    /**
     * Rows from every loaded page in list order; onItemClick and getPoints both read it.
     */
    private List<ScenicInfo> rescues = new ArrayList<ScenicInfo>();
    private List<GeoPointBean> points = new ArrayList<GeoPointBean>();

    public RescueListView(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        // The address snapshot is taken once and reused by every later page request.
        addrInfo = AddressHolder.getInstance().getAddrInfo();
        LayoutInflater.from(getContext()).inflate(R.layout.rescue_activity,
                this, true);
        // The shared layout's title areas are hidden, so only the list shows.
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
        // A non-empty list is kept, so calling reset again does not repeat the request.
        if (CollectionUtil.isEmpty(rescues)) {
            loadData(1);
        }
    }

    private void loadData(int page) {
        if (addrInfo != null) {
            // E6 values divided by 1e6; for example, 26060749 becomes 26.060749 and is sent as
            // "26.060749".
            latitude = addrInfo.geoPt.getLatitudeE6() / 1e6 + "";
            longitude = addrInfo.geoPt.getLongitudeE6() / 1e6 + "";
        }
        // The keyword stays "" and the category code "5"; only the page changes.
        TravelApi.getNearbyList(context, "", longitude, latitude, "5", page,
                RescuesListResponse.class, this);
    }

    @Override
    public final void onSuccess(Object data, int id) {
        if (data != null) {
            RescuesListResponse rescuesListResponse = (RescuesListResponse) data;
            pageInfo = rescuesListResponse.pageInfo;
            // Page 1 replaces the rows and other pages append. The footer shows while
            // CurrentPageNumber is below TotalPage, so page 3 of 4 shows it and page 4 of 4 hides
            // it.
            if (pageInfo.CurrentPageNumber == 1) {
                rescues.clear();
            }
            rescues.addAll(rescuesListResponse.RescueList);
            adapter.setScenics(rescues);
            if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
                loadMoreHelper.setHidden(false);
            } else {
                loadMoreHelper.setHidden(true);
            }
        }
    }

    /**
     * Failures are ignored, leaving rows and pageInfo unchanged.
     */
    @Override
    public final void onFailure(RequestCallback callback, int requestCode) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // 点击列表底部时加载下一页
        if (position == adapter.getCount()) {
            // Tapping the row at adapter.getCount(), one past the last item, requests
            // CurrentPageNumber + 1 from the last response; for example, after page 2 it asks for
            // page 3.
            loadData(pageInfo.CurrentPageNumber + 1);
        } else {
            ScenicInfo info = rescues.get(position);
            Intent intent = new Intent(context, RescueDetilsActivity.class);
            intent.putExtra("KEY_OBJ", info);
            // The detail screen reads this title extra; without it, the title would stay at the
            // layout default.
            intent.putExtra("title_class_name", "救援维修详情");
            context.startActivity(intent);
        }
    }

    @Override
    public final List<GeoPointBean> getPoints() {
        // Points are rebuilt from the listed rescues on each call, so rows from later pages and new
        // searches are on the map too.
        points.clear();
        if (!CollectionUtil.isEmpty(rescues)) {
            for (int i = 0; i < rescues.size(); i++) {
                if (TextUtils.isEmpty(rescues.get(i).SE_LONGITUDE + "")
                        || TextUtils.isEmpty(rescues.get(i).SE_DIMENSIONS + "")) {
                    // Rows with empty SE_LONGITUDE or SE_DIMENSIONS text are skipped.
                    continue;
                }
                // Unlike the hotel and scenic views, these points are built without a name label.
                GeoPointBean geoPointBean = new GeoPointBean(rescues.get(i).SE_LONGITUDE, rescues.get(i).SE_DIMENSIONS);
                points.add(geoPointBean);
            }
        }
        // The shared points list is returned and cleared on the next call, so earlier results
        // change with it.
        return points;
    }

}
