/*
 * Shows the order list from its own copy of the orders, with an OrderViewHolder cached in each row
 * view's tag. Each row gets a type name and icon, state text, title and a second line. A cancel
 * button appears only for orders whose DSTATUS is 0 or 1. Taps on the state text and the cancel
 * button reach the OrderActionListener as actions 2 and 1, through small listener objects that
 * read the adapter's listener field when clicked.
 */
package com.yt.travel.view.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.bean.classity.OrderInfo;
import com.yt.travel.util2.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 *
 */
public final class OrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderInfo> orders = new ArrayList<OrderInfo>();
    /**
     * Package-visible so the click listeners can read it; it is set through
     * setOrderActionListener.
     */
    OrderActionListener listener;

    public OrderAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * position must run from 0 to getCount() minus 1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public final OrderInfo getOrder(int position) {
        return orders != null ? orders.get(position) : null;
    }

    public final void setOrderActionListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Same rule as CityGridAdapter: an empty list is ignored and the old rows stay.
     */
    public final void setOrders(List<OrderInfo> orders) {
        if (!CollectionUtil.isEmpty(orders)) {
            this.orders.clear();
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    private OrderInfo currentOrder;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);
            holder = new OrderViewHolder(this);

            g_2.a(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        currentOrder = orders.get(position);

        if (currentOrder != null) {
            holder.typeNameView.setText(currentOrder.getStrType());
            holder.typeImage.setImageResource(currentOrder.getImageType());
            holder.stateView.setText(currentOrder.getStrState());
            holder.titleView.setText(currentOrder.SNAME);
            holder.msgView.setText(currentOrder.BUNAME);

            // Example: DSTATUS 4, which MyOrderActivity sets after a cancel succeeds, hides the
            // button.
            if (currentOrder.DSTATUS == 1 || currentOrder.DSTATUS == 0) {
                holder.cancelButton.setVisibility(View.VISIBLE);
            } else {
                holder.cancelButton.setVisibility(View.GONE);
            }

            // New listeners are made on every bind, because a recycled row may now stand for
            // another position.
            holder.stateView.setOnClickListener(new OrderStateClickListener(this, position));
            holder.cancelButton.setOnClickListener(new CancelButtonClickListener(this, position));
        }

        return convertView;
    }
}
