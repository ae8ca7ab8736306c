/*
 * Shows a single-tab pager titled 服务区 whose only page is a ServiceAreaListView, built by
 * TabPagerActivity's setPages after super.onCreate.
 */
package com.yt.travel.view.homepage.facility;

import android.os.Bundle;

import com.yt.travel.view.homepage.TabPagerActivity;
import com.yt.travel.view.homepage.gasstation.ServiceAreaListView;

/** 服务区列表 */
public class FacilityActivity extends TabPagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPages("服务区", new String[] { "服务区" }, new ServiceAreaListView(this));
	}
}
