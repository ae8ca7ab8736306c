/*
 * Confirms a pending page-script alert when its dialog button is pressed, releasing the script
 * that waits until the JsResult is answered.
 */
package com.syderix.wap;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsResultConfirmListener implements DialogInterface.OnClickListener{
	private final JsResult result;
	final WapChromeClient chromeClient;

	JsResultConfirmListener(WapChromeClient chromeClient,JsResult result) {
		super();
		this.chromeClient = chromeClient;
	  this.result = result;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    result.confirm();
  }

}
