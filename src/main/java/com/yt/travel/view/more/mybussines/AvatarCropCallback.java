package com.yt.travel.view.more.mybussines;

import android.app.Activity;
import android.graphics.Bitmap;

import com.yt.travel.util.FileHashUtil;
import com.yt.travel.util.ImageCaptureHandler;

import java.io.File;
import java.io.IOException;

/**
 * 
 * Purpose: 头像图片回调，显示图片并读取图片文件
 *
 */
final class AvatarCropCallback extends ImageCaptureHandler {
	final MyInformationActivity activity;

	/**
	 * Writes straight into the activity's headImage and avatarHex fields.
	 */
	AvatarCropCallback(MyInformationActivity activity, Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	public final void onImageCaptured(Bitmap bitmap, File file) {
		// The processed bitmap replaces the captured one before display.
		bitmap=processBitmap(bitmap);
		activity.headImage.setImageBitmap(bitmap);
		// If reading the file fails the image is still shown and avatarHex keeps its earlier
		// value.
		try {
			activity.avatarHex = FileHashUtil.readFileHex(file.toString());
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
