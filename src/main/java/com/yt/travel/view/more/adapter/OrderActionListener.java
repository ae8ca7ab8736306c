/*
 * Callback through which order rows report cancel and state taps, with the row position.
 */
package com.yt.travel.view.more.adapter;

public interface OrderActionListener {
    /**
     * @param action  订单操作动作:1-取消操作;2-点击订单状态
     */
    void onOrderAction(int postion, int action);
}
