package com.yt.travel.view;

import android.widget.TabHost;

/**
 * Reacts to a tab change on the FrameActivity's tab host by selecting the tab with that tag and
 * restyling all tabs so the highlight follows the selection.
 */
final class FrameTabChangeListener implements TabHost.OnTabChangeListener {
	final FrameActivity activity;

	FrameTabChangeListener(final FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(final String tabId) {
		activity.tabHost.setCurrentTabByTag(tabId);
		activity.styleTabs(activity.tabHost);
	}
}
