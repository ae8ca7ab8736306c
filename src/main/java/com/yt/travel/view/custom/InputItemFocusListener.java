/*
 * Shows the clear button only when the field gains focus with text already in it, and hides it on
 * blur or when the field is empty.
 */
package com.yt.travel.view.custom;

import android.text.TextUtils;
import android.view.View;

final class InputItemFocusListener implements View.OnFocusChangeListener {
	final SettingInputItemView inputItem ;
	
	InputItemFocusListener( SettingInputItemView inputItem ){
		this.inputItem = inputItem ;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty( inputItem.getInputValue() ) ) {
			inputItem.clearButton.setVisibility(View.VISIBLE);
		} else {
			inputItem.clearButton.setVisibility(View.GONE);
		}
	}
}
