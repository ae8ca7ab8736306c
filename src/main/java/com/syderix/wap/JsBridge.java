package com.syderix.wap;

/** Object exposed to page scripts as "operator". */
final class JsBridge {
	final WapActivity activity;

	JsBridge(WapActivity activity) {
		this.activity = activity;
	}
}
