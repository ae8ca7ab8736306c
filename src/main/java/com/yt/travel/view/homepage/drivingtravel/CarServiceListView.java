/*
 * Shows a pull-to-refresh list of news items from category "2" and pages through them, with a
 * footer row for more. The constructor loads page 1 at once, a pull to refresh calls execute to
 * reload page 1, and a footer tap in CarServiceItemClickListener calls loadPage with the next page
 * number. Each reply lands in onSuccess or onFailure; both stop the refresh indicator.
 */
package com.yt.travel.view.homepage.drivingtravel;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.NewInfo;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.responseBean.NewsListResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.view.custom.ActionCallback;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.PullToRefreshListView;
import com.yt.travel.view.homepage.adapter.StrategyAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CarServiceListView extends LinearLayout implements ResponseCallback<Object>, ActionCallback {

    /**
     * Paging state from the latest successful reply. It stays null until the first one arrives,
     * and the click listener reads it to work out the next page.
     */
    public PageInfo pageInfo;
    /**
     * Items from every page loaded so far, in load order. The click listener indexes into this
     * list directly.
     */
    public List<NewInfo> newsList = new ArrayList<NewInfo>();
    private PullToRefreshListView listView;
    Context context;
    StrategyAdapter adapter;
    private ListFooter footerController;

    public CarServiceListView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.type_listview, this, true);
        listView = (PullToRefreshListView) this.findViewById(android.R.id.list);
        listView.setOnRefreshListener(this);
        adapter = new StrategyAdapter(this.context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CarServiceItemClickListener(this));
        footerController = new ListFooter(this.context, listView);
        footerController.setHidden(true);

        loadPage(1);
    }

    @Override
    public void execute() {
        loadPage(1);
    }

    public void loadPage(int page) {
        TravelApi.getNewsList(context, "2", page, this);
    }

    @Override
    public void onFailure(RequestCallback error, int requestID) {
        listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object result, int requestID) {
        if (result != null) {
            NewsListResponse response = (NewsListResponse) result;

            pageInfo = response.pageInfo;
            // Page 1 (the first load or a refresh) replaces the list, and later pages are appended
            // to it.
            if (pageInfo.CurrentPageNumber == 1) {
                newsList.clear();
            }
            newsList.addAll(response.NewList);
            adapter.setStrategies(newsList);
            // The footer stays visible while more pages remain. With TotalPage 3, pages 1 and 2
            // show it and page 3 hides it.
            if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
                footerController.setHidden(false);
            } else {
                footerController.setHidden(true);
            }
        }
        // This runs for a null result as well, so the refresh indicator is stopped in every
        // successful case.
        listView.onRefreshComplete();
    }
}
