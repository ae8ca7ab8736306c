/*
 * Shows a web page in a WebView, taking the URL and an optional title from the extras of the
 * launching intent. The title is set only when its extra is present, and a page loads only when
 * the URL is non-empty.
 */
package com.yt.travel.view.productlist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.yt.travel.R;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;

public class WebViewActivity extends BaseActivity {

	private String titleClassName;
	private WebView webView;
	/**预加载URL*/
	private String url = null ;
	
	@Override
	public void onBackPressed() {
		// Back always closes the activity, so it never steps back through the WebView's history.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activtity);
		
		url = getIntent().getStringExtra("key_webview_url");
		titleClassName = getIntent().getStringExtra("title_class_name");
		
		ActivityTitle activiytTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
		if(titleClassName!=null)
			activiytTitle.setTitle(titleClassName);
			
		webView = (WebView)findViewById(R.id.wv_webview);
		webView.setBackgroundColor(Color.TRANSPARENT);
		//将初始大小设置为自适应
		webView.getSettings().setUseWideViewPort(true);
		// JavaScript is enabled, so the page's scripts run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true); 
		webView.getSettings().setBuiltInZoomControls(true); // 允许缩放
		// 设置默认获取焦点
		webView.requestFocus(); 

		// If the URL extra is missing or empty, nothing is loaded and the WebView stays blank.
		if(TextUtils.isEmpty(url) == false){
			Log.d("devtag",url);
			webView.loadUrl(url);
		}
	}
}
