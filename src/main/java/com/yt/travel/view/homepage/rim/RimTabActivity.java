/*
 * Builds the 周边 pager with seven tabs, each a list view built with the same mode value from
 * AppConfig.PAGE_LIMIT. The titles array and the view arguments pair by position, so a new tab
 * needs its title and its view in the same slot.
 */
package com.yt.travel.view.homepage.rim;

import android.os.Bundle;

import com.yt.travel.config.AppConfig;
import com.yt.travel.view.homepage.TabPagerActivity;
import com.yt.travel.view.homepage.foodshop.FoodListView;
import com.yt.travel.view.homepage.foodshop.ShopListView;
import com.yt.travel.view.homepage.gasstation.GastationListView;
import com.yt.travel.view.homepage.gasstation.ServiceAreaListView;

/** 周边: 附近的各类列表 */
public class RimTabActivity extends TabPagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every list here gets this one mode, unlike the other tab screens, which use the
		// one-argument constructors.
		int mode = AppConfig.PAGE_LIMIT;
		setPages("周边", new String[] { "景点", "酒店", "救援", "美食", "购物", "加油站", "服务区" },
				new ScenicListView(this, mode), new HotelListView(this, mode), new RescueListView(this, mode),
				new FoodListView(this, mode), new ShopListView(this, mode),
				new GastationListView(this, mode), new ServiceAreaListView(this, mode));
	}
}
