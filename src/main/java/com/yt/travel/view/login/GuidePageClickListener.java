/*
 * Button handler on the last guide page that forwards a click to the page's GuideActionListener,
 * doing nothing when the page has no listener.
 */
package com.yt.travel.view.login;

import android.view.View;

final class GuidePageClickListener implements View.OnClickListener {
	
	final GuidePageView page;
	
	GuidePageClickListener(GuidePageView page) { this.page = page; }
	
	@Override
	public final void onClick(View v) { if(null != this.page.listener) { this.page.listener.onEnterApp(); } }
}
