/*
 * Touch listener on the guide pager that treats a leftward swipe of more than 80 pixels on the
 * last page as leaving the guide, while still passing every event to the pager.
 */
package com.yt.travel.view.login;

import android.view.MotionEvent;
import android.view.View;

import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;

final class GuideTouchListener implements View.OnTouchListener {
	
	final WelcomeActivity activity;
	
	GuideTouchListener(WelcomeActivity activity) { this.activity = activity; }
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){ 
			activity.downX = (int) event.getX();
		} else if(event.getAction() == MotionEvent.ACTION_UP) { 
			
			activity.upX = (int) event.getX();
			// Example: down at x=300 and up at x=200 give 100 > 80; a rightward swipe gives a
			// negative difference and never qualifies.
			if(activity.downX - activity.upX > 80) {
				if(activity.currentPage == activity.pageCount - 1) {
					PrefsHelper.setNotFirstOpen(activity);
					CommonHelper.startMainTabActivity(activity);
					activity.finish();
				}
			}
		}
		
		// Calling the pager's onTouchEvent here keeps paging working; when it returns true the
		// dispatcher does not call it a second time.
		return activity.guidePager.onTouchEvent(event);
	}
}
