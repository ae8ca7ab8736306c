// Stand-in for the Baidu SDK class ItemizedOverlay: draws its marker at each item's point.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView view) {
		marker = defaultMarker;
	}

	public void addItem(List<Item> list) {
		items.addAll(list);
	}

	public void removeAll() {
		items.clear();
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		Rect bounds = marker.getBounds();
		for (Item item : items) {
			// 底边中点对准坐标点
			canvas.save();
			canvas.translate(view.x(item.point.getLongitudeE6()) - bounds.width() / 2f, view.y(item.point.getLatitudeE6()) - bounds.height());
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
