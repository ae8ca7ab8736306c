/*
 * Lists ScenicInfo attractions with a picture, name, prices, type, score and distance. setScenics
 * replaces the adapter's list on every call. getView reuses rows through ScenicHolder tags and
 * writes each optional field only when its text is non-empty, otherwise hiding its view, so values
 * from a recycled row don't show for the next one. The constructor gets the image loader and sets
 * viewMode to 1.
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
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:景点列表的Adapter
 */
public final class ScenicAdapter extends BaseAdapter {

	private List<ScenicInfo> items = new ArrayList<ScenicInfo>();

	public a_2 imageLoader;

	private Context context;

	private ScenicInfo current;
	
	private int viewMode;
	

	public ScenicAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
		viewMode = 1;
	}

	/**
	 * 设置景点列表
	 * 
	 * @param items
	 */
	public void setScenics(List<ScenicInfo> items) {
		// The list is cleared before the check, so a null or empty input empties the list, and the
		// refresh runs on every call.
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

		ScenicHolder holder;

		if (convertView == null) {
			holder = new ScenicHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.scenic_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.originalPriceView = (TextView) convertView
					.findViewById(R.id.tv_price1);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.tv_distance);
			holder.startView = (TextView) convertView
					.findViewById(R.id.tv_start);
			holder.lineView = (TextView) convertView.findViewById(R.id.tv_line);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.ivImageIcon);

			convertView.setTag(holder);
		} else {
			holder = (ScenicHolder) convertView.getTag();
		}

		// Resets the icon to a placeholder so a recycled row doesn't keep the previous
		// attraction's picture.
		holder.iconView.setImageResource(R.drawable.list_ioc);

		this.current = items.get(position);

		if (current != null) {
			// An empty SE_PIC shows R.drawable.icon instead of going to the loader.
			if (!TextUtils.isEmpty(current.SE_PIC)) {
				imageLoader.a(holder.iconView, current.SE_PIC);
			} else {
				holder.iconView.setImageResource(R.drawable.icon);
			}
			 holder.nameView.setText(current.SE_NAME);
			
			// For example, SE_REBATE "60" gives "￥60起". An empty value hides the price with GONE,
			// which frees its space.
			if(!TextUtils.isEmpty(current.SE_REBATE)){
				holder.priceView.setText("￥" + current.SE_REBATE + "起");
				holder.priceView.setVisibility(View.VISIBLE);
			}else{
				holder.priceView.setVisibility(View.GONE);
			}
			
			
			// For example, SE_POPULAR "4.5" gives "4.5分". When it is empty, INVISIBLE keeps the
			// view's space in the layout, unlike the GONE used for the other fields.
			if (!TextUtils.isEmpty(current.SE_POPULAR)) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(current.SE_POPULAR).append("分");
				holder.startView.setText(buffer.toString());
				holder.startView.setVisibility(View.VISIBLE);
			}else{
				holder.startView.setVisibility(View.INVISIBLE);
			}
			
			//计算多远
			if (!TextUtils.isEmpty(current.DISTANCE)) {
				// The value is shown as given, with a "<" prefix and an "m" suffix; for example,
				// DISTANCE "500" becomes "<500m". No distance is computed here.
				StringBuffer buffer = new StringBuffer();
				buffer.append("<").append(current.DISTANCE).append("m");
				holder.distanceView.setText(buffer.toString());
				holder.distanceView.setVisibility(View.VISIBLE);
			} else {
				holder.distanceView.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(current.SE_TYPE)) {
				holder.typeView.setText(current.SE_TYPE);
				holder.typeView.setVisibility(View.VISIBLE);
			} else {
				holder.typeView.setVisibility(View.GONE);
			}

			// The original price and lineView are shown or hidden together. For example, SE_RPRICE
			// "80" shows "￥80".
			if (!TextUtils.isEmpty(current.SE_RPRICE)) {
				holder.originalPriceView.setText("￥" + current.SE_RPRICE);
				holder.originalPriceView.setVisibility(View.VISIBLE);
				holder.lineView.setVisibility(View.VISIBLE);
			} else {
				holder.originalPriceView.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
