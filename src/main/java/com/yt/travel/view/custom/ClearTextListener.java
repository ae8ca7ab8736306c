/*
 * Empties a SettingEditInputItemView's input field whenever the clear control is clicked.
 */
package com.yt.travel.view.custom;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
	final SettingEditInputItemView itemView;

	ClearTextListener(SettingEditInputItemView v) {
		this.itemView = v;
	}

	@Override
	public final void onClick(View v) {
		itemView.getInputText().setText("");
	}
}
