/*
 * Holds a city row's letter and name views; CityAdapter stores it as the row view's tag for reuse.
 */
package com.yt.travel.view.more;

import android.widget.TextView;

final class CityViewHolder {
	TextView alphaView;
	TextView nameView;
	final CityAdapter adapter;
	CityViewHolder(CityAdapter cityAdapter){
		adapter = cityAdapter;
	}
}
