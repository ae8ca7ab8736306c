/*
 * Opens the default camera, picks a preview size, starts the preview, and exposes one-shot
 * requests that route a single preview frame or a single autofocus result to a caller's Handler.
 * Two callback objects are reused for every request. open must come before setPreviewDisplay and
 * the request methods, because they all use the camera field, which close sets back to null.
 */
package com.syderix.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打开后置相机并选预览尺寸; 每次请求送出一帧预览或一次对焦结果。
 */
public final class CameraConfigManager {
	private final PreviewCallbackHandler previewCallback = new PreviewCallbackHandler(this);
	private final AutoFocusHandler autoFocusCallback = new AutoFocusHandler();
	private Camera camera;
	private Point cameraResolution;

	/** 开始预览; 画面在setPreviewDisplay之后显示 */
	public final void open() {
		camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizes = new ArrayList<Camera.Size>(parameters.getSupportedPreviewSizes());
		// The loop below takes the first size, in this sorted order, whose area is at most 921600
		// pixels. If no size qualifies, the last sorted size is used. Because the test is <=,
		// 1280x720 (921600) qualifies, while 1280x960 (1228800) is skipped.
		Collections.sort(sizes, new PreviewSizeComparator(this));
		// 取不超过1280x720的最大尺寸, 都超过时取最小的
		Camera.Size size = sizes.get(sizes.size() - 1);
		for (Camera.Size s : sizes) {
			if (s.width * s.height <= 1280 * 720) {
				size = s;
				break;
			}
		}
		cameraResolution = new Point(size.width, size.height);
		parameters.setPreviewSize(size.width, size.height);
		camera.setParameters(parameters);
		// This rotates only the on-screen preview. Frames handed to the preview callback keep the
		// sensor's orientation.
		camera.setDisplayOrientation(90);
		camera.startPreview();
	}

	public final void setPreviewDisplay(SurfaceHolder holder) throws IOException {
		camera.setPreviewDisplay(holder);
	}

	public final void close() {
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	final Point getCameraResolution() {
		return cameraResolution;
	}

	/** 下一帧以 what=messageId, arg1/arg2=宽/高, obj=数据 发给handler */
	public final void requestPreviewFrame(Handler handler, int messageId) {
		// The target is stored before the one-shot callback is registered, so the next frame goes
		// to the handler from this call.
		previewCallback.setHandler(handler, messageId);
		camera.setOneShotPreviewCallback(previewCallback);
	}

	/** 对焦结束1.5秒后以 what=messageId 发给handler */
	public final void requestAutoFocus(Handler handler, int messageId) {
		autoFocusCallback.setHandler(handler, messageId);
		// Each call starts one focus pass. Keeping focus going depends on the caller asking again
		// after every message.
		camera.autoFocus(autoFocusCallback);
	}
}
