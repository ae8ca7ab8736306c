/*
 * Handles the avatar CommonDialog's choice. Position 0 asks for an image through
 * ACTION_GET_CONTENT, and position 1 starts the camera writing into the activity's tempFile. Both
 * results return to host under UserInfoActicity's request codes, and any other position only
 * closes the dialog.
 */
package com.yt.travel.view.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yt.travel.view.custom.CommonDialog;
import com.yt.travel.view.custom.DialogCallback;

/**
 * Avatar dialog: 相册 opens the gallery, 拍照 the camera writing into the activity's tempFile.
 */
final class PortDialogListener implements DialogCallback {

	final UserInfoActicity activity;
	final Activity host;

	PortDialogListener(UserInfoActicity activity, Activity host) {
		this.activity = activity;
		this.host = host;
	}

	@Override
	public final void onSelected(CommonDialog dialog, int position) {
		if (position == 0) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			host.startActivityForResult(intent, UserInfoActicity.ALBUM_REQUEST_CODE);
		} else if (position == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// tempFile is read at tap time, so the camera writes wherever the activity's field
			// points at that moment.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
			host.startActivityForResult(intent, UserInfoActicity.CAMERA_REQUEST_CODE);
		}
		// Runs after the intent is started, and also for positions other than 0 and 1.
		dialog.cancel();
	}
}
