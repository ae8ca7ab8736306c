/*
 * Caches the six views of one order row (title, text, type name, type icon, state and cancel
 * control) so OrderAdapter can rebind recycled rows; each field carries its layout id.
 */
package com.yt.travel.view.more.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.yt.travel.R;

public final class OrderViewHolder {

    @com.b.a.g.a.d(a = R.id.tv_title)
    public TextView titleView;
    @com.b.a.g.a.d(a = R.id.tv_msg)
    public TextView msgView;
    @com.b.a.g.a.d(a = R.id.tv_type_name)
    public TextView typeNameView;
    @com.b.a.g.a.d(a = R.id.iv_type_image)
    public ImageView typeImage;
    @com.b.a.g.a.d(a = R.id.tv_order_state)
    public TextView stateView;
    @com.b.a.g.a.d(a = R.id.btn_cenal_order)
    public TextView cancelButton;

    final OrderAdapter adapter;

    public OrderViewHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }

}
