/*
 * Shows a grid of comment pictures and opens the full-screen viewer. onCreate reads the URL, the
 * title and an id from the Intent, binds an ImageGridAdapter, and asks TravelApi to load the
 * pictures with this activity as the callback. onResponse keeps the returned URL list in picUrls
 * and shows it. A tap on a cell passes that same list and the cell's position to
 * DetailImageActivity, which opens at that index.
 */
package com.yt.travel.view.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.PicListResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.homepage.adapter.ImageGridAdapter;

import java.util.ArrayList;

/**
 * 评论图片
 *
 */
public class PiceActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	private GridView gridView;

	private ImageGridAdapter picAdapter;
	/**
	 * Set only in onResponse, and reused by onItemClick so the viewer gets the images in the same
	 * order as the grid.
	 */
	public ArrayList<String> picUrls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pice_activity);
		String urlString = getIntent().getStringExtra("key_comment_url");
		String name = getIntent().getStringExtra("title_class_name");
		String id = getIntent().getStringExtra("key_comment_SEID");
		ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
		if (name != null) 
			activityTitle.setTitle(name);
		gridView = (GridView) findViewById(R.id.pice_gridview);
		picAdapter = new ImageGridAdapter(this);
		gridView.setAdapter(picAdapter);
		gridView.setOnItemClickListener(this);
		TravelApi.loadPics(this, urlString, id, this);
	}
	

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		
		}
	}


	@Override
	public final void onResponse(Object response, int requestCode) {
		if (response != null) {
			PicListResponse picListResponse = (PicListResponse) response;
			// The cast assumes SePicList holds an ArrayList, which is the type
			// putStringArrayListExtra needs later.
			picUrls = (ArrayList<String>) picListResponse.SePicList;
			picAdapter.setPictures(picUrls);
		}
	}

	@Override
	public final void onFailure(RequestCallback requestCallback, int requestCode) {
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position maps one-to-one onto picUrls because the adapter was filled from that
		// same list.
		Intent intent = new Intent(this, DetailImageActivity.class);
		//设置Intent
		intent.putStringArrayListExtra("goodsimgList", picUrls);
		//设置位置positon
		intent.putExtra("positon", position);
		startActivity(intent);
	}

}
