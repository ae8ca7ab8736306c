/*
 * Passes one camera preview frame to the Handler given to setHandler, with the resolution from
 * CameraConfigManager as arg1 and arg2 and the raw frame bytes as obj, then clears the handler so
 * each frame needs a new registration.
 */
package com.syderix.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

final class PreviewCallbackHandler implements Camera.PreviewCallback {
	private static final String TAG = PreviewCallbackHandler.class
			.getSimpleName();
	private final CameraConfigManager configManager;
	private Handler handler;
	private int messageId;

	PreviewCallbackHandler(CameraConfigManager configManager) {
		this.configManager = configManager;
	}

	final void setHandler(Handler handler, int messageId) {
		this.handler = handler;
		this.messageId = messageId;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		Point resolution = configManager.getCameraResolution();
		// Reading the field once into a local means the null check and the send use the same
		// reference.
		Handler currentHandler = handler;
		if (currentHandler != null) {
			currentHandler
					.obtainMessage(messageId, resolution.x, resolution.y,
							data).sendToTarget();
			handler = null;
			return;
		}
		Log.d(TAG, "Got preview callback, but no handler for it");
	}
}
