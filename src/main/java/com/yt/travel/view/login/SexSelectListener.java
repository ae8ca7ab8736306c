/*
 * Applies a choice from the sex dialog: it shows the chosen label in the sex field, stores a
 * 1-based code and closes the dialog.
 */
package com.yt.travel.view.login;

import com.yt.travel.view.custom.CommonDialog;
import com.yt.travel.view.custom.DialogCallback;

final class SexSelectListener implements DialogCallback {
	
	final UserInfoActicity activity;
	
	SexSelectListener(UserInfoActicity activity) { this.activity = activity; }
	
	@Override
	public final void onSelected(CommonDialog dialog, int position) {
		
		this.activity.sexView.setSelectText(this.activity.sexOptions[position]);
		// Example: the first option (position 0) stores 1 and the second stores 2; position must
		// index sexOptions.
		this.activity.sex = position + 1;
		dialog.cancel();
	}
}
