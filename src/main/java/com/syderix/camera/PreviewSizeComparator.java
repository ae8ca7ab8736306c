package com.syderix.camera;

import android.hardware.Camera;

import java.util.Comparator;

/** Orders preview sizes by area, largest first. */
final class PreviewSizeComparator implements Comparator<Camera.Size> {
	final CameraConfigManager configManager;

	PreviewSizeComparator(CameraConfigManager configManager) {
		this.configManager = configManager;
	}

	@Override
	public final int compare(Camera.Size size1, Camera.Size size2) {
		int i = size1.height * size1.width;
		int j = size2.height * size2.width;
		if (j < i)
			return -1;
		if (j > i)
			return 1;
		return 0;
	}
}
