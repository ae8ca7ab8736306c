// Stand-in for the Baidu SDK class PopupOverlay; no popup is ever shown.
package com.baidu.mapapi.map;

public class PopupOverlay extends Overlay {
	public PopupOverlay(MapView view, PopupClickListener listener) {
	}

	public void hidePop() {
	}
}
