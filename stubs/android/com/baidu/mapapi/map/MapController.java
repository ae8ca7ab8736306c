// Stand-in for the Baidu SDK class MapController: sets the MapView's centre and zoom.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView view;

	MapController(MapView view) {
		this.view = view;
	}

	public void setCenter(GeoPoint point) {
		view.center = point;
		view.invalidate();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setZoom(float level) {
		view.zoom = level;
		view.invalidate();
	}

	// 取能容下该跨度的最大级别（3-19），未布局时按屏幕大小
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
		int h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
		double fit = Math.min(w / (double) lonSpanE6, h / (double) latSpanE6) * 360e6 / 256;
		setZoom((float) Math.max(3, Math.min(19, Math.floor(Math.log(fit) / Math.log(2)))));
	}

	public void enableClick(boolean on) {
	}
}
