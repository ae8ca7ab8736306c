/*
 * A LinearLayout that can act as a list item-click listener and as a request response callback. As
 * shown, its methods take no action and getPoints returns null.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.ResponseCallback;

import java.util.List;

public class PointListLayout extends LinearLayout implements AdapterView.OnItemClickListener, ResponseCallback<Object> {
	public PointListLayout(Context context) {
		super(context);
	}
	
	public void reset() {
	}
	
	public List<GeoPointBean> getPoints() {
		// Returns null rather than an empty list, so callers must check it before iterating.
		return null;
	}

	@Override
	public void onSuccess(Object result, int reqId) {
	}

	@Override
	public void onFailure(RequestCallback error, int reqId) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
