/*
 * Turns an order button press in a product row into an order request, reading the product from the
 * detail activity's adapter by position and sending its SE_ID and ID with the activity's
 * productType.
 */
package com.yt.travel.view.homepage.foodshop;

import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.ProduceInfo;
import com.yt.travel.view.homepage.adapter.OnOrderClickListener;

final class ProduceItemListener implements OnOrderClickListener {
    final FoodDetilsActivity activity;

    ProduceItemListener(FoodDetilsActivity foodDetilsActivity) {
	activity = foodDetilsActivity;
    }

    @Override
    public void onOrderClick(int position) {
	ProduceInfo produceInfo = activity.produceAdapter.getProduct(position);
	TravelApi.orderProduce(activity, produceInfo.SE_ID, activity.productType,
		produceInfo.ID, activity);
    }
}
