/*
 * Backs the CommonDialog item list. Each row inflates dialog_tv_item once, keeps its views in an
 * ItemHolder tag for reuse, shows one string, and hides its divider only on the last row.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.travel.R;

public final class ItemsAdapter extends BaseAdapter {
	/**
	 * Cached length of items; the constructor and setItems both keep it in step with the array.
	 */
	private int count;
	private LayoutInflater inflater;
	private String[] items = null;

	public ItemsAdapter(Context context, String[] elements) {
		// A null array throws NullPointerException here.
		count = elements.length;
		inflater = LayoutInflater.from(context);
		items = elements;
	}
	
	public final void setItems(String[] items) {
		count = items.length;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position rather than the string, so callers must read the row text from
		// their own array.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = inflater.inflate(R.layout.dialog_tv_item, parent, false);
			holder.textView = (TextView) convertView.findViewById(R.id.tvDialogItem);
			holder.lineView = convertView.findViewById(R.id.viewLine);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		holder.textView.setText(items[position]);
		// With three items, positions 0 and 1 show the divider and position 2 hides it. The else
		// branch is needed because a recycled row keeps whatever visibility it had last.
		if (position == count - 1) {
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
