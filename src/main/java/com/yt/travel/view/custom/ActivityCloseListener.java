/*
 * Dialog callback that finishes the given activity on any button choice only when finishOnCallback
 * is true, which the constructor sets false.
 */
package com.yt.travel.view.custom;

final class ActivityCloseListener implements DialogCallback {
	
	final BaseActivity activity ;
	private final boolean finishOnCallback;
	
	ActivityCloseListener( BaseActivity activity ){
		this.activity = activity ;
		this.finishOnCallback = false ;
	}

	@Override
	public final void onSelected(CommonDialog dialog, int buttonId) {
		if ( finishOnCallback ){
			activity.finish();
		}
	}
}
