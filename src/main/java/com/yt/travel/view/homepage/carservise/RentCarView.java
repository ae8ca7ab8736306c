/*
 * Inflates the rent-car layout and routes its search button to onClick, which only shows a toast.
 * As a response callback it casts any non-null successful result to a news-list response and
 * passes its items to a travel-line adapter of view type 1. Failures are ignored, and the request
 * id is never read.
 */
package com.yt.travel.view.homepage.carservise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.yt.travel.R;
import com.yt.travel.bean.classity.responseBean.NewsListResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.homepage.adapter.TravelLineAdapter;

public final class RentCarView extends LinearLayout implements View.OnClickListener, ResponseCallback<Object> {

    private Context context;

    private TravelLineAdapter adapter;

    public RentCarView(Context context) {
        super(context);
        this.context = context;
        adapter = new TravelLineAdapter(this.context, 1);
        LayoutInflater.from(getContext()).inflate(R.layout.rentcar_activity, this, true);
        // The view itself is the listener, so onClick has to check the id to tell which button was
        // pressed.
        this.findViewById(R.id.bt_search_hotel).setOnClickListener(this);
    }

    @Override
    public void onFailure(RequestCallback error, int requestID) {

    }

    @Override
    public void onSuccess(Object result, int reqeustID) {
        // A null result is skipped; any other result must be a NewsListResponse, or the cast
        // throws ClassCastException.
        if (result != null) {
            NewsListResponse response = (NewsListResponse) result;
            adapter.setItems(response.NewList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_search_hotel) { //正在建设中
            ToastUtils.show("正在建设中");
        }
    }
}
