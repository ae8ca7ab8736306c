/*
 * Caches one list row's text and divider views, found once per inflated row.
 */
package com.yt.travel.view.custom;

import android.view.View;
import android.widget.TextView;

final class ItemHolder {
	final ItemsAdapter owner;
	TextView textView;
	View lineView;

	ItemHolder(ItemsAdapter elementsAdapter) {
		owner = elementsAdapter;
	}
}
