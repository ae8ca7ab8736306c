// Stand-in for the Baidu SDK class MyLocationOverlay: a dot with its accuracy circle.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MyLocationOverlay extends Overlay {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;

	public MyLocationOverlay(MapView view) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		if (data == null || data.latitude == 0 && data.longitude == 0) {
			return;
		}
		float x = view.x((int) (data.longitude * 1e6)), y = view.y((int) (data.latitude * 1e6));
		paint.setColor(0x401E90FF);
		// 精度圈：米换算为微度（1度约111320米）
		canvas.drawCircle(x, y, data.accuracy * 1e6f / 111320 * view.scale(), paint);
		paint.setColor(0xFF1E90FF);
		canvas.drawCircle(x, y, 8, paint);
	}
}
