package com.yt.travel.view.more.mybussines;

import com.yt.travel.view.more.adapter.OrderActionListener;

/**
 * 
 * Purpose: 订单选择监听器
 *
 */
final class OrderItemSelectListener implements OrderActionListener {
	final MyOrderActivity orderActivity;

	OrderItemSelectListener(MyOrderActivity orderactivity) {
		orderActivity = orderactivity;
	}

	@Override
	public final void onOrderAction(int position, int flag) {
		// Only flag 1 is handled; other flags do nothing.
		if (flag == 1) {
			this.orderActivity.selectedOrder = orderActivity.orders.get(position);

			// selectedOrder changes for any order, but selectedPosition and the cancel dialog
			// only when DSTATUS is 0 or 1.
			if (orderActivity.selectedOrder
					.DSTATUS == 1
					|| orderActivity.selectedOrder.DSTATUS == 0) {
				this.orderActivity.selectedPosition = position;
				orderActivity.confirmCancelOrder();
			}
		}
	}
}
