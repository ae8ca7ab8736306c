/*
 * Supplies a Gallery with one full-size image view per URL, loaded through the image loader taken
 * from ImageLoaderHolder. setUrls must run before the gallery asks for views, because it sets both
 * the URL list and the loader.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.util2.ImageLoaderHolder;

import java.util.List;

/**
 * 画廊图片适配器
 */
public final class ImageGalleryAdapter extends BaseAdapter {
	private List<String> urls;
	public a_2 imageLoader;
	private Context context;

	public ImageGalleryAdapter(Context context) {
		this.context = context;
	}

	// 设置图片地址集合并刷新
	public final void setUrls(List<String> images) {
		this.urls = images;
		this.notifyDataSetChanged();
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
	}
	
	@Override
	public final int getCount() {
		// With no list set the count is 0, so the gallery asks for no views and getView never
		// reads a null list.
		return (urls != null) ? urls.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call and convertView is ignored, so views are not reused.
		MyImageView imageView = new MyImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
		String url = urls.get(position);
		// A null entry gets a blank image view and no load.
		if (url != null) {
			imageLoader.a(imageView, url);
		}
		return imageView;
	}
}
