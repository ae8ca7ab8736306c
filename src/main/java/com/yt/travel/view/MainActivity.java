/*
 * Launch entry that opens either the welcome screen, when PrefsHelper reports a first open, or the
 * main tab screen, then finishes itself so it is not left on the back stack.
 */
package com.yt.travel.view;

import android.app.Activity;
import android.os.Bundle;

import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;

public class MainActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(PrefsHelper.isFirstOpen(this)) {
			CommonHelper.startWelcomeActivity(this);
		}
		else {
			CommonHelper.startMainTabActivity(this);
		}
		
		this.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
