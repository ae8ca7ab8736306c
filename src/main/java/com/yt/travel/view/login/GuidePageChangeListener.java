/*
 * Tracks the selected guide page in the welcome activity and arms or disarms the timed jump to the
 * main screen.
 */
package com.yt.travel.view.login;

import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final WelcomeActivity activity;
	
	GuidePageChangeListener(WelcomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onPageScrollStateChanged(int state) {}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageSelected(int position) {
		
		activity.currentPage = position;
		
		// Index 2 is the last page only while the guide has three images; arriving there posts
		// message 101, which jumps after delayMillis (3000 ms) only if readyToJump is still true
		// when it fires.
		if(position == 2) {
			
			activity.readyToJump = true;
			activity.handler.sendEmptyMessageDelayed(101, activity.delayMillis);
		} else {
		
			// Clearing the flag makes any message still queued from an earlier visit to the last
			// page do nothing.
			activity.readyToJump = false;
			activity.indicatorView.setVisibility(View.GONE);
		}
	}
}
