package com.syderix.wap;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsResultConfirmListener implements DialogInterface.OnClickListener{
	private final JsResult result;
	final WapChromeClient chromeClient;

	JsResultConfirmListener(WapChromeClient accessor,JsResult result) {
		super();
		chromeClient = accessor;
	  this.result = result;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    result.confirm();
  }

}
