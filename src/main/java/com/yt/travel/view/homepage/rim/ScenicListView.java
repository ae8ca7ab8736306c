/*
 * A list layout of nearby scenic entries, paged through TravelApi.getNearbyList with category code
 * "1". Unlike the other list views, its constructor already requests page 1, so reset() refetches
 * only if that first load left scenics empty. onSuccess rebuilds scenics on page 1, appends later
 * pages and toggles the load-more footer. Row taps open the scenic detail screen, and getPoints
 * maps the same rows.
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
import com.yt.travel.bean.classity.responseBean.ScenicListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PointListLayout;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;
import com.yt.travel.view.homepage.scenic.ScenicDetilsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页窗口的列表
 * <p>Description: 首页窗口的列表</p>
 */
public final class ScenicListView extends PointListLayout {

    private int mode = 0;
    private Context context;
    /**
     * Default coordinate strings, used until loadData finds an address.
     */
    private String longitude = "119.29072";
    private String latitude = "26.060749";
    private ListFooter loadMoreHelper;
    private ScenicAdapter adapter;
    private MKAddrInfo addrInfo;
    public PageInfo pageInfo;
    private ListView listView;
    /**
     * Rows from all loaded pages in list order, read by onItemClick and getPoints.
     */
    private List<ScenicInfo> scenics = new ArrayList<ScenicInfo>();
    private List<GeoPointBean> points = new ArrayList<GeoPointBean>();

    public ScenicListView(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        LayoutInflater.from(getContext()).inflate(R.layout.scenic_sport_activity, this, true);
        findViewById(R.id.activityTitleName).setVisibility(View.GONE);
        findViewById(R.id.lear_title).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listview);
        adapter = new ScenicAdapter(this.context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadMoreHelper = new ListFooter(this.context, listView);
        loadMoreHelper.setHidden(true);
        // The address must be read before loadData below, which converts it into the request
        // coordinates.
        addrInfo = AddressHolder.getInstance().getAddrInfo();
        loadData(1);
    }

    @Override
    public final void reset() {
        // Only an empty list is refetched, for example when the constructor's request failed or
        // returned no rows.
        if (CollectionUtil.isEmpty(scenics)) {
            loadData(1);
        }
    }

    private void loadData(int page) {
        if (addrInfo != null) {
            // Dividing the E6 integer by 1e6 gives degrees; for example, 119290720 becomes
            // "119.29072".
            latitude = addrInfo.geoPt.getLatitudeE6() / 1e6 + "";
            longitude = addrInfo.geoPt.getLongitudeE6() / 1e6 + "";
        }
        // Only the page number varies; the keyword is "" and the category code "1".
        TravelApi.getNearbyList(context, "", longitude, latitude, "1", page, ScenicListResponse.class, this);
    }

    @Override
    public final void onSuccess(Object data, int id) {
        if (data != null) {
            ScenicListResponse scenicListResponse = (ScenicListResponse) data;
            pageInfo = scenicListResponse.pageInfo;
            // Page 1 resets the rows and later pages append. The footer stays visible until
            // CurrentPageNumber reaches TotalPage, so page 1 of 3 shows it and page 3 of 3 hides
            // it.
            if (pageInfo.CurrentPageNumber == 1) {
                scenics.clear();
            }
            scenics.addAll(scenicListResponse.scenicList);
            adapter.setScenics(scenics);
            if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
                loadMoreHelper.setHidden(false);
            } else {
                loadMoreHelper.setHidden(true);
            }
        }
    }

    /**
     * Failures are dropped, so the last loaded state remains.
     */
    @Override
    public final void onFailure(RequestCallback callback, int requestCode) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击列表底部时加载下一页
        if (position == adapter.getCount()) {
            // The row at adapter.getCount() sits after the last item and requests the page after
            // pageInfo.CurrentPageNumber; for example, 1 becomes 2.
            loadData(pageInfo.CurrentPageNumber + 1);
        } else {
            ScenicInfo info = scenics.get(position);
            Intent intent = new Intent(context, ScenicDetilsActivity.class);
            intent.putExtra("KEY_OBJ", info);
            // The scenic detail screen is started from the view's context with the row under
            // "KEY_OBJ" and no title extra.
            context.startActivity(intent);
        }
    }

    @Override
    public final List<GeoPointBean> getPoints() {
        // Points are rebuilt from the listed scenics on each call, so rows from later pages and new
        // searches are on the map too.
        points.clear();
        if (!CollectionUtil.isEmpty(scenics)) {
            for (int i = 0; i < scenics.size(); i++) {
                // A row whose SE_LONGITUDE or SE_DIMENSIONS text is empty is skipped; others
                // become points labelled with SE_NAME.
                if (TextUtils.isEmpty(scenics.get(i).SE_LONGITUDE + "")
                        || TextUtils.isEmpty(scenics.get(i).SE_DIMENSIONS + "")) {
                    continue;
                }
                GeoPointBean geoPointBean = new GeoPointBean(scenics.get(i).SE_LONGITUDE, scenics.get(i).SE_DIMENSIONS, scenics.get(i).SE_NAME);
                points.add(geoPointBean);
            }
        }
        // The returned list is the shared field, cleared and refilled on every call.
        return points;

    }

}
