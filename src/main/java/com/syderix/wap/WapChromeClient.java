/*
 * Shows page-script alerts as native dialogs and returns true so WebView shows no alert of its
 * own.
 */
package com.syderix.wap;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WapChromeClient extends WebChromeClient{
	final WapActivity activity;

	WapChromeClient(WapActivity activity){
	  this.activity = activity;
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setPositiveButton("ok", new JsResultConfirmListener(this, result));
    // The dialog cannot be cancelled, so it closes only through ok, which is the button that
    // confirms the JsResult and lets the script continue.
    builder.setCancelable(false);
    builder.create();
    builder.show();
    return true;
  }
}
