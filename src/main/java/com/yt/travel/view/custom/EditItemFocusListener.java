/*
 * Shows the row's clear button only while the field has focus and holds text, and hides it in
 * every other case.
 */
package com.yt.travel.view.custom;

import android.text.TextUtils;
import android.view.View;

final class EditItemFocusListener implements View.OnFocusChangeListener {
	final SettingEditInputItemView editItem ;
	
	EditItemFocusListener( SettingEditInputItemView editItem ){
		this.editItem = editItem ;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty( editItem.getInputValue() ) ) {
			editItem.clearButton.setVisibility(View.VISIBLE);
		} else {
			editItem.clearButton.setVisibility(View.GONE);
		}
	}
}
