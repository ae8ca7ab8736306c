/*
 * Handles taps on the price popup's entries in HotelActivity. It closes the popup, stores the
 * tapped bracket index in the activity's priceType and writes the matching label into priceView.
 * The label texts match the ranges HotelListActivity derives from the same index.
 */
package com.yt.travel.view.homepage.hotel;

import android.view.View;

import com.yt.travel.R;

final class PriceClickListener implements View.OnClickListener {
	final HotelActivity activity;

	PriceClickListener(HotelActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// Dismissed first, so the popup closes for any view routed here, including ids not matched
		// below.
		activity.pricePopup.dismiss();
		switch (v.getId()) {
		case R.id.tv_price1:// 不限
			activity.priceType = 0;
			break;
		case R.id.tv_price2:// 150以下
			activity.priceType = 1;
			break;
		case R.id.tv_price3:// 151-300
			activity.priceType = 2;
			break;
		case R.id.tv_price4:// 301-450
			activity.priceType = 3;
			break;
		case R.id.tv_price5:// 451-600
			activity.priceType = 4;
			break;
		case R.id.tv_price6:// 601-1000
			activity.priceType = 5;
			break;
		case R.id.tv_price7:// 1000 以上
			activity.priceType = 6;
			break;

		// An unmatched id leaves priceType as it was. The label below is then rewritten with the
		// current bracket.
		default:
			break;
		}
		// 文本显示
		if (activity.priceType == 0) {
			activity.priceView.setText("不限");

		} else if (activity.priceType == 1) {
			activity.priceView.setText("150以下");
		} else if (activity.priceType == 2) {
			activity.priceView.setText("151-300");
		} else if (activity.priceType == 3) {
			activity.priceView.setText("301-450");
		} else if (activity.priceType == 4) {
			activity.priceView.setText("451-600");
		} else if (activity.priceType == 5) {
			activity.priceView.setText("601-1000");
		} else if (activity.priceType == 6) {
			activity.priceView.setText("1000以上");
		}
		
	}
}
