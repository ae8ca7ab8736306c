/*
 * Callback for a tap on a product row's order icon. ProductOrderClickListener calls it with the
 * row position only while a user is logged in.
 */
package com.yt.travel.view.homepage.adapter;

public interface OnOrderClickListener {

	/**
	 * 点击订单
	 * 
	 * @param position
	 */
	void onOrderClick(int position);
}
