// Stand-in for the Baidu SDK class Overlay: the base of everything MapView draws.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
	void draw(Canvas canvas, MapView view) {
	}
}
