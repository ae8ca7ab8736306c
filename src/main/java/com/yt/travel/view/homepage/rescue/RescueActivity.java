/*
 * Shows a paged list of rescue entries near the held address, sorted by the chosen tab and
 * filtered by the search box. onCreate wires three tabs, the search box and the list, then
 * requests page 1. Tab clicks and the keyboard search also restart at page 1, while tapping the
 * row after the last item asks for the next page. Every request reports back to onSuccess, which
 * rebuilds or extends rescueList and shows the load-more footer while pages remain. The sort
 * fields, location, pageInfo and rescueList are shared by all of these paths.
 */
package com.yt.travel.view.homepage.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.bean.classity.responseBean.RescuesListResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.homepage.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 救援维修列表
 *
 */
public class RescueActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView tabView1, tabView2, tabView3;
	private ImageView tabIcon1, tabIcon2, tabIcon3;
	private List<TextView> tabViews = new ArrayList<TextView>();
	private List<ImageView> tabIcons = new ArrayList<ImageView>();
	private ListView listView;
	private ScenicAdapter adapter;
	EditText searchEdit;
	private MKAddrInfo location;
	/**
	 * Paging info from the latest response. onItemClick reads CurrentPageNumber from it to ask for
	 * the next page, so it is null until the first response arrives.
	 */
	public PageInfo pageInfo;
	/**
	 * Default coordinate strings sent when AddressHolder has no address; loadData overwrites both
	 * once an address is present.
	 */
	private String longitude = "119.29072";
	private String latitude = "26.060749";
	private ListFooter loadMoreHelper;
	/**
	 * sortField and sortType hold the last tab choice, so next-page loads and the keyboard search
	 * send the same values.
	 */
	String sortField = "";
	int sortType = 0;// 排序类型0=距离排序1=人气排序
	/**
	 * Rows gathered across all loaded pages; list positions index it directly, which onItemClick
	 * relies on.
	 */
	private List<ScenicInfo> rescueList = new ArrayList<ScenicInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rescue_activity);
		tabIcon1 = (ImageView) findViewById(R.id.iv1);
		tabIcon2 = (ImageView) findViewById(R.id.iv2);
		tabIcon3 = (ImageView) findViewById(R.id.iv3);
		// tabIcons and tabViews are filled in the same order, so an index from 0 to 2 in
		// highlightTab names one tab and its marker icon.
		tabIcons.add(tabIcon1);
		tabIcons.add(tabIcon2);
		tabIcons.add(tabIcon3);

		tabViews.clear();
		tabView1 = (TextView) findViewById(R.id.tv1);
		tabView1.setOnClickListener(this);
		tabViews.add(tabView1);

		tabView2 = (TextView) findViewById(R.id.tv2);
		tabView2.setOnClickListener(this);
		tabViews.add(tabView2);

		tabView3 = (TextView) findViewById(R.id.tv3);
		tabView3.setOnClickListener(this);
		tabViews.add(tabView3);
		searchEdit = (EditText) findViewById(R.id.et_search);
	    // The listener calls back into loadData with the current sortField, so a search keeps the
	    // active tab's sort.
	    searchEdit.setOnEditorActionListener(new RescueSearchListener(RescueActivity.this));
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ScenicAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadMoreHelper = new ListFooter(RescueActivity.this, listView);
		loadMoreHelper.setHidden(true);
		// The address is read once here; later loads, including paging and re-sorting, reuse this
		// snapshot.
		location = AddressHolder.getInstance().getAddrInfo();
		// The first load sends sortField "" and sortType 0, before any tab is highlighted.
		loadData(sortField , 1);
	}

	// 设置选中的tab
	private void highlightTab(int selected) {
		// The selected index gets green text and a visible icon, and every other tab is reset to
		// black with its icon hidden, so an index outside 0 to 2 leaves no tab marked.
		for (int i = 0; i < tabViews.size(); i++) {
			if (selected == i) {
				tabViews.get(i).setTextColor(
						getResources().getColor(R.color.text_green));
				tabIcons.get(i).setVisibility(View.VISIBLE);
				Log.d("huhui", "------current"+selected);
			} else {
				tabViews.get(i).setTextColor(
						getResources().getColor(R.color.black));
				tabIcons.get(i).setVisibility(View.INVISIBLE);
			}
		}
	}

	void loadData(String sortField ,int page) {

		if (location != null) {
			// E6 values are degrees times one million; dividing by the double 1e6 and appending ""
			// turns, for example, 31230416 into "31.230416".
			latitude = location.geoPt.getLatitudeE6() / 1e6 + "";
			longitude = location.geoPt.getLongitudeE6() / 1e6 + "";
		}

		// Both the typed search text and the tab sort field are sent; page 1 starts a new list and
		// higher pages append to it.
		TravelApi.searchRescues(this, searchEdit.getText().toString().trim(), longitude, latitude,
				sortField, sortType, page, this);
	}



	@Override
	public final void onSuccess(final Object data, int id) {
		// A null result is ignored, and the list stays as it was.
		if (data != null) {
			RescuesListResponse rescuesListResponse = (RescuesListResponse) data;
			pageInfo = rescuesListResponse.pageInfo;
			// Page 1 replaces the rows, so re-sorting or a new search does not mix old and new
			// results.
			if (pageInfo.CurrentPageNumber == 1) {
				rescueList.clear();
			}
			rescueList.addAll(rescuesListResponse.RescueList);
			adapter.setScenics(rescueList);
			// The footer shows while pages remain: page 2 of 3 shows it, and page 3 of 3 hides it.
			if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
				loadMoreHelper.setHidden(false);
			} else {
				loadMoreHelper.setHidden(true);
			}
		}
	}

	/**
	 * Failures are dropped, so the list and pageInfo keep their last values.
	 */
	@Override
	public final void onFailure(RequestCallback callback, int requestCode) {

	}

	@Override
	public void onClick(View v) {
		Log.d("huhui", "msg-----------");
		// Each tab highlights itself, stores its sort choice for later paging and searches, and
		// reloads from page 1 with the current search text.
		switch (v.getId()) {
		case R.id.tv1:
			highlightTab(0);
            sortField = "";
			sortType = 1;
			loadData(sortField, 1);
			break;
		case R.id.tv2:
			highlightTab(1);
            sortField = "SE_POPULAR";
			sortType = 1;
			loadData(sortField, 1);
			break;
		case R.id.tv3:
			highlightTab(2);
            sortField = "DISTANCE";
			sortType = 0;
			loadData(sortField, 1);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d("huhui", position + "--");
		// 点击列表底部时加载下一页
		if (position == adapter.getCount()) {
			// A position equal to adapter.getCount() is the row after the last item. For example,
			// with 10 rows from page 1, tapping position 10 requests page 2 with the same sort.
			loadData(sortField, pageInfo.CurrentPageNumber + 1);
		} else {
			// Other positions index rescueList and pass the row under "KEY_OBJ" with a title, both
			// of which RescueDetilsActivity reads back.
			ScenicInfo info = rescueList.get(position);
			Intent intent = new Intent(RescueActivity.this, RescueDetilsActivity.class);
			intent.putExtra("KEY_OBJ", info);
			intent.putExtra("title_class_name", "救援维修详情");
			startActivity(intent);
		}
	}

}
