/*
 * Click listener for the page-error dialog; its onClick does nothing, so pressing the button only
 * lets the dialog close.
 */
package com.syderix.wap;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener
{

	final WapWebViewClient client;

	ErrorDialogClickListener(WapWebViewClient client)
  {
	  this.client = client;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
