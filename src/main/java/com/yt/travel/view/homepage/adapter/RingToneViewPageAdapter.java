/*
 * Pages through a fixed list of ready-made views in a ViewPager. Each item is itself the page
 * view: it is added to the pager when instantiated and removed when destroyed. isViewFromObject
 * matches pages by identity, and no state is saved or restored.
 */
package com.yt.travel.view.homepage.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class RingToneViewPageAdapter extends PagerAdapter {
	// 图片集合
	private ArrayList<?> items;

	/**
	 * Every element must be a View, since instantiateItem and destroyItem both cast it. The list
	 * is kept by reference, so changes to it show through getCount.
	 */
	public RingToneViewPageAdapter(ArrayList<?> items) {
		this.items = items;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// 删除指定位置图片
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// 添加到指定位置
		((ViewPager) container).addView((View) items.get(position), 0);
		// Returning the view itself as the page key is what lets the identity check in
		// isViewFromObject match it.
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means nothing about the pages is stored.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
