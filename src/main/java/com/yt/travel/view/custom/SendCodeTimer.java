/*
 * Counts down 60 seconds in one-second ticks, showing the remaining seconds on a bound TextView.
 * When the count ends, it re-enables the TextView and tags it with 1.
 */
package com.yt.travel.view.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class SendCodeTimer extends CountDownTimer {
	private TextView button;

	public SendCodeTimer() {
		super(60000, 1000); // 最长等待1分钟
	}

	/**
	 * Must be called before start, or the first tick throws NullPointerException on the null
	 * button.
	 */
	public final void setButton(TextView button) {
		this.button = button;
	}

	@Override
	public final void onFinish() {
		button.setEnabled(true);
		button.setText("再发一次");
		button.setTag(1);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division drops the fraction: 59500 ms left shows 59.
		button.setText("再发一次" + millisUntilFinished / 1000);
	}
}
