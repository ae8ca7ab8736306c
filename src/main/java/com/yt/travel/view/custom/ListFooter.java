/*
 * Inflates a "load more" footer, attaches it below a ListView as soon as it is constructed, and
 * shows or hides it on demand.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yt.travel.R;

/**
 * 列表底部布局对象，用于加载更多操作
 */
public final class ListFooter {
	private TextView messageView;
	private ListView listView;
	private LinearLayout footerView;

	public ListFooter(Context context, ListView list) {
		footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_more_foot, null);
		messageView = (TextView) footerView.findViewById(R.id.tv_msg);
		this.listView = list;
		// The footer is attached once here, so building two ListFooter objects for one list adds
		// two footers.
		list.addFooterView(footerView);
	}

	public final void setHidden(boolean hidden) {
		if (hidden) {
			// GONE also gives up the footer's space, so the list ends at its last row.
			footerView.setVisibility(View.GONE);
		} else {
			footerView.setVisibility(View.VISIBLE);
		}
	}
}
