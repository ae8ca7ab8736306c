// Stand-in for the Baidu SDK class RouteOverlay: a line through the route's points with start and end marks.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RouteOverlay extends Overlay {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView view) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	public int getLatSpanE6() {
		return span(true);
	}

	public int getLonSpanE6() {
		return span(false);
	}

	private int span(boolean lat) {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint[] part : route.points) {
			for (GeoPoint point : part) {
				int v = lat ? point.getLatitudeE6() : point.getLongitudeE6();
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
		}
		return max < min ? 0 : max - min;
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		if (route == null) {
			return;
		}
		Path path = new Path();
		boolean first = true;
		for (GeoPoint[] part : route.points) {
			for (GeoPoint point : part) {
				float x = view.x(point.getLongitudeE6()), y = view.y(point.getLatitudeE6());
				if (first) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
				first = false;
			}
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(0xCC3377FF);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFF22AA22);
		canvas.drawCircle(view.x(route.start.getLongitudeE6()), view.y(route.start.getLatitudeE6()), 10, paint);
		paint.setColor(0xFFDD2222);
		canvas.drawCircle(view.x(route.end.getLongitudeE6()), view.y(route.end.getLatitudeE6()), 10, paint);
	}
}
