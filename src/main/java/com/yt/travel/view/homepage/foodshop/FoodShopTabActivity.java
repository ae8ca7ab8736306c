/*
 * Builds a two-tab 特色小吃 pager: the 美食 tab holds a FoodListView and the 购物 tab a ShopListView,
 * paired by position.
 */
package com.yt.travel.view.homepage.foodshop;

import android.os.Bundle;

import com.yt.travel.view.homepage.TabPagerActivity;

/** 特色小吃: 美食和购物 */
public class FoodShopTabActivity extends TabPagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPages("特色小吃", new String[] { "美食", "购物" }, new FoodListView(this), new ShopListView(this));
	}
}
