/*
 * Handles gestures for DetailImageActivity's gallery: a double tap toggles the selected image
 * between its minimum and maximum zoom. It reads the gallery through the activity's field, so the
 * activity must have created the gallery first.
 */
package com.yt.travel.view.homepage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yt.travel.view.custom.MyImageView;

final class DetailImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DetailImageActivity activity;

    DetailImageGestureListener(DetailImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Double tap toggles the selected image between minimum and maximum zoom.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent me) {
        // If the selected view is not a MyImageView, or nothing is selected, the tap does nothing
        // but is still consumed.
        View currentView = activity.gallery.getSelectedView();
        if (currentView instanceof MyImageView) {
            MyImageView imageView = (MyImageView) currentView;
            // Any scale above the minimum counts as zoomed in. For example, a scale of 1.5 with a
            // minimum of 1 goes back to 1.
            if (imageView.getScale() > imageView.getMinScale()) {
                // Already zoomed-in, so zoom out
                imageView.zoomTo(imageView.getMinScale());
            } else {
                // Zoom in to maximum
                imageView.zoomTo(imageView.getMaxScale());
            }
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent me) {
        // Returning true consumes single taps without acting on them.
        return true;
    }
}
