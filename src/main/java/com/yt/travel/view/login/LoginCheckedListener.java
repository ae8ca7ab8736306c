/*
 * Package-private listener bound at construction to one login activity; checked and unchecked
 * states arrive as true and false and are handed on unchanged.
 */
package com.yt.travel.view.login;

import android.widget.CompoundButton;

/**
 * Passes every checkbox toggle straight to LoginActicity.setPasswordVisible.
 */
final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final LoginActicity loginActivity;
	
	LoginCheckedListener(LoginActicity loginActivity) { this.loginActivity = loginActivity; }
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		this.loginActivity.setPasswordVisible(isChecked);
	}
}
