/*
 * The self-drive screen has four tabs, so the strip is shown. The map button appears only on the
 * pages that are PointListLayouts, and each one resets when its tab is selected.
 */
package com.yt.travel.view.homepage.drivingtravel;

import android.os.Bundle;

import com.yt.travel.view.homepage.TabPagerActivity;

/** 自驾游 */
public class TryTabActivity extends TabPagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPages("自驾游", new String[] { "自驾线路", "汽车服务", "专车", "分类" }, new DrivingListView(this),
				new CarServiceListView(this), new SpecialCarListView(this), new DrivingTypeView(this));
	}
}
