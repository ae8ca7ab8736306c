/*
 * Shows a pull-to-refresh list of category "1" items through a travel-line adapter of type 1. Page
 * 1 loads in the constructor and again on every refresh through execute. Footer taps in
 * DrivingItemClickListener call loadPage with the next page. Replies arrive in onSuccess, which
 * builds up newsList and toggles the footer, or in onFailure; both end the refresh animation.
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
import com.yt.travel.view.homepage.adapter.TravelLineAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DrivingListView extends LinearLayout implements
		ResponseCallback<Object>, ActionCallback {

	/**
	 * Latest paging state. It is null until a reply succeeds, and the click listener reads
	 * CurrentPageNumber from it.
	 */
	public PageInfo pageInfo;
	public List<NewInfo> newsList = new ArrayList<NewInfo>();
	private PullToRefreshListView listView;
	Context context;
	/**
	 * Set to 1 in the constructor before the adapter is built, so the adapter gets type 1 and not
	 * -1.
	 */
	private int viewType = -1;
	TravelLineAdapter adapter;

	private ListFooter footerController;

	public DrivingListView(Context context) {
		super(context);
		this.context = context;
		viewType = 1;
		LayoutInflater.from(getContext()).inflate(R.layout.type_listview, this,
				true);
		listView = (PullToRefreshListView) this.findViewById(android.R.id.list);
		listView.setOnRefreshListener(this);
		adapter = new TravelLineAdapter(this.context, viewType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DrivingItemClickListener(this));
		footerController = new ListFooter(this.context, listView);
		footerController.setHidden(true);
		loadPage(1);
	}

	@Override
	public void execute() {
		loadPage(1);
	}

	public void loadPage(int page) {
		// Requests one page of category "1". The reply returns through this object's own
		// callbacks.
		TravelApi.getNewsList(context, "1", page, this);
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
			// A first-page reply clears the list so a refresh does not duplicate items, while
			// other pages are appended.
			if (pageInfo.CurrentPageNumber == 1) {
				newsList.clear();
			}
			newsList.addAll(response.NewList);
			adapter.setItems(newsList);
			// Shows the footer only while CurrentPageNumber is below TotalPage. For example, page
			// 2 of 4 shows it and page 4 of 4 hides it.
			if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
				footerController.setHidden(false);
			} else {
				footerController.setHidden(true);
			}
		}
		// Called whether or not the result was null, so the pull indicator always finishes.
		listView.onRefreshComplete();
	}

}
