/*
 * Lists NewInfo travel routes, each with a picture, a title, and either a date or a price-and-days
 * row, chosen per item by the mode passed at construction. setItems replaces the list on every
 * call, and getTravelLine maps a position back to its route. getView reuses rows through
 * TravelLineHolder tags and sets the visibility of the optional views on each bind.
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
 * 说明:线路列表的Adapter
 */
public final class TravelLineAdapter extends BaseAdapter {

	private List<NewInfo> items = new ArrayList<NewInfo>();

	public a_2 imageLoader;

	/**
	 * 模式:为3且有日期时只显示日期,否则显示价格和天数
	 */
	private int mode;

	private Context context;

	private NewInfo current;

	public TravelLineAdapter(Context context,
			int mode) {
		this.context = context;
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
		this.mode = mode;
	}

	/**
	 * 获取指定位置的线路
	 * 
	 * @param position
	 */
	public NewInfo getTravelLine(int position) {
		// Returns null while the list is empty; otherwise the position must be within range.
		if (!CollectionUtil.isEmpty(items)) {
			return items.get(position);
		}
		return null;
	}

	/**
	 * 设置线路列表
	 * 
	 * @param items
	 */
	public void setItems(List<NewInfo> items) {
		// Cleared first, so a null or empty input empties the list, and the refresh runs on every
		// call.
		this.items.clear();
		if (!CollectionUtil.isEmpty(items)) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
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

		TravelLineHolder holder;

		if (convertView == null) {
			holder = new TravelLineHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.tryline_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.dayNumView = (TextView) convertView
					.findViewById(R.id.tv_num_days);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.ivImageIcon);
			holder.lineView = convertView.findViewById(R.id.lear_trval_line);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.priceTagView = (TextView) convertView
					.findViewById(R.id.tv_price_image);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_date);
			holder.wenView = (TextView) convertView
					.findViewById(R.id.tv_wen);
			

			convertView.setTag(holder);
		} else {
			holder = (TravelLineHolder) convertView.getTag();
		}

		// current is a shared field, overwritten on each bind.
		current = items.get(position);

		if (current != null) {
			// An empty PIC shows R.drawable.list_ioc instead of going to the loader.
			if(!TextUtils.isEmpty(current.PIC)){
				imageLoader.a(holder.iconView, current.PIC);
			}else{
				holder.iconView.setImageResource(R.drawable.list_ioc);
			}
			holder.nameView.setText(current.TITLE);
			// Mode 3 with a date shows only the date; the price and day row is hidden, and shown
			// again for a row without one, so a recycled row keeps neither.
			if (mode == 3 && current.NDATE != null) {
				// Only null is excluded, so an empty NDATE still takes this branch and shows a
				// blank date with the price row hidden.
				holder.dateView.setText(current.NDATE);
				holder.dateView.setVisibility(View.VISIBLE);
				holder.lineView.setVisibility(View.GONE);
			} else {
				holder.dateView.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.VISIBLE);
				// The price, its tag view and wenView appear or disappear together. For example,
				// NPRICE "1999" is shown as "1999", with no currency sign added here.
				if (!TextUtils.isEmpty(current.NPRICE)) {
					holder.priceView.setText(current.NPRICE);
					holder.wenView.setVisibility(View.VISIBLE);
					holder.priceView.setVisibility(View.VISIBLE);
					holder.priceTagView.setVisibility(View.VISIBLE);
				} else {
					holder.wenView.setVisibility(View.GONE);
					holder.priceView.setVisibility(View.GONE);
					holder.priceTagView.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(current.DAYNUM)) {
					// For example, DAYNUM "5" gives "5天". When it is empty, INVISIBLE keeps the
					// day slot's space.
					holder.dayNumView.setText(current.DAYNUM + "天");
					holder.dayNumView.setVisibility(View.VISIBLE);
				} else {
					holder.dayNumView.setVisibility(View.INVISIBLE);
				}
			}

		}

		return convertView;
	}
}
