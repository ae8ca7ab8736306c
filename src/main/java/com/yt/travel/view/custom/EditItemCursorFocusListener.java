/*
 * Focus listener that, on gaining focus, puts the cursor at the end of the row's current text.
 */
package com.yt.travel.view.custom;

import android.view.View;

final class EditItemCursorFocusListener implements View.OnFocusChangeListener {
	final SettingEditInputItemView editItem ;
	
	EditItemCursorFocusListener( SettingEditInputItemView editItem ){
		this.editItem = editItem ;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			editItem.getInputText().setSelection( editItem.getInputValue().length() );
		}
	}
}
