/*
 * Shows NewInfo entries as strategy rows with a picture and a title. setStrategies replaces the
 * list only when given a non-empty one, then signals a refresh. getView reuses rows through
 * StrategyHolder tags. It sends a non-empty PIC to the image loader or otherwise shows
 * R.drawable.list_ioc1, then sets the title.
 */
package com.yt.travel.view.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.bean.classity.NewInfo;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:攻略列表的Adapter
 */
public final class StrategyAdapter extends BaseAdapter {

	private List<NewInfo> items = new ArrayList<NewInfo>();

	public a_2 imageLoader;

	private Context context;

	private NewInfo current;
	

	public StrategyAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
	}

	/**
	 * 设置攻略列表
	 * 
	 * @param items
	 */
	public void setStrategies(List<NewInfo> items) {
		// Null or empty input keeps the current rows.
		if (!CollectionUtil.isEmpty(items)) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StrategyHolder holder;

		if (convertView == null) {
			holder = new StrategyHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.try_strate_list_itme, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.iconView = (ImageView) convertView.findViewById(R.id.ivImageIcon);

			convertView.setTag(holder);
		} else {
			holder = (StrategyHolder) convertView.getTag();
		}

		// current is a shared field, overwritten on each bind. The position comes from the list
		// view within getCount.
		this.current = items.get(position);

		if (current != null) {
			if (!TextUtils.isEmpty(current.PIC)) {
				imageLoader.a(holder.iconView, current.PIC);
			} else {
				holder.iconView.setImageResource(R.drawable.list_ioc1);
			}
			holder.titleView.setText(current.TITLE);
			
		}

		return convertView;
	}
}
