/*
 * Click listener that finishes the activity behind the title's context; that context must be an
 * Activity, or the cast throws.
 */
package com.yt.travel.view.custom;

import android.app.Activity;
import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {
	final ActivityTitle activityTitle;
	
	ActivityFinishClickListener( ActivityTitle activityTitle ){
		this.activityTitle = activityTitle ;
	}

	@Override
	public final void onClick(View v) {
		((Activity)activityTitle.context).finish();
	}
}
