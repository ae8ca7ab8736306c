/*
 * Text watcher that ties the clear button to the field's content. Only afterTextChanged acts: any
 * text shows the button, and an empty field hides it.
 */
package com.yt.travel.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class InputItemTextWatcher implements TextWatcher {
	final SettingInputItemView inputItem ;
	
	InputItemTextWatcher( SettingInputItemView inputItem ){
		this.inputItem = inputItem ;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {

		if (s.length() > 0) {
			inputItem.clearButton.setVisibility(View.VISIBLE);
		} else {
			inputItem.clearButton.setVisibility(View.GONE);
		}
	
	}
}
