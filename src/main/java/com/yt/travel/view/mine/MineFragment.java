/*
 * Shows the baseframework_myproduct layout and passes the activity to g_2.a; the click handler
 * matches no view id, so every click does nothing.
 */
package com.yt.travel.view.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.b.a.g_2;
import com.yt.travel.R;

public class MineFragment extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseframework_myproduct);
		g_2.a(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
