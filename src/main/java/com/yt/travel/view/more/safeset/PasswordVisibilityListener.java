/*
 * Switches both password fields of UpdatePayForPwActivtiy between visible and masked text whenever
 * the show-password checkbox changes, writing the activity's fields directly. The input type
 * always keeps the text class; only the password variation differs.
 */
package com.yt.travel.view.more.safeset;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.CompoundButton;

/**
 * 密码显示隐藏控制
 *
 */
final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final UpdatePayForPwActivtiy activity;
	
	PasswordVisibilityListener (UpdatePayForPwActivtiy activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Reads the checkbox directly rather than the isChecked argument; both give the same state
		// here.
		if (activity.showPwdCheck.isChecked()) {
			this.activity.oldPwdEdit
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			this.activity.newPwdEdit
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			this.activity.oldPwdEdit
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.activity.newPwdEdit
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Afterwards the cursor goes after the last character of the new-password field; the
		// old-password field's cursor is not moved here.
		Editable etext = this.activity.newPwdEdit.getText();
		Selection.setSelection(etext, etext.length());
	}
}
