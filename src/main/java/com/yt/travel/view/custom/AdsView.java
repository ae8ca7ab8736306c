/*
 * Banner carousel that shows an ad list in a ViewPager with radio-button dots. onFinishInflate
 * wires the pager, shows any ad JSON cached in preferences under "str_head_ads" and requests the
 * list through TravelApi with this view as the callback. onSuccess caches the new JSON and
 * rebuilds the pages. Each load replaces adsResponse and the page views together, and each page's
 * tag is its index into AdList, which onClick uses to open WebViewActivity with that ad's name and
 * URL. A Handler posts autoScrollTask 5000 ms after each load and drops it on detach.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.b.a.a_2;
import com.yt.travel.R;
import com.yt.travel.ResourceIds;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.ResAdsParItem;
import com.yt.travel.bean.classity.responseBean.AdsListResponse;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.view.productlist.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class AdsView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener,
		ResponseCallback<Object> {
	private final static String TAG = AdsView.class.getSimpleName();
	private Context context;
	private final int pageLimit = 2;

	private final long intervalMillis = 5000;
	/**
	 * Read from attribute index 0 of ResourceIds.adsViewAttrs, with 2 kept when the attribute is
	 * absent.
	 */
	public int indicatorStyle = 2;
	ArrayList<ImageView> imageViews;
	RadioGroup indicatorGroup;
	/**
	 * True only while the user drags the pager; every other scroll state clears it.
	 */
	boolean scrolling = false;
	public a_2 imageLoader;
	AdsListResponse adsResponse;
	ViewPager viewPager;
	int currentPosition;
	// 自动轮播任务
	Runnable autoScrollTask = new AdsAutoScrollTask(this);
	Handler handler = new Handler();
	private Intent intent;

	public AdsView(Context context) {
		this(context, null);
		this.context = context;
	}

	public AdsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_ads, this, true);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.adsViewAttrs);
		int count = typedArray.getIndexCount();
		int index;
		// Walks the set attributes from the last index down; only index 0 is acted on.
		while (count-- > 0) {
			index = typedArray.getIndex(count);
			switch (index) {
			case 0:
				indicatorStyle = typedArray.getInt(index, 2);
				break;
			}
		}
		typedArray.recycle();
		setVisibility(View.VISIBLE);
	}

	private ArrayList<ImageView> createImageViews(List<ResAdsParItem> lists) {
		int size;
		ImageView view;

		// Each load replaces the pages and the indicator dots.
		imageViews = new ArrayList<ImageView>();
		indicatorGroup.removeAllViews();
		size = lists.size();
		for (int i = 0; i < size; i++) {
			view = new ImageView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			// The tag ties this page to position i of AdList, so a click can find its ad.
			view.setTag(i);
			view.setOnClickListener(this);
			// An item with an empty or null PIC still gets a page and a dot, but nothing is passed
			// to imageLoader for it.
			if (!TextUtils.isEmpty(lists.get(i).PIC)) {
				imageLoader.a(view, lists.get(i).PIC);
				Log.d("ads_debug", "--" + lists.get(i).PIC);
			}
			imageViews.add(view);
		}

		CommonHelper.initGuideIndicator(indicatorGroup, size);

		return imageViews;
	}

	private void loadAds(String jsonString) {
		adsResponse = JSON.parseObject(jsonString, AdsListResponse.class);
		// A null parse result or an empty list leaves the current pages, adapter and auto-scroll
		// as they were.
		if (adsResponse != null && !CollectionUtil.isEmpty(adsResponse.AdList)) {
			AdsPagerAdapter mAdapter;
			mAdapter = new AdsPagerAdapter(this, createImageViews(adsResponse.AdList));
			setVisibility(View.VISIBLE);
			viewPager.setAdapter(mAdapter);
			// The first auto-scroll runs 5000 ms after a load. A pending task is removed first, so
			// one chain runs per view.
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, intervalMillis);
		}
	}

	/**
	 * Failures are ignored, so cached or earlier ads stay on screen.
	 */
	@Override
	public final void onFailure(RequestCallback callBack, int tag) {
	}

	@Override
	public final void onSuccess(Object object, int tag) {
		if (object != null) {
			// The response is expected to be the raw JSON string. It is stored before loading, so
			// the next inflate can show it before the network answers.
			String jsonString = (String) object;
			PrefsHelper.putString(context, "str_head_ads", jsonString);
			loadAds(jsonString);
		}

	}

	@Override
	public void onClick(View v) {
		// adsResponse and the pages are replaced together on each load, so this tag index points
		// into the same AdList the page was built from.
		int index = (Integer) v.getTag();
		ResAdsParItem adItem = null;
		adItem = adsResponse.AdList.get(index);
		intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("title_class_name", adItem.NAME);
		intent.putExtra("key_webview_url", adItem.URL);
		context.startActivity(intent);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		indicatorGroup = (RadioGroup) findViewById(R.id.rgIndicator);
		viewPager = (ViewPager) findViewById(R.id.vpAdsList);
		viewPager.setOnPageChangeListener(this);
		imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.hotel_banner);
		// An empty default means there is no cache yet, and the request is made with true. With a
		// cache, the request passes false and the cached ads show at once, to be replaced when
		// onSuccess arrives.
		String dataString = PrefsHelper.getStringOrDefault(context, "str_head_ads", "");
		if (TextUtils.isEmpty(dataString)) {
			TravelApi.requestAdList(context, "4", "1", true, this);
		} else {
			TravelApi.requestAdList(context, "4", "1", false, this);
			loadAds(dataString);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The screen is gone: end the auto-scroll chain so it no longer holds the view.
		handler.removeCallbacks(autoScrollTask);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			scrolling = true;
			break;
		default:
			scrolling = false;
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the dots in step with the page; indicatorGroup is expected to hold a RadioButton
		// at each page position.
		currentPosition = position;
		if (indicatorGroup != null) {
			((RadioButton) indicatorGroup.getChildAt(position)).toggle();
		}
	}

}
