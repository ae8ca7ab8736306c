/*
 * Holds a city cell's name view so CityGridAdapter can rebind recycled cells.
 */
package com.yt.travel.view.more.adapter;

import android.widget.TextView;

public final class CityViewHolder {

    public TextView nameView;
    final CityGridAdapter adapter;

    public CityViewHolder(CityGridAdapter adapter) {
        this.adapter = adapter;
    }
}
