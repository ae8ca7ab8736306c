/*
 * Caches the title and icon views of one strategy row, plus the adapter that created it.
 */
package com.yt.travel.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class StrategyHolder {
	public TextView titleView;
	public ImageView iconView;
	final StrategyAdapter adapter;

	public StrategyHolder(StrategyAdapter adapter) {
		this.adapter = adapter;
	}
}
