/*
 * Forwards a click to a DialogCallback, always reporting the left button's id, then dismisses the
 * dialog. The dismiss happens after the callback returns, whatever the callback did.
 */
package com.yt.travel.view.custom;

import android.view.View;

import com.yt.travel.R;

/**
 * 按钮点击事件<BR>
 * <li>跟特定的{@link CommonDialog}和{@link DialogCallback}关联<BR>
 * <li>通知DialogCallback事件在Dialog上发生<BR>
 */
final class ButtonClickListener implements View.OnClickListener {
	final CommonDialog dialog;
	private final DialogCallback callback;

	ButtonClickListener(CommonDialog dialog, DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		callback.onSelected(dialog, R.id.btn_DlogLeft);
		dialog.dismiss();
	}
}
