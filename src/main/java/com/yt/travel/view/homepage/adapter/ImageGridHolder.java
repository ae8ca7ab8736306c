/*
 * Holds the image view of one grid cell, found once in ImageGridAdapter.getView, plus the adapter
 * that made it.
 */
package com.yt.travel.view.homepage.adapter;

import android.widget.ImageView;

public final class ImageGridHolder {
	public ImageView imageView;
	final ImageGridAdapter adapter;

	public ImageGridHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
