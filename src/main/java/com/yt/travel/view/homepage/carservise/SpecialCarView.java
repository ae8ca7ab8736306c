/*
 * Inflates the special-car layout and routes its search button to onClick, which only shows a
 * toast. As a response callback it casts any non-null successful result to a news-list response
 * and passes its items to a travel-line adapter built with view type 3. Failures are ignored, and
 * neither callback reads the request id.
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

public final class SpecialCarView extends LinearLayout implements View.OnClickListener, ResponseCallback<Object> {

    private Context context;

    private int selectedIndex = -1;

    private TravelLineAdapter adapter;

    public SpecialCarView(Context context) {
        super(context);
        this.context = context;
        adapter = new TravelLineAdapter(this.context, 3);
        LayoutInflater.from(getContext()).inflate(R.layout.specialcar_activity, this, true);
        // One handler serves the view, so onClick compares the clicked id against the search
        // button.
        this.findViewById(R.id.bt_search_hotel).setOnClickListener(this);
    }

    @Override
    public void onFailure(RequestCallback error, int requestID) {

    }

    @Override
    public void onSuccess(Object result, int reqeustID) {
        // A null result changes nothing; a non-null result of any other type than NewsListResponse
        // fails at the cast.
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
