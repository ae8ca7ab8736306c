/*
 * Opens a web page in a WebView with scripting and zoom enabled, adding the caller's phone number
 * and brand id as query parameters. onCreate reads the intent extras, shows a loading dialog,
 * creates an empty error dialog and loads the URL. WapWebViewClient later dismisses the loading
 * dialog, fills the error dialog and reads phoneNum and website when following links, while
 * WapChromeClient shows script alerts.
 */
package com.syderix.wap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.yt.travel.R;

public class WapActivity extends Activity {
	AlertDialog errorDialog;
	ProgressDialog loadingDialog;
	String phoneNum;
	String website;
	private String brandId;

	private WebView webView;

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.wapwebview);
		// getExtras() returns null for an intent with no extras, so this activity must be started
		// with at least one extra for the getString calls below.
		Bundle extras = getIntent().getExtras();
		this.webView = ((WebView) findViewById(R.id.todocumentwebview_wv));
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		// Before 4.2 any page's scripts reach every public method of an exposed object (getClass()
		// included), so the bridge is added only where @JavascriptInterface limits what they see.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JsBridge(this), "operator");
		}
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		loadingDialog = ProgressDialog.show(this, null, "正在进入网页，请稍后…");
		errorDialog = new AlertDialog.Builder(this).create();
		if (extras.getString("phoneNum") != null)
			phoneNum = extras.getString("phoneNum");
		if (extras.getString("brandId") != null)
			brandId = extras.getString("brandId");
		if (extras.getString("website") != null) {
			website = extras.getString("website");
			// Parameters are joined with "&", so the website extra must already carry a query
			// string; an absent phoneNum or brandId is sent as the text "null".
			webView.loadUrl(extras.getString("website") + "&phoneNum="
					+ phoneNum + "&brandId=" + brandId + "&channel="
					+ "12580hsh");
			System.out.println("=======mWebView========url======="
					+ extras.getString("website") + "&phoneNum="
					+ phoneNum + "&brandId=" + brandId);
		}
		webView.setWebViewClient(new WapWebViewClient(this));
		webView.setWebChromeClient(new WapChromeClient(this));
	}
}
