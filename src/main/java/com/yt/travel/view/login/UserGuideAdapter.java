/*
 * Pager adapter for the guide that builds a fresh GuidePageView for each requested position and
 * removes it when the pager drops it. The page view itself serves as the adapter's item object.
 */
package com.yt.travel.view.login;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yt.travel.b.GuideActionListener;

import java.util.ArrayList;

public class UserGuideAdapter extends PagerAdapter{

	private static final String TAG = UserGuideAdapter.class.getSimpleName();
	
	private Context context;
	
	/**
	 * Taken from the list size once at construction, so later changes to the list do not change
	 * the count.
	 */
	private int pageCount;
	
	private GuideActionListener listener;
	
	private ArrayList<Integer> imageIds;
	
	public UserGuideAdapter(Context context, ArrayList<Integer> imageIds, GuideActionListener listener) {
		super();
		this.pageCount = imageIds.size();
		this.context = context;
		this.imageIds = imageIds;
		this.listener = listener;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		GuidePageView page = new GuidePageView(context, position, imageIds, listener);
		
		((ViewPager)container).addView(page, 0);
		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
     
}
