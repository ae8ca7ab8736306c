/*
 * Sends a tap on an order row's state text to the order adapter's listener as action 2, with the
 * row's position.
 */
package com.yt.travel.view.more.adapter;

import android.view.View;

final class OrderStateClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    private final int position;

    OrderStateClickListener(OrderAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onOrderAction(position, 2);
    }
}
