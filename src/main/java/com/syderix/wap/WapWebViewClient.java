/*
 * Handles WebView page events for WapActivity through its dialogs and fields: a finished page
 * closes the loading dialog, a load error fills and shows the shared error dialog, and each link
 * is loaded in the same WebView.
 */
package com.syderix.wap;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WapWebViewClient extends WebViewClient{
	final WapActivity activity;

  WapWebViewClient(WapActivity activity)
  {
	  this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    if (activity.loadingDialog.isShowing())
      activity.loadingDialog.dismiss();
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    activity.errorDialog.setTitle("ERROR");
    activity.errorDialog.setMessage(description);
    activity.errorDialog.setButton("OK", new ErrorDialogClickListener(this));
    activity.errorDialog.show();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Confirmation pages get the user's phone number appended
    if (url.contains("confirm") && isSiteUrl(url))
      view.loadUrl(url + "&phoneNum=" + activity.phoneNum);
    else
      view.loadUrl(url);
    // Returning true after calling loadUrl keeps navigation inside this WebView instead of handing
    // the link to another app.
    return true;
  }

  private boolean isSiteUrl(String url)
  {
    if (activity.website == null)
      return false;
    String siteHost = Uri.parse(activity.website).getHost();
    String targetHost = Uri.parse(url).getHost();
    // Hosts compare ignoring case; a URL without a host gives null and fails the match, so
    // "confirm" links on other hosts get no phone number.
    return siteHost != null && siteHost.equalsIgnoreCase(targetHost);
  }
}
