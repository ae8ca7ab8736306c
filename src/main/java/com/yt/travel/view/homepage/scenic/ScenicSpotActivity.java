/*
 * Lists scenic spots found by keyword search, one page at a time, with four tabs that choose the
 * sort. loadPage reads the search text, sortField and sortOrder each time it runs. Tab clicks and
 * the search box therefore set that shared state and then request page 1, while the footer row
 * reuses the same state to request the next page. onResponse replaces the list on page 1, appends
 * on later pages, and shows the footer only while pages remain. Tapping a listed spot opens
 * ScenicDetilsActivity with its ScenicInfo under "KEY_OBJ".
 */
package com.yt.travel.view.homepage.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.ScenicListResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScenicSpotActivity extends BaseActivity 
implements OnItemClickListener {
	private ListView listView;
	private ScenicAdapter adapter;
	public PageInfo pageInfo;
	/**
	 * This stays 0 until a tab is tapped. The first load in onCreate therefore sends sortField ""
	 * with order 0, while the first tab sends "" with order 1.
	 */
	private int sortOrder;
	private String sortField = "";
	/**
	 * Holds every page loaded for the current query. The adapter is given this same list, and row
	 * positions index into it.
	 */
	private List<ScenicInfo> scenicList = new ArrayList<ScenicInfo>();
	
	EditText searchInput;

	@Override
	public void onClick(View v) {
		Log.d("tester", "msg-----------");
		switch (v.getId()) {
		case R.id.iv_search:
			// With an empty search box the search icon does nothing, while the tab taps below
			// reload even when there is no text.
			if (!TextUtils.isEmpty(searchInput.getText())) {
				loadPage(1);
			}
			break;

		// Each tab sets a sort field and order, highlights its own index through selectTab and
		// restarts at page 1. Of the four tabs, the price tab is the one that sends order 0.
		case R.id.tv1:
			sortField = "";
			sortOrder = 1;
			selectTab(0);
			loadPage(1);
			break;
		case R.id.tv2:
			sortField = "SE_RPRICE";
			sortOrder = 0;
			selectTab(1);
			loadPage(1);
			break;
		case R.id.tv3:
			sortField = "SE_POPULAR";
			sortOrder = 1;
			selectTab(2);
			loadPage(1);
			break;
		case R.id.tv4:
			sortField = "SE_LEVELS";
			sortOrder = 1;
			selectTab(3);
			loadPage(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Example: after tapping the price tab with "lake" typed, loadPage(2) sends "lake",
	 * "SE_RPRICE", 0 and 2, and the reply goes to onResponse.
	 */
	private void loadPage(int pageIndex) {
		TravelApi.searchScenics(this, searchInput.getText().toString().trim(),
				sortField, sortOrder, pageIndex, this);
	}

	/**
	 * Both lists are filled in tab order in onCreate, so index i in each refers to the same tab,
	 * and selectTab treats them as pairs.
	 */
	private List<TextView> tabTextViews = new ArrayList<TextView>();
	private List<ImageView> tabIndicators = new ArrayList<ImageView>();
	private TextView tabTextView1;
	private TextView tabTextView2;
	private TextView tabTextView3;
	private TextView tabTextView4;
	private ImageView tabIndicator1;
	private ImageView tabIndicator2;
	private ImageView tabIndicator3;
	private ImageView tabIndicator4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenic_sport_activity);
		tabIndicator1 = (ImageView) findViewById(R.id.iv1);
		tabIndicator2 = (ImageView) findViewById(R.id.iv2);
		tabIndicator3 = (ImageView) findViewById(R.id.iv3);
		tabIndicator4 = (ImageView) findViewById(R.id.iv4);
		tabIndicators.add(tabIndicator1);
		tabIndicators.add(tabIndicator2);
		tabIndicators.add(tabIndicator3);
		tabIndicators.add(tabIndicator4);
		tabTextViews.clear();
		tabTextView1 = (TextView) findViewById(R.id.tv1);
		tabTextView1.setOnClickListener(this);
		tabTextViews.add(tabTextView1);
		tabTextView2 = (TextView) findViewById(R.id.tv2);
		tabTextView2.setOnClickListener(this);
		tabTextViews.add(tabTextView2);
		tabTextView3 = (TextView) findViewById(R.id.tv3);
		tabTextView3.setOnClickListener(this);
		tabTextViews.add(tabTextView3);
		tabTextView4 = (TextView) findViewById(R.id.tv4);
		tabTextView4.setOnClickListener(this);
		tabTextViews.add(tabTextView4);
		searchInput = (EditText) findViewById(R.id.et_search);
		initViews();
		// The keyword is placed in the box before the first loadPage, so the first request already
		// searches for it.
		String keyword = getIntent().getStringExtra("KEY_OBJ");
		initViews();
		if (!TextUtils.isEmpty(keyword)) {
			searchInput.setText(keyword);
		}
		loadPage(1);
	}

	private void initViews() {
		findViewById(R.id.iv_search).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ScenicAdapter( this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		footerHelper = new ListFooter( this, listView);
		// The footer stays hidden until a response reports more pages than the current one.
		footerHelper.setHidden(true);
		searchInput = (EditText) findViewById(R.id.et_search);
		searchInput.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The search action is consumed even when the box is empty. Any other action
				// returns false and is passed on.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (!TextUtils.isEmpty(searchInput.getText())) {
						loadPage(1);
					}
					return true;
				}
				return false;
			}
		});
	}

	private ListFooter footerHelper;

	/**
	 * Walks every tab once. Index current gets green text and a visible indicator, and all others
	 * get black text and an invisible indicator.
	 */
	private void selectTab(int current) {
		for (int i = 0; i < tabTextViews.size(); i++) {
			if (current == i) {
				tabTextViews.get(i).setTextColor(
						getResources().getColor(R.color.text_green));
				tabIndicators.get(i).setVisibility(View.VISIBLE);
				Log.d("tester", "------current" + current);
				continue;
			}
			tabTextViews.get(i).setTextColor(
					getResources().getColor(R.color.black));
			tabIndicators.get(i).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onResponse(Object response, int requestCode) {
		if (null != response) {
			ScenicListResponse scenicListResponse = (ScenicListResponse) response;
			pageInfo = scenicListResponse.pageInfo;
			// Page 1 starts a new result set. Example: page 1 with 10 spots followed by page 2
			// with 10 spots leaves 20 items.
			if (pageInfo.CurrentPageNumber == 1) {
				scenicList.clear();
			}
			scenicList.addAll(scenicListResponse.scenicList);
			Log.d("tester", scenicList.size() + "---size---");
			adapter.setScenics(scenicList);
			// Example: page 2 of 3 shows the footer, while page 3 of 3 hides it, so no further
			// page can be requested.
			if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
				footerHelper.setHidden(false);
			} else {
				footerHelper.setHidden(true);
			}
		}

	}

	/**
	 * A failed request leaves the list, pageInfo and the footer as they were.
	 */
	@Override
	public final void onFailure(RequestCallback task, int requestCode) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Log.d("tester", position + "--");
		// A position past the listed items requests the next page
		if (position >= adapter.getCount()) {
			// Example: with 10 adapter items positions 10 and 11 (the two footer rows that
			// initViews adds) land here, asking for CurrentPageNumber + 1. pageInfo is set only by
			// a response.
			loadPage(pageInfo.CurrentPageNumber + 1);
		} else {
			// The adapter was given scenicList, so any position below its count indexes this same
			// list.
			ScenicInfo scenicInfo = scenicList.get(position);
			Intent intent = new Intent(this, ScenicDetilsActivity.class);
			intent.putExtra("KEY_OBJ", scenicInfo);
			startActivity(intent);
		}

	}
}
