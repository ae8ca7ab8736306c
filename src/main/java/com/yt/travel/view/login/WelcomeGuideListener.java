package com.yt.travel.view.login;

import com.yt.travel.b.GuideActionListener;

/**
 * Gives each guide page a GuideActionListener bound to the welcome screen.
 */
final class WelcomeGuideListener implements GuideActionListener {
	
	final WelcomeActivity activity;
	
	WelcomeGuideListener(WelcomeActivity activity) { this.activity = activity; } 
}
