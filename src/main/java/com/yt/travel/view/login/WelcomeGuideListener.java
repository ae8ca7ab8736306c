/*
 * Guide action listener passed through the adapter to each page; entering the app marks the guide
 * as seen, opens the main tab screen and finishes the welcome activity.
 */
package com.yt.travel.view.login;

import com.yt.travel.b.GuideActionListener;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;

final class WelcomeGuideListener implements GuideActionListener {
	
	final WelcomeActivity activity;
	
	WelcomeGuideListener(WelcomeActivity activity) { this.activity = activity; } 

	@Override
	public final void onEnterApp() { PrefsHelper.setNotFirstOpen(activity); CommonHelper.startMainTabActivity(activity); activity.finish(); }
}
