/*
 * Shows images full screen. onCreate stores the screen size in static fields, takes a list of
 * image URLs and a start index from the Intent, and shows them in a PicGallery opened at that
 * index. Gestures on the gallery go to DetailImageGestureListener, which reads the gallery field
 * to zoom the selected image on a double tap.
 */
package com.yt.travel.view.homepage;

import android.os.Bundle;
import android.view.GestureDetector;

import com.yt.travel.R;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ImageGalleryAdapter;
import com.yt.travel.view.custom.PicGallery;

import java.util.ArrayList;

/**
 * 大图浏览页
 */
public class DetailImageActivity extends BaseActivity {
	/**
	 * These are static, so all instances share them and each onCreate overwrites them with the
	 * current display size.
	 */
	public static int screenWidth;// 屏幕的宽
	public static int screenHeight;// 屏幕的高

	/**
	 * Package-visible so DetailImageGestureListener can reach the selected view.
	 */
	PicGallery gallery;
	private ImageGalleryAdapter galleryAdapter;
	private ArrayList<String> imageUrls = new ArrayList<String>();
	private int startPosition;

	

	/** 当Activity被创建时调用 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_image_activity);

		this.screenWidth = getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();
		this.screenHeight = getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();

		imageUrls = getIntent().getStringArrayListExtra(
				"goodsimgList");
		// The key must match the "positon" key the caller writes; without that extra the gallery
		// opens at index 0.
		startPosition = getIntent().getIntExtra("positon", 0);
		gallery = (PicGallery) findViewById(R.id.pgImg);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setGestureDetector(new GestureDetector(this, new DetailImageGestureListener(this)));

		galleryAdapter = new ImageGalleryAdapter(this);
		gallery.setAdapter(galleryAdapter);
		// URLs are set after the adapter is attached and before setSelection, so the start index
		// points into a filled list.
		galleryAdapter.setUrls(imageUrls);
		gallery.setSelection(startPosition);
	}
}
