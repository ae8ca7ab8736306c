// Stand-in for the Baidu SDK class MapView: draws its overlays around its centre with a linear projection.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	// SDK 默认中心为北京
	GeoPoint center = new GeoPoint(39915000, 116404000);
	float zoom = 12;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private MKMapTouchListener touchListener;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setTraffic(boolean on) {
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	public void destroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle state) {
	}

	public void onRestoreInstanceState(Bundle state) {
	}

	public void regMapTouchListner(MKMapTouchListener listener) {
		touchListener = listener;
	}

	// 每微度的像素数：每级缩放 256 * 2^zoom 像素对应 360 度
	float scale() {
		return (float) (256 * Math.pow(2, zoom) / 360e6);
	}

	float x(int lonE6) {
		return getWidth() / 2f + (lonE6 - center.getLongitudeE6()) * scale();
	}

	float y(int latE6) {
		return getHeight() / 2f - (latE6 - center.getLatitudeE6()) * scale();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFF2EFE9);
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchListener != null && event.getAction() == MotionEvent.ACTION_UP) {
			touchListener.onMapClick(new GeoPoint(center.getLatitudeE6() - (int) ((event.getY() - getHeight() / 2f) / scale()),
					center.getLongitudeE6() + (int) ((event.getX() - getWidth() / 2f) / scale())));
		}
		return touchListener != null;
	}
}
