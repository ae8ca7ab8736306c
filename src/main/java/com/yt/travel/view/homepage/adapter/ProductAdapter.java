/*
 * Lists ProduceInfo products with a picture, name, prices and an order icon. setProducts replaces
 * the adapter's list, and getView binds one row through a cached ProductHolder. Each bind attaches
 * a fresh ProductOrderClickListener carrying the row's position, which reaches the
 * OnOrderClickListener set through setOnOrderListener. getProduct lets callers map a position back
 * to its product.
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
import com.yt.travel.bean.classity.ProduceInfo;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:产品列表的Adapter
 */
public final class ProductAdapter extends BaseAdapter {

	private List<ProduceInfo> items = new ArrayList<ProduceInfo>();

	/**
	 * Package-visible so that ProductOrderClickListener can read it when the order icon is tapped
	 * by a logged-in user.
	 */
	OnOrderClickListener listener;

	public a_2 imageLoader;

	private Context context;

	private ProduceInfo current;

	public ProductAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
	}

	/**
	 * The position must lie within the current list, or List.get throws.
	 */
	public ProduceInfo getProduct(int position) {
		if (items != null) {
			return items.get(position);
		}
		return null;
	}

	public void setOnOrderListener(OnOrderClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置产品列表
	 * 
	 * @param products
	 */
	public void setProducts(List<ProduceInfo> products) {
		// Null or empty input is ignored, so the current products stay shown.
		if (!CollectionUtil.isEmpty(products)) {
			this.items.clear();
			this.items.addAll(products);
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

		ProductHolder holder;

		if (convertView == null) {
			holder = new ProductHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.produect_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.originalPriceView = (TextView) convertView
					.findViewById(R.id.tv_price1);
			holder.lineView = (TextView) convertView.findViewById(R.id.tv_line);
			holder.orderView = (ImageView) convertView
					.findViewById(R.id.iv_order);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.ivImageIcon);

			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}

		// Resets the icon to the placeholder on every bind so a recycled row doesn't keep the
		// previous product's picture.
		holder.iconView
				.setImageResource(R.drawable.list_ioc);

		this.current = items.get(position);

		if (current != null) {
			
			// An empty PIC shows R.drawable.icon instead of going to the loader.
			if(!TextUtils.isEmpty(current.PIC)){
				imageLoader.a(holder.iconView, current.PIC);
			}else{
				holder.iconView.setImageResource(R.drawable.icon);
			}
			
			holder.nameView.setText(current.NAME);
			// For example, REBATE 99 and RPRICE 128 give "￥99起" and "￥128".
			holder.priceView.setText("￥" + current.REBATE + "起");
			holder.originalPriceView.setText("￥" + current.RPRICE);

			// A new listener on each bind ties the click to this row's position.
			// setOnClickListener replaces any listener left on a reused view.
			holder.orderView.setOnClickListener(new ProductOrderClickListener(
					this, position));
		}

		return convertView;
	}
}
