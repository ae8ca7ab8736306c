/*
 * Routes CityActivity's handler messages: what 2 reads cities from the database and what 1
 * requests them from the server. Other values do nothing, and returning false lets the Handler's
 * own handleMessage run as well.
 */
package com.yt.travel.view.more;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CityHandlerCallback implements Handler.Callback {

	final CityActivity activity;
	
	CityHandlerCallback(CityActivity cityActivity) {
		activity = cityActivity;
	}
	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			activity.loadCities();
			break;
		case 1:
			Log.d("tracelog", "----queey---");
			activity.requestCities();
			break;
		}
		return false;
	}
}
