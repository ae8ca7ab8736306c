/*
 * Inflates the driving-type layout into itself. It keeps the context but adds no behaviour.
 */
package com.yt.travel.view.homepage.drivingtravel;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yt.travel.R;

public final class DrivingTypeView extends LinearLayout {

    private Context context;

    public DrivingTypeView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.driv_type_listview, this, true);
    }

}
