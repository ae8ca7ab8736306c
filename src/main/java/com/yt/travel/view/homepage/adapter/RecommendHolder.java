/*
 * Caches the image view and four text views of one recommendation row, found once in
 * RecommendAdapter.getView and then reached through the row's tag.
 */
package com.yt.travel.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class RecommendHolder {
	public ImageView imageView;
	public TextView priceView;
	public TextView retailPriceView;
	public TextView nameView;
	public TextView briefView;
	final RecommendAdapter adapter;

	public RecommendHolder(RecommendAdapter adapter) {
		this.adapter = adapter;
	}
}
