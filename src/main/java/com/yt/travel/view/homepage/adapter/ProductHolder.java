/*
 * Caches the views of one product row, found once in ProductAdapter.getView and reached again
 * through the view's tag. It also keeps the adapter that created it.
 */
package com.yt.travel.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ProductHolder {
	public TextView nameView;
	public ImageView iconView;
	public TextView priceView;
	public TextView originalPriceView;
	public TextView lineView;
	public ImageView orderView;
	final ProductAdapter adapter;

	public ProductHolder(ProductAdapter adapter) {
		this.adapter = adapter;
	}
}
