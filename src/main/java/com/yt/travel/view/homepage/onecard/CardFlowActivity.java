/*
 * Shows one image for the card flow: its URL arrives under "key_webview_url", and together with
 * the image view it goes to the loader that ImageLoaderHolder returns for R.drawable.icon.
 */
package com.yt.travel.view.homepage.onecard;

import android.os.Bundle;
import android.widget.ImageView;

import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.view.custom.BaseActivity;

/**
 * 外链流程图
 *
 */
public class CardFlowActivity extends BaseActivity{

	private String flowUrl = null;
	private ImageView flowImage;
	public a_2 flowLoader;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_fow_activity);
		// If the extra is absent this is null, and it is passed on to the loader unchanged.
		flowUrl = this.getIntent().getStringExtra("key_webview_url");
		flowImage = (ImageView) this.findViewById(R.id.iv_flow_card);
		flowLoader=ImageLoaderHolder.getImageLoader(R.drawable.icon);
		flowLoader.a(flowImage, flowUrl);
	}
	
	@Override
	protected void onResume() {

		super.onResume();
	
	}
}
