/*
 * Builds a bottom tab bar from the items in TabRegistry, each tab showing a fragment class in the
 * realtabcontent container, and restyles every tab whenever the selection changes through
 * FrameTabChangeListener. Icon and text padding are picked from the screen height in onCreate
 * before styleTabs first runs. Back needs two presses within two seconds to end the process.
 */
package com.yt.travel.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.travel.R;
import com.yt.travel.b.TabInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class FrameActivity extends FragmentActivity {

	FragmentTabHost tabHost;
	private int iconPadding = 15;
	private int textPadding = 5;
	private TabWidget tabWidget;
	private int screenHeight;
	private long lastBackPressTime = 0;

	/**
	 * Called once after the tabs are added and again on each tab change, so the selected tab's
	 * title is green and all others black; iconPadding and textPadding must be set before the
	 * first call.
	 */
	final void styleTabs(TabHost tabHost) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			// 取得当前tab(标签)
			View tabView = tabHost.getTabWidget().getChildAt(i);

			tabView.setBackgroundResource(R.color.white);

			tabView.setPadding(3, 2, 3, 2);
			// 获取当前标签的文本框
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			// 获取当前标签的图片
			ImageView iv = (ImageView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.icon);
			// 设置图片位置
			iv.setPadding(0, iconPadding, 0, 0);

			tv.setTextSize(15);
			tv.setPadding(0, textPadding, 0, 15);
			tv.setTypeface(Typeface.SERIF, Typeface.ITALIC);
			if (tabHost.getCurrentTab() == i) {// 选中
				tv.setTextColor(getResources().getColor(R.color.text_green));
			} else {
				tv.setTextColor(getResources().getColor(R.color.black));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseframework_frame_activity);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		tabWidget.setStripEnabled(false);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();

		// Padding by screen height: 1920 gives icon 35 and text -10, exactly 1280 gives 15 and 5,
		// and 720 gives 3 and 2.
		if (1280 < screenHeight) {
			iconPadding = 35;
			textPadding = -10;
		} else if (1280 == screenHeight) {
			iconPadding = 15;
			textPadding = 5;
		} else if (1280 > screenHeight) {
			iconPadding = 3;
			textPadding = 2;
		}

		Log.d("dev_log", "device_height----" + screenHeight);

		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabWidget.setStripEnabled(false);

		ArrayList<TabInfo> list = TabRegistry.getInstance().getTabItems();
		// The registry returns null rather than an empty list when it holds no items, so both
		// checks are needed; with no items the tab bar stays empty.
		if (list != null && list.isEmpty() == false) {
			Iterator<TabInfo> it = list.iterator();
			while (it.hasNext()) {
				TabInfo info = it.next();
				tabHost.addTab(tabHost.newTabSpec(info.getTitle()).setIndicator(info.getTitle(), info.getIcon()), info.getFragmentClass(), null);
			}
		}

		styleTabs(tabHost);
		tabHost.setOnTabChangedListener(new FrameTabChangeListener(this));
	}

	@Override
	public void onDestroy() {
		if (null != tabHost) {
			tabHost.clearAllTabs();
		}
		tabHost = null;

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// lastBackPressTime starts at 0, so the first press always shows the toast; e.g. a
			// press at 10000 ms then one at 11500 ms differ by 1500 and exit, while one at 12500
			// ms differs by 2500 and restarts the window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), R.string.toast_exit, Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
