package com.yt.travel.view.custom;

final class ScrollYRunnable implements Runnable {
	private final long startTime;
	private final float speed, duration;
	final MyImageView view;

	ScrollYRunnable(MyImageView imageView, long previousTime, float speed) {
		this.view = imageView;
		this.duration = 200.0F;
		this.startTime = previousTime;
		this.speed = speed;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float elapsed = Math.min(duration, (now - startTime));

		// Translate an amount proportional to time elapsed.
		view.translateBy(0, (elapsed * speed) - view.scrolledY);
		view.scrolledY = elapsed * speed;

		// Do the next frame unless the animation is complete.
		if (elapsed < duration) {
			// Reposts itself on view.handler until the 200 ms duration has elapsed, then stops.
			view.handler.post(this);
		}
	}
}
