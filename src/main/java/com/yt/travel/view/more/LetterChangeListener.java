/*
 * Scrolls the city list to the first city with the touched letter and shows that letter in the
 * overlay; letters that have no cities do nothing. Reposting the hide task keeps the overlay
 * visible while letters keep changing.
 */
package com.yt.travel.view.more;

import android.view.View;

import com.yt.travel.view.custom.StringCallback;

final class LetterChangeListener implements StringCallback {

	final CityActivity activity;
	LetterChangeListener(CityActivity cityActivity) {
		activity = cityActivity;
	}
	@Override
	public final void onResult(String letter) {
		if (activity.letterIndex.get(letter) != null) {
			int position = activity.letterIndex.get(letter);
			activity.cityListView.setSelection(position + 1); // 第0行是表头
			activity.overlayView.setText(activity.letters[position]);
			activity.overlayView.setVisibility(View.VISIBLE);
			activity.hideHandler.removeCallbacks(activity.hideOverlayTask);
			activity.hideHandler.postDelayed(activity.hideOverlayTask, 1500);
		}
	}
}
