/*
 * The host activity must forward its onActivityResult here so the pick, camera and crop steps
 * chain together. A gallery pick (0) or a camera shot (1) leads to a crop (2). The crop's bitmap
 * is written as JPEG to outputFile, and then onImageCaptured receives both the bitmap and that
 * file.
 */
package com.yt.travel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yt.travel.util2.CacheDirUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像选择: 相册(请求码0)或拍照(1), 裁剪(2), 结果交给onImageCaptured。
 */
public abstract class ImageCaptureHandler {
	final Activity host;
	final File outputFile;

	public ImageCaptureHandler(Activity activity) {
		this.host = activity;
		// A fixed file name in the cache dir, so each capture overwrites the last one.
		this.outputFile = new File(CacheDirUtil.getCacheDir(activity), "head.jpg");
	}

	public abstract void onImageCaptured(Bitmap bitmap, File file);

	public final void show() {
		new AlertDialog.Builder(host).setTitle("设置头像")
				.setItems(new String[] { "相册", "拍照" }, new ImagePickDialogListener(this))
				.setNegativeButton("取消", new DismissClickListener(this)).show();
	}

	final void ensureOutputDir() {
		outputFile.getParentFile().mkdirs();
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled step ends the chain silently.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 0 && data != null && data.getData() != null) {
			crop(data.getData());
		} else if (requestCode == 1) {
			// Crops whatever the camera step left at outputFile.
			crop(Uri.fromFile(outputFile));
		} else if (requestCode == 2 && data != null && data.getExtras() != null) {
			// The bitmap arrives in the extras because crop set return-data to true.
			Bitmap bitmap = data.getExtras().getParcelable("data");
			if (bitmap == null) {
				return;
			}
			// 裁剪结果写入outputFile, 供上传读取
			ensureOutputDir();
			try {
				FileOutputStream out = new FileOutputStream(outputFile);
				// JPEG at quality 90.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// This is called even if writing the file failed, in which case the file may be
			// missing or stale.
			onImageCaptured(bitmap, outputFile);
		}
	}

	private void crop(Uri uri) {
		// Requests a 1:1 crop scaled to 150x150 pixels, returned under request code 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		host.startActivityForResult(intent, 2);
	}

	/**
	 * By default this rounds the bitmap through ViewUtils.toCircleBitmap. Subclasses may override
	 * it.
	 */
	protected Bitmap processBitmap(Bitmap bitmap) {
		return toRoundBitmap(bitmap);
	}

	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		return ViewUtils.toCircleBitmap(bitmap);
	}
}
