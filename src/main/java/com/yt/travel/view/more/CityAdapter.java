/*
 * Backs CityActivity's indexed city list and its search list with one row layout: the city name
 * plus a letter header that appears only on the first row of each run of equal INITIALS.
 * setCitiesWithIndex also writes the activity's letterIndex and letters, which
 * LetterChangeListener reads to jump to a letter.
 */
package com.yt.travel.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.util2.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CityAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<CityInfo> cities = new ArrayList<>();

	final CityActivity activity;

	public CityAdapter(CityActivity cityActivity, Context context) {
		activity = cityActivity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Null or empty input returns early and keeps the old rows and index. For initials A, A, B it
	 * builds letterIndex {A:0, B:2} and letters [A, null, B]; index 0 compares against " ", so its
	 * letter is always recorded unless it is a space.
	 */
	public final void setCitiesWithIndex(List<CityInfo> infos) {
		if (CollectionUtil.isEmpty(infos)) {
			return;
		}
		cities.clear();
		cities.addAll(infos);
		activity.letterIndex = new HashMap<>();
		activity.letters = new String[cities.size()];
		for (int index = 0; index < cities.size(); index++) {
			String letter = cities.get(index).INITIALS;
			String previousLetter = index - 1 >= 0 ? cities.get(index - 1).INITIALS : " ";
			if (!previousLetter.equals(letter)) {
				activity.letterIndex.put(letter, index);
				activity.letters[index] = letter;
			}
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Unlike setCitiesWithIndex, an empty or null list clears the rows, which hides old search
	 * results.
	 */
	public final void setCities(List<CityInfo> infos) {
		cities.clear();
		if (CollectionUtil.isEmpty(infos)) {
		} else {
			cities.addAll(infos);
		}
		super.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return CollectionUtil.isEmpty(cities) ? 0 : cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_list_item, null);
			holder = new CityViewHolder(this);
			holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.nameView.setText(cities.get(position).NAME);
		String letter = cities.get(position).INITIALS;
		// Uses the same comparison as setCitiesWithIndex, so the letter headers line up with the
		// index positions.
		String previousLetter = (position - 1) >= 0 ? cities.get(position - 1).INITIALS : " ";
		if (!previousLetter.equals(letter)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(letter);
		} else {
			holder.alphaView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
