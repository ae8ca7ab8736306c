/*
 * Caches the views of one travel-route row, found once in TravelLineAdapter.getView. lineView is
 * kept as a plain View because getView only toggles its visibility. The holder also keeps the
 * adapter that created it.
 */
package com.yt.travel.view.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TravelLineHolder {
	public TextView nameView;
	public ImageView iconView;
	public TextView dayNumView;
	public TextView priceTagView;
	public TextView priceView;
	public TextView wenView;
	public TextView dateView;
	public View lineView;
	final TravelLineAdapter adapter;

	public TravelLineHolder(TravelLineAdapter adapter) {
		this.adapter = adapter;
	}
}
