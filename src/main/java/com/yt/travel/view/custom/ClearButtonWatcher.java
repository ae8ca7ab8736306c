/*
 * Keeps a SettingEditInputItemView's clear button shown only while its text is non-empty. The
 * other two TextWatcher hooks do nothing.
 */
package com.yt.travel.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ClearButtonWatcher implements TextWatcher {
	final SettingEditInputItemView view;

	ClearButtonWatcher(SettingEditInputItemView v) {
		this.view = v;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Deleting the last character gives length 0 and hides the button; typing one character
		// shows it again.
		if (s.length() > 0)
			view.clearButton.setVisibility(View.VISIBLE);
		else
			view.clearButton.setVisibility(View.GONE);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
