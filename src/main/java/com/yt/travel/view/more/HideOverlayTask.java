/*
 * Hides CityActivity's letter overlay; LetterChangeListener posts it 1500 ms after each letter,
 * cancelling any earlier post.
 */
package com.yt.travel.view.more;

import android.view.View;

final class HideOverlayTask implements Runnable {

	final CityActivity activity;
	
	HideOverlayTask(CityActivity cityActivity){
		activity = cityActivity;
	}
	
	@Override
	public final void run() {
		activity.overlayView.setVisibility(View.GONE);
	}
}
