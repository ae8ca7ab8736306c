/*
 * Shows picture URLs as grid cells. setPictures copies a non-empty list and signals a refresh.
 * getView inflates or reuses a cell, keeps its image view in an ImageGridHolder tag, and hands
 * that view with the cell's URL to imageLoader. The loader comes from ImageLoaderHolder in the
 * constructor, with R.drawable.icon as its argument.
 */
package com.yt.travel.view.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:图片列表的Adapter
 */
public final class ImageGridAdapter extends BaseAdapter {

	private List<String> pictures = new ArrayList<String>();

	public a_2 imageLoader;

	private Context context;

	public ImageGridAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
	}

	/**
	 * 设置图片列表
	 * 
	 * @param items
	 */
	public void setPictures(List<String> items) {
		// Null or empty input is ignored, so the previous pictures remain.
		if (!CollectionUtil.isEmpty(items)) {
			this.pictures.clear();
			this.pictures.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the URL; callers needing the URL must look it up by position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageGridHolder holder;

		// A cell is inflated only when the grid offers no view to reuse. A reused view brings its
		// holder back through getTag.
		if (convertView == null) {
			holder = new ImageGridHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.pice_gr_item, null);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImageIcon);

			convertView.setTag(holder);
		} else {
			holder = (ImageGridHolder) convertView.getTag();
		}

		String pictureURL = this.pictures.get(position);

		// Only a non-empty URL reaches imageLoader. Otherwise the image view is left as it was.
		if (pictureURL != null && !TextUtils .isEmpty(pictureURL)) {
			imageLoader.a(holder.imageView, pictureURL);
		}

		return convertView;
	}
}
