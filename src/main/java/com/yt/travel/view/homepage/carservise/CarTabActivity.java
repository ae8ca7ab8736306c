/*
 * The car-service screen has two tabs, 租车 and 专车, so the tab strip is shown. The map button
 * appears only if a page is a PointListLayout.
 */
package com.yt.travel.view.homepage.carservise;

import android.os.Bundle;

import com.yt.travel.view.homepage.TabPagerActivity;

/** 车辆服务: 租车和专车 */
public class CarTabActivity extends TabPagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPages("车辆服务", new String[] { "租车", "专车" }, new RentCarView(this), new SpecialCarView(this));
	}
}
