/*
 * Shows the statement.htm page from the app's assets in a WebView, with JavaScript and file access
 * turned on and zoom turned off.
 */
package com.yt.travel.view.more;

import android.os.Bundle;
import android.webkit.WebView;

import com.yt.travel.R;
import com.yt.travel.view.custom.BaseActivity;

public class StatementActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_activity);

		WebView webView = (WebView) findViewById(R.id.webStatement);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.loadUrl("file:///android_asset/statement.htm");
	}
}
