/*
 * Holds a message row's title, text and date views for MsgAdapter; each field is marked with the
 * layout id it belongs to.
 */
package com.yt.travel.view.more.adapter;

import android.widget.TextView;

import com.yt.travel.R;

public final class MsgViewHolder {

    @com.b.a.g.a.d(a = R.id.tv_title)
    public TextView titleView;
    @com.b.a.g.a.d(a = R.id.tv_msg)
    public TextView msgView;
    @com.b.a.g.a.d(a = R.id.tv_date)
    public TextView dateView;


    final MsgAdapter adapter;

    public MsgViewHolder(MsgAdapter adapter) {
        this.adapter = adapter;
    }
}
