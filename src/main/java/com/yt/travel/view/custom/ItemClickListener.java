/*
 * Routes a row tap in a CommonDialog's list to the dialog's listener with the row position. The
 * dialog stays open after a reported tap.
 */
package com.yt.travel.view.custom;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView点击事件<BR>
 * <li>跟特定的{@link CommonDialog}相关联<BR>
 * <li>通知DialogCallback事件在Dialog上发生<BR>
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final CommonDialog dialog;

	ItemClickListener(CommonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		if (dialog.listener != null) {
			dialog.listener.onSelected(dialog, position);
		} else {
			// Without a listener, a tap simply closes the dialog.
			dialog.dismiss();
		}
	}
}
