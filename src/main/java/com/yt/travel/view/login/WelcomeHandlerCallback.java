/*
 * Handles the welcome activity's delayed message: message 101 leaves for the main tab screen only
 * while readyToJump is still set.
 */
package com.yt.travel.view.login;

import android.os.Handler;
import android.os.Message;

import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;

final class WelcomeHandlerCallback implements Handler.Callback {
	
	final WelcomeActivity activity;
	
	WelcomeHandlerCallback(WelcomeActivity activity) { this.activity = activity; }
	
	@Override
	public final boolean handleMessage(Message msg) {
	
		switch (msg.what) {
		case 101: if(activity.readyToJump) { PrefsHelper.setNotFirstOpen(activity); CommonHelper.startMainTabActivity(activity); activity.finish(); } break; 
        }
		
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
