/*
 * Shows the page whose address arrives in the key_webview_url extra, with an optional title from
 * title_class_name, in a WebView set up for JavaScript, zoom and wide-viewport layout. After the
 * load starts it clears the app's cache directory through deleteOldFiles.
 */
package com.yt.travel.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.yt.travel.R;
import com.yt.travel.view.custom.ActivityTitle;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.CommonDialog;
import com.yt.travel.view.custom.DialogCallback;

import java.io.File;

public class WebViewActivity extends BaseActivity implements DialogCallback {

	private WebView webView;
	private String url = null;
	private String titleClassName;

	// 递归删除目录下修改时间早于cutoffTime的文件，返回删除数量
	private int deleteOldFiles(File dir, long cutoffTime) {
		// Subdirectories are emptied before the attempt to delete them, since File.delete fails on
		// a non-empty directory; e.g. for cache/a/b.txt, b.txt counts 1 and then a counts 2 if it
		// is old enough. An exception stops the current directory's loop and returns the count so
		// far to the caller.
		int deleted = 0;
		try {
			if ((dir != null) && (dir.isDirectory())) {
				File[] files = dir.listFiles();
				int fileCount = files.length;
				for (int i = 0; i < fileCount; i++) {
					File file = files[i];
					if (file.isDirectory()) {
						deleted += deleteOldFiles(file, cutoffTime);
					}
					if ((file.lastModified() < cutoffTime) && (file.delete())) {
						deleted++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deleted;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activtity);
		this.url = this.getIntent().getStringExtra("key_webview_url");
		this.titleClassName = this.getIntent().getStringExtra("title_class_name");
		ActivityTitle mCustomTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
		if (this.titleClassName != null) {
			mCustomTitle.setTitle(this.titleClassName);
		}
		this.webView = ((WebView) findViewById(R.id.wv_webview));
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.requestFocus();
		Log.d("dev_log", this.url);
		this.webView.loadUrl(this.url);
		// With the cutoff set to now, every cache entry last modified before this call is removed.
		deleteOldFiles(getCacheDir(), System.currentTimeMillis());
	}

	@Override
	public final void onSelected(CommonDialog dialog, int which) {
	}
}
