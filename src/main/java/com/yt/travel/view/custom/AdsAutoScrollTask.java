package com.yt.travel.view.custom;

import android.widget.RadioButton;

final class AdsAutoScrollTask implements Runnable {

	final AdsView ads ;
	
	AdsAutoScrollTask( AdsView ads ){
		this.ads = ads ;
	}
	
	/**
	 * Advances one page every 5 s and wraps to 0 after the last. imageViews must be non-empty.
	 */
	public final void run() {
		if (!ads.scrolling) {
			if (ads.currentPosition < ads.imageViews.size() - 1) {
				ads.currentPosition ++;
			} else {
				ads.currentPosition = 0;// 返回到第一个

			}
			// A page whose image has not loaded is not shown, but the position still advances.
			if (ads.imageViews.get(ads.currentPosition).getDrawable() != null) {
				ads.viewPager.setCurrentItem(ads.currentPosition);
				// The indicator children are indexed by page position, so their count must match
				// the image count.
				if ( ads.indicatorGroup != null && ads.indicatorGroup.getChildCount()!=0 ){
					((RadioButton) ads.indicatorGroup.getChildAt(ads.currentPosition)).toggle();
				}
			}
		
		}
		// This reposts unconditionally, so it keeps running until its callbacks are removed from
		// the handler, as AdsView does when it leaves the window.
		ads.handler.postDelayed(this, 5000L);
		
		
	}


}
