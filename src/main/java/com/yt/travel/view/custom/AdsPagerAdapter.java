/*
 * Pages a fixed list of ImageViews into a ViewPager. The view for a position is added to the
 * container when the pager instantiates it and removed when the pager destroys it, and the view
 * itself serves as the page key. Nothing is saved or restored across state changes.
 */
package com.yt.travel.view.custom;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

final class AdsPagerAdapter extends PagerAdapter {

	private ArrayList<ImageView> pages = null;
	
	final AdsView ads ;
	
	public AdsPagerAdapter( AdsView ads, ArrayList pages ) {
		this.ads = ads ;
		// The list is kept as given, not copied, and must hold only ImageViews.
		this.pages = pages;
	}


	public final void destroyItem(View container, int position, Object obj) {
		((ViewPager) container).removeView(pages.get(position));// 删除页卡

	}


	public final void finishUpdate(View container) {
	}


	public final int getCount() {
		return pages.size() ;
	}


	/**
	 * Each page is added at child index 0 and returned as its own key, which isViewFromObject
	 * matches by identity.
	 */
	public final Object instantiateItem(View container, int position) {// 这个方法用来实例化页卡
		((ViewPager) container).addView(pages.get(position), 0);// 添加页卡
		return pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}


	public final Parcelable saveState() {
		return null;
	}


	public final void startUpdate(View container) {
	}
}
