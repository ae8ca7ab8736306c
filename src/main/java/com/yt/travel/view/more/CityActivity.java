/*
 * Lets the user pick a city and returns it to the caller under KEY_OBJ with RESULT_OK. On create
 * it adds a letter overlay window, attaches the search watcher and starts a database read (request
 * code 2). If the read finds no rows in both the NCITY list and the INITIALS list, message 1 asks
 * the server. onSuccess then runs a save task (code 1), and a successful save posts message 2,
 * which reads the database again. When a read returns rows, a header with the located city and two
 * grids is built above an indexed list, and any tap on a grid, list, search result or the located
 * city ends the activity.
 */
package com.yt.travel.view.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.c_2;
import com.b.a.g_2;
import com.baidu.mapapi.search.MKAddrInfo;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.bean.classity.responseBean.CityListResponse;
import com.yt.travel.b.AddressCallback;
import com.yt.travel.b.ConfirmListener;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.data.CityDao;
import com.yt.travel.map.MapInitializer;
import com.yt.travel.util.DataLoadTask;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.GridViewForListView;
import com.yt.travel.view.custom.MyLetterListView;
import com.yt.travel.view.more.adapter.CityGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityActivity extends BaseActivity implements AddressCallback,
		ConfirmListener {

	@com.b.a.g.a.d(a = R.id.listview_city)
	ListView cityListView;

	@com.b.a.g.a.d(a = R.id.cityLetterListView)
	private MyLetterListView letterListView;

	/** end 索引列表 */

	/** start 搜索栏 */
	@com.b.a.g.a.d(a = R.id.et_search)
	private EditText searchEditText;

	@com.b.a.g.a.d(a = R.id.listview_search)
	ListView searchListView;

	@com.b.a.g.a.d(a = R.id.city_layout)
	View cityLayout;

	/**
	 * Rows whose NCITY column is "1", shown in the first header grid; filled by the code-2 read.
	 */
	List<CityInfo> nCityList;

	/**
	 * Rows whose WCITY column is "1", shown in the second header grid.
	 */
	List<CityInfo> wCityList;

	/**
	 * Rows read with queryList on the INITIALS column and shown in the indexed list; entry i sits
	 * at list position i + 1 because the header takes position 0.
	 */
	List<CityInfo> initialsList;

	private CityAdapter cityAdapter;

	CityAdapter searchAdapter;

	TextView overlayView;

	/**
	 * Maps each initial to the index in initialsList of its first city; rebuilt by
	 * CityAdapter.setCitiesWithIndex.
	 */
	HashMap<String, Integer> letterIndex;

	/**
	 * Same length as initialsList; only the slots where a new initial starts hold that letter, and
	 * the others stay null.
	 */
	String[] letters;

	/**
	 * Posts hideOverlayTask 1500 ms after the latest letter touch.
	 */
	Handler hideHandler;

	HideOverlayTask hideOverlayTask;

	private TextView positionView;

	/**
	 * The located city name, set when address info arrives and returned when the position header
	 * is tapped.
	 */
	private String currentCity;

	/**
	 * Set in onSuccess before the save task starts; the code-1 load returns false while it is
	 * null.
	 */
	private CityListResponse cityResponse;

	private DataLoadTask loadCityTask;

	private DataLoadTask saveCityTask;

	/**
	 * Replaced by the text watcher on each non-empty change; search list taps index into it
	 * directly.
	 */
	List<CityInfo> searchResults = new ArrayList<>();

	private TextWatcher searchWatcher = new CityTextWatcher(this);

	/**
	 * Messages sent from loadInBackground are handled on the thread that created the activity: 1
	 * requests cities from the server, and 2 reads the database again.
	 */
	private Handler callbackHandler = new Handler(new CityHandlerCallback(this));

	void loadCities() {
		// Request code 2 is the database-read branch in both loadInBackground and onLoadFinished.
		loadCityTask = new DataLoadTask(this, 2);
		loadCityTask.execute(2);
	}

	/**
	 * Called through message 1 after a database read finds no rows; the answer arrives in
	 * onSuccess or onFailure.
	 */
	void requestCities() {
		Log.d("tracelog", "----queey---");
		TravelApi.requestCityList(this, this);
	}

	void finishWithCity(CityInfo city) {
		Intent intent = new Intent();
		intent.putExtra("KEY_OBJ", city);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public final void onFailure(RequestCallback error, int requestCode) {
		super.onFailure(error, requestCode);
	}

	@Override
	public final void onAddressResult(Object addressInfo) {
		// A null result leaves the position header unchanged.
		if (null != addressInfo) {
			MKAddrInfo mKAddrInfo = (MKAddrInfo) addressInfo;
			// The address is stored so a later code-2 load can show the city without locating
			// again.
			AddressHolder.getInstance().setAddrInfo(mKAddrInfo);
			currentCity = mKAddrInfo.addressComponents.city;
			positionView.setText(currentCity);
			positionView.setOnClickListener(this);
		}
	}

	@Override
	public final void onLoadFinished(Object response, int requestCode) {

		// Code 1 means the save task finished. Message 2 reloads from the database only when cities
		// were saved, so an empty answer does not ask the server again.
		if (requestCode == 1 && Boolean.TRUE.equals(response)) {
			Log.d("tracelog", "插入数据店成功");
			callbackHandler.sendEmptyMessage(2);
		} else if (requestCode == 2 && (Boolean) response) {

			View cityHeader = LayoutInflater.from(this).inflate(
					R.layout.city_list_header, null);

			positionView = (TextView) cityHeader
					.findViewById(R.id.tv_postion);

			GridViewForListView gridViewForListView = (GridViewForListView) cityHeader
					.findViewById(R.id.gridview_ncity);

			CityGridAdapter nCityAdapter = new CityGridAdapter(this);
			gridViewForListView.setAdapter(nCityAdapter);
			// The grids have no header, so the grid position indexes nCityList directly.
			gridViewForListView.setOnItemClickListener((parent, view, position,
					id) -> finishWithCity(nCityList.get(position)));
			nCityAdapter.setCities(nCityList);

			gridViewForListView = (GridViewForListView) cityHeader
					.findViewById(R.id.gridview_wcity);
			CityGridAdapter wCityAdapter = new CityGridAdapter(this);
			gridViewForListView.setAdapter(wCityAdapter);
			gridViewForListView.setOnItemClickListener((parent, view, position,
					id) -> finishWithCity(wCityList.get(position)));
			wCityAdapter.setCities(wCityList);

			// The header is added before setAdapter, which older ListView versions require.
			cityListView.addHeaderView(cityHeader);
			cityAdapter = new CityAdapter(this, this);
			cityListView.setAdapter(cityAdapter);
			// position 0 is the header view
			cityListView
					.setOnItemClickListener((parent, view, position, id) -> {
						if (position > 0) {
							finishWithCity(initialsList.get(position - 1));
						}
					});
			// Besides filling the list, this rebuilds letterIndex and letters from initialsList.
			cityAdapter.setCitiesWithIndex(initialsList);

			// An address located earlier is reused; otherwise MapInitializer.setup starts locating
			// and answers through onAddressResult once positionView exists.
			MKAddrInfo mKAddrInfo = AddressHolder.getInstance().getAddrInfo();
			if (null != mKAddrInfo) {
				currentCity = mKAddrInfo.addressComponents.city;
				positionView.setText(currentCity);
				positionView.setOnClickListener(this);
			} else {
				MapInitializer.setup(this, this);
			}

		}
	}

	@Override
	public final Object loadInBackground(int requestCode) {
		Object object = null;

		// For code 1, object stays null when CityList is empty, so onLoadFinished does nothing and
		// no reload follows.
		if (requestCode == 1) {

			if (null == cityResponse) {
				return false;
			}

			try {
				// A failure here only prints the stack trace, and the save below still runs.
				c_2.a(ApplicationApp.appContext).b(CityInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if(!CollectionUtil.isEmpty(cityResponse.CityList))
			{
			// saveCities' result becomes the code-1 response; only Boolean.TRUE triggers the
			// reload.
			object = CityDao.saveCities(cityResponse.CityList);
			}

		} else if (requestCode == 2) {
			nCityList = (List<CityInfo>) CityDao.queryListByColumn(CityInfo.class, "NCITY", "1");

			wCityList = (List<CityInfo>) CityDao.queryListByColumn(CityInfo.class, "WCITY", "1");

			initialsList = (List<CityInfo>) CityDao.queryList(CityInfo.class, "INITIALS");

			// The server is asked only when both lists are empty; for example, three WCITY rows
			// with no NCITY or INITIALS rows still send message 1.
			if (CollectionUtil.isEmpty(nCityList)
					&& CollectionUtil.isEmpty(initialsList)) {
				callbackHandler.sendEmptyMessage(1);
				return false;
			} else {
				return true;
			}
		}

		// Request codes other than 1 and 2 return null.
		return object;
	}

	@Override
	public final void onSuccess(Object response, int requestcode) {

		// A null response is ignored, so nothing is saved or reloaded.
		if (response != null) {
			cityResponse = (CityListResponse) response;
			saveCityTask = new DataLoadTask(this, 1);
			saveCityTask.execute(1);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_postion:
			// The located city is returned as a new CityInfo with only NAME set.
			CityInfo cityLocation = new CityInfo();
			cityLocation.NAME = currentCity;
			finishWithCity(cityLocation);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_activity);
		g_2.a(this);

		/** start 索引列表 */
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		letterListView.setListener(new LetterChangeListener(this));
		letterIndex = new HashMap<>();
		hideHandler = new Handler();
		hideOverlayTask = new HideOverlayTask(this);
		overlayView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		// The window wraps its content, is translucent, and is neither touchable nor focusable, so
		// touches pass through to the list below.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// The added view has to be removed in onDestroy.
		windowManager.addView(overlayView, lp);

		searchEditText.addTextChangedListener(searchWatcher);
		loadCities();

		// Search results go through setCities, which does not touch letterIndex or letters.
		searchAdapter = new CityAdapter(this, this);

		searchListView.setAdapter(searchAdapter);
		searchListView.setVisibility(View.GONE);
		// The search list has no header, so the position indexes searchResults as is.
		searchListView.setOnItemClickListener((parent, view, position, id) -> finishWithCity(searchResults.get(position)));

	}

	@Override
	protected void onDestroy() {
		// 移除字母浮层窗口
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
		super.onDestroy();
	}

}
