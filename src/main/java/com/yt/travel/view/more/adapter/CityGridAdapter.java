/*
 * Fills a grid with one name cell per city. It keeps its own copy of the list given to setCities
 * and reuses cell views through a CityViewHolder kept in each view's tag.
 */
package com.yt.travel.view.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.util2.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class CityGridAdapter extends BaseAdapter {

    private Context context;
    private List<CityInfo> cities = new ArrayList<CityInfo>();

    public CityGridAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Copies the entries in, so later edits to the caller's list show only after another call; an
     * empty list is ignored and the old cities stay.
     */
    public final void setCities(List<CityInfo> cities) {
        if (!CollectionUtil.isEmpty(cities)) {
            this.cities.clear();
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return cities.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position as an Integer, not the CityInfo at that position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    private CityInfo currentCity;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        // A cell is inflated only when there is no view to recycle; a recycled view brings its
        // holder back through the tag, so findViewById runs once per cell.
        if (convertView == null) {
            holder = new CityViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.gr_city, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        // currentCity is a field but only holds the city of the row being bound; a null entry
        // skips the text update.
        currentCity = cities.get(position);

        if (currentCity != null) {
            holder.nameView.setText(currentCity.NAME);
        }

        return convertView;
    }
}
