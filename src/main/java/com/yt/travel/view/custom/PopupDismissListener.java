/*
 * Closes a PricePopupWindow when a touch is released above its pop_layout area, and claims every
 * touch on the content view.
 */
package com.yt.travel.view.custom;

import android.view.MotionEvent;
import android.view.View;

import com.yt.travel.R;

final class PopupDismissListener implements View.OnTouchListener {
	final PricePopupWindow popup;

	PopupDismissListener(PricePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int top = popup.contentView.findViewById(R.id.pop_layout).getTop(); // 获得弹出窗口的顶部坐标
		int y = (int) event.getY(); // 获得触摸源的Y坐标
		if (event.getAction() == MotionEvent.ACTION_UP) { // 如果是触摸弹出窗口的上方，则关闭该弹出窗口
			// For example, with the top at 400, a release at y 250 dismisses the popup, while a
			// release at y 500 leaves it open.
			if (y < top) {
				popup.dismiss();
			}
		}
		return true;
	}
}
