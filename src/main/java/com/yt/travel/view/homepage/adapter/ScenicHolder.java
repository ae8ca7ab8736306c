package com.yt.travel.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one scenic row's child views and is kept in the row's tag.
 */
public final class ScenicHolder {
	public TextView nameView;
	public TextView priceView;
	public TextView originalPriceView;
	public TextView typeView;
	public TextView distanceView;
	public TextView startView;
	public TextView lineView;
	public ImageView iconView;
	final ScenicAdapter adapter;

	public ScenicHolder(ScenicAdapter adapter) {
		this.adapter = adapter;
	}
}
