/*
 * Relays a camera auto-focus result, boxed as a Boolean, to the Handler given to setHandler,
 * delivered after 1500 ms; a callback that arrives with no handler set is only logged.
 */
package com.syderix.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusHandler implements Camera.AutoFocusCallback {
	private static final String TAG = AutoFocusHandler.class.getSimpleName();
	private Handler handler;
	private int messageId;

	final void setHandler(Handler handler, int messageId) {
		this.handler = handler;
		this.messageId = messageId;
	}

	@Override
	public final void onAutoFocus(boolean success, Camera camera) {
		if (handler != null) {
			Message message = handler.obtainMessage(messageId,
					Boolean.valueOf(success));
			handler.sendMessageDelayed(message, 1500L);
			// Clearing the handler makes each registration good for one message, so a later
			// callback needs a new setHandler call.
			handler = null;
			return;
		}
		Log.d(TAG, "Got auto-focus callback, but no handler for it");
	}
}
