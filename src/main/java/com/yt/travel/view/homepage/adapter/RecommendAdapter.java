/*
 * Shows recommended ResAdsParItem entries with a picture, name, sale and retail prices and a short
 * description. setAds replaces the list when given a non-empty one and signals a refresh. getView
 * reuses rows through RecommendHolder tags and rewrites every text field on each bind, using empty
 * text rather than hiding views when a price is missing. getAd maps a position back to its entry.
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
import com.yt.travel.bean.ResAdsParItem;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:推荐列表的Adapter
 */
public final class RecommendAdapter extends BaseAdapter {

	private List<ResAdsParItem> items = new ArrayList<ResAdsParItem>();

	public a_2 imageLoader;

	private Context context;

	private ResAdsParItem current;

	public RecommendAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.icon);
	}

	/**
	 * Returns null while no entries are loaded; otherwise the position must be within range.
	 */
	public ResAdsParItem getAd(int position) {
		if (!CollectionUtil.isEmpty(items)) {
			return items.get(position);
		}
		return null;
	}

	/**
	 * 设置推荐列表
	 * 
	 * @param ads
	 */
	public void setAds(List<ResAdsParItem> ads) {
		// Null or empty input is ignored, so the current entries stay shown.
		if (!CollectionUtil.isEmpty(ads)) {
			this.items.clear();
			this.items.addAll(ads);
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

		RecommendHolder holder;

		if (convertView == null) {
			holder = new RecommendHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.recommend_list_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImageIcon);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.retailPriceView = (TextView) convertView
					.findViewById(R.id.tv_price1);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_type_name);
			holder.briefView = (TextView) convertView
					.findViewById(R.id.tv_msg);

			convertView.setTag(holder);
		} else {
			holder = (RecommendHolder) convertView.getTag();
		}

		// current is a shared field, overwritten on each bind.
		current = items.get(position);

		if (current != null) {

			// An empty PIC shows R.drawable.ad3 rather than going to the loader.
			if (!TextUtils.isEmpty(current.PIC)) {
				imageLoader.a(holder.imageView, current.PIC);
			} else {
				holder.imageView
						.setImageResource(R.drawable.ad3);
			}
			holder.nameView.setText(current.NAME);
			// Both branches set the text, so a recycled row never keeps the previous entry's
			// price. For example, SALEPRICE "150" gives "￥150".
			if (!TextUtils.isEmpty(current.SALEPRICE)) {
				holder.priceView.setText("￥" + current.SALEPRICE);
			} else {
				holder.priceView.setText("");
			}
			holder.briefView.setText(current.BRIEFLY);
			// Whether the retail price appears depends on RETAILPRICE being non-empty. For example,
			// RETAILPRICE "200" gives "￥200".
			if (!TextUtils.isEmpty(current.RETAILPRICE)) {
				holder.retailPriceView.setText("￥" + current.RETAILPRICE);
			} else {
				holder.retailPriceView.setText("");
			}
		}

		return convertView;
	}
}
