/*
 * Subclasses call setPages once from onCreate, after super.onCreate, because setPages uses the
 * views found there. Each tab is a TextView tagged with its index; onClick sends tabs to the pager
 * and treats the title's right view as the map button. Page changes recolour the tabs, show the
 * map button only on PointListLayout pages, and reset the selected list page. The map button sends
 * that page's points, together with its tab name, to the map activity.
 */
package com.yt.travel.view.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.map.BaiduMapActivity;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.MyPagerAdapter;
import com.yt.travel.view.custom.PointListLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签页容器: 标签条 + ViewPager, 子类只给出标题和页面。标题右侧"地图"显示当前列表页的点。
 */
public abstract class TabPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ActivityTitle titleView;
	private LinearLayout tabStrip;
	private ViewPager pager;
	/**
	 * The pages list shares its indexes with names, with the tab tags and with pager positions.
	 */
	private ArrayList<View> pages = new ArrayList<View>();
	private String[] names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_pager_activity);
		titleView = (ActivityTitle) findViewById(R.id.activityTitleName);
		titleView.getRightView().setOnClickListener(this);
		tabStrip = (LinearLayout) findViewById(R.id.ll_tabs);
		pager = (ViewPager) findViewById(R.id.viewpager);
	}

	/** names[i] is the tab of pages[i]; a single page shows no tab strip. */
	protected final void setPages(String title, String[] names, View... views) {
		// names needs at least views.length entries, or names[i] throws.
		this.names = names;
		titleView.setTitle(title);
		for (int i = 0; i < views.length; i++) {
			TextView tab = new TextView(this);
			tab.setText(names[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTag(i);
			tab.setOnClickListener(this);
			// Zero width with weight 1 gives every tab an equal share of the strip.
			tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			pages.add(views[i]);
		}
		tabStrip.setVisibility(views.length > 1 ? View.VISIBLE : View.GONE);
		pager.setAdapter(new MyPagerAdapter(pages));
		pager.addOnPageChangeListener(this);
		// Sets the tab colours and the map button for the first page, because onPageSelected is
		// not called for the initial item.
		showTab(0);
	}

	@Override
	public void onClick(View v) {
		// Tabs are recognised by their Integer tag.
		if (v.getTag() instanceof Integer) {
			pager.setCurrentItem((Integer) v.getTag());
		} else if (v == titleView.getRightView()) {
			View page = pages.get(pager.getCurrentItem());
			// Non-list pages give null, and the button does nothing when there are no points.
			List<GeoPointBean> points = page instanceof PointListLayout ? ((PointListLayout) page).getPoints() : null;
			if (points != null && !points.isEmpty()) {
				Intent intent = new Intent(this, BaiduMapActivity.class);
				intent.putExtra("title_class_name", names[pager.getCurrentItem()]);
				intent.putExtra("KEY_OBJ", (Serializable) points);
				startActivity(intent);
			}
		}
	}

	// 页面构造时已加载首页数据, 只在切换到某页时reset
	@Override
	public void onPageSelected(int position) {
		showTab(position);
		View page = pages.get(position);
		if (page instanceof PointListLayout) {
			((PointListLayout) page).reset();
		}
	}

	private void showTab(int position) {
		// The selected tab becomes text_green and the others become black.
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			((TextView) tabStrip.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.text_green : R.color.black));
		}
		// 地图按钮只对列表页显示
		titleView.getRightView().setVisibility(pages.get(position) instanceof PointListLayout ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
