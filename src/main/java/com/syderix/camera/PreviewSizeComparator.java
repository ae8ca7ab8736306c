/*
 * Comparator for camera preview sizes; the comparison uses only each size's width times height,
 * not the stored config manager.
 */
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
		int area1 = size1.height * size1.width;
		int area2 = size2.height * size2.width;
		// Example: 640x480 (307200) against 320x240 (76800) returns -1, so the larger size sorts
		// first.
		if (area2 < area1)
			return -1;
		if (area2 > area1)
			return 1;
		return 0;
	}
}
