/*
 * Click listener that empties the row's input field.
 */
package com.yt.travel.view.custom;

import android.view.View;

final class InputItemClearClickListener implements View.OnClickListener {
	final SettingInputItemView inputItem ;
	
	InputItemClearClickListener( SettingInputItemView inputItem ){
		this.inputItem = inputItem ;
	}

	@Override
	public final void onClick(View v) {
		inputItem.getInputText().setText("");
		
	}
}
