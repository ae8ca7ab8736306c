/*
 * Orders a hotel product when a row's order control is tapped. It looks up the product at that
 * position in the activity's adapter and calls TravelApi.orderProduce with its SE_ID, a fixed "1"
 * and its ID, reporting back to the activity.
 */
package com.yt.travel.view.homepage.hotel;

import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.ProduceInfo;
import com.yt.travel.view.homepage.adapter.OnOrderClickListener;

final class ProduceItemClickListener implements OnOrderClickListener {
	final HotelDetilsActivity activity;

	ProduceItemClickListener(HotelDetilsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onOrderClick(int position) {
		ProduceInfo info = activity.adapter.getProduct(position);
		TravelApi.orderProduce(activity, info.SE_ID, "1",info.ID,activity);
		
	}
}
