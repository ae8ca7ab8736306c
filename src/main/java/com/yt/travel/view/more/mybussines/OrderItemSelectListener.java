package com.yt.travel.view.more.mybussines;

import com.yt.travel.view.more.adapter.OrderActionListener;

/**
 * 
 * Purpose: 订单选择监听器
 *
 */
final class OrderItemSelectListener implements OrderActionListener {
	final MyOrderActivity orderActivity;

	OrderItemSelectListener(MyOrderActivity activity) {
		orderActivity = activity;
	}

	@Override
	public final void onOrderAction(int position, int action) {
		// Only action 1 (cancel) is handled; other actions do nothing.
		if (action == 1) {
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
