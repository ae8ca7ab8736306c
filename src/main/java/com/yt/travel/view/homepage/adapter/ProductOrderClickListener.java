/*
 * Handles a tap on a product row's order icon. It checks the login state held by LocalUserData at
 * the moment of the click, not when the row was bound. When logged in, it forwards the bound
 * position to the adapter's OnOrderClickListener; otherwise it shows a toast asking the user to
 * log in.
 */
package com.yt.travel.view.homepage.adapter;

import android.view.View;

import com.yt.travel.bean.LocalUserData;
import com.yt.travel.view.custom.ToastUtils;

final class ProductOrderClickListener implements View.OnClickListener {

	final ProductAdapter owner;

	/**
	 * Captured when the row is bound in ProductAdapter.getView.
	 */
	private final int position;

	ProductOrderClickListener(ProductAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (LocalUserData.getInstance().isUserLoginState()) {
			owner.listener.onOrderClick(position);
		} else {
			ToastUtils.show("请先登陆！");
		}
	}

}
