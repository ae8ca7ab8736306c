/*
 * Shows a titled list of comments. onCreate reads the comment URL, the title and an id from the
 * launching Intent, binds an empty CommentAdapter to the list, and asks TravelApi to load comments
 * with this activity as the callback. When the reply arrives, onResponse casts it to
 * SeCommentListResponse and hands its list to the adapter. onFailure does nothing, so a failed
 * load changes nothing on screen.
 */
package com.yt.travel.view.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.SeCommentListResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.homepage.adapter.CommentAdapter;

public class CommentActivity extends BaseActivity {

	/**
	 * Created in onCreate before the request is sent, so onResponse always has an adapter to fill.
	 */
	private CommentAdapter commentAdapter;
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_activity);
		// getStringExtra returns null for an absent extra, and a missing URL or id is passed on to
		// the request as null.
		String urlString = getIntent().getStringExtra("key_comment_url");
		String name = getIntent().getStringExtra("title_class_name");
		String id = getIntent().getStringExtra("key_comment_SEID");
		
		ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
		if (name != null) 
			activityTitle.setTitle(name);
		ListView listView = (ListView) findViewById(R.id.listview);
		commentAdapter = new CommentAdapter(this);
		listView.setAdapter(commentAdapter);
		// The adapter must already be attached here, because the reply is written straight into
		// it.
		TravelApi.loadComments(this, urlString, id, this);
	}

	@Override
	public final void onResponse(Object response, int requestCode) {
		// A null reply leaves the current list unchanged.
		if (response != null) {
			SeCommentListResponse commenListResponse = (SeCommentListResponse)response;
			commentAdapter.setComments(commenListResponse.SeCommentList);
		}
	}

	@Override
	public final void onFailure(RequestCallback requestCallback, int requestCode) {
	}

}
