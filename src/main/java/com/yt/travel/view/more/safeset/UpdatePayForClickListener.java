package com.yt.travel.view.more.safeset;

import android.view.View;

import com.yt.travel.R;

/**
 * Keeps a reference to the update screen; only btnNext is matched.
 */
final class UpdatePayForClickListener implements View.OnClickListener {
	
	final UpdatePayForPwActivtiy activity;
	
	UpdatePayForClickListener (UpdatePayForPwActivtiy activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnNext://下一步
			break;

		default:
			break;
		}
		
	}

	
}
