/*
 * Click handler for the welcome screen's indicator image that records the guide as seen, opens the
 * main tab screen and finishes the welcome activity.
 */
package com.yt.travel.view.login;

import android.view.View;

import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;

final class GoMainClickListener implements View.OnClickListener {
	
	final WelcomeActivity activity;
	
	GoMainClickListener(WelcomeActivity activity) { this.activity = activity; }
	
	@Override
	public final void onClick(View v) { PrefsHelper.setNotFirstOpen(this.activity); CommonHelper.startMainTabActivity(this.activity); this.activity.finish(); }
}
