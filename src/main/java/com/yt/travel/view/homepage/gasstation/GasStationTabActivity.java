/*
 * Builds a two-tab 线上加油 pager with a GastationListView under 加油站 and a ServiceAreaListView under
 * 服务区, paired by position.
 */
package com.yt.travel.view.homepage.gasstation;

import android.os.Bundle;

import com.yt.travel.view.homepage.TabPagerActivity;

/** 线上加油: 加油站和服务区 */
public class GasStationTabActivity extends TabPagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPages("线上加油", new String[] { "加油站", "服务区" }, new GastationListView(this), new ServiceAreaListView(this));
	}
}
