package com.yt.travel.view.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener for detecting zoom gestures
 */
final class ZoomTouchListener implements View.OnTouchListener {
	final PicGallery gallery;
	float startDistance, startScale;

	ZoomTouchListener(PicGallery gallery) {
		this.gallery = gallery;
	}
	
	/**
	 * The first two-finger move records the base distance; later moves scale from it, so 200 px
	 * growing to 300 px gives 1.5 × startScale.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (gallery.getSelectedView() instanceof MyImageView) {
			gallery.currentImage = (MyImageView) gallery.getSelectedView();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startDistance = 0;
				startScale = gallery.currentImage.getScale();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				float distance = (float) Math.sqrt(x * x + y * y);
				if (startDistance == 0) {
					startDistance = distance;
				} else {
					float scale = distance / startDistance;
					// x / 2 + getX(1) is halfway between the fingers, so zooming centres there.
					gallery.currentImage.zoomAbout(scale * startScale, (x / 2 + event.getX(1)), (y / 2 + event.getY(1)));
				}
			}
		}
		// Returns false so the gallery still receives and handles the touch.
		return false;
	}
}
