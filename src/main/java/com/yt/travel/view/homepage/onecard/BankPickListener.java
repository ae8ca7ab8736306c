package com.yt.travel.view.homepage.onecard;

import com.yt.travel.view.custom.CommonDialog;
import com.yt.travel.view.custom.DialogCallback;

/**
 * Dialog callback that writes the tapped bank name into ApplyCardActivity's bankView and closes
 * the dialog. The item index is looked up in bankNames, so the array must be the same one the
 * dialog's items were built from.
 */
final class BankPickListener implements DialogCallback {
	
	final ApplyCardActivity activity;
	private final String[] bankNames;

	BankPickListener(ApplyCardActivity applyCardActivity, String[] bankNames) {

		this.activity = applyCardActivity;
		this.bankNames=bankNames;
	}

	@Override
	public final void onSelected(CommonDialog dialog, int item) {

		activity.bankView.setText(bankNames[item]);
		dialog.dismiss();
	}
	
}
