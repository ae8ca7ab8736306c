/*
 * Hosts four tab activities in a TabHost driven by a RadioGroup: checking a radio button switches
 * the tab, and selectTab checks a button in code so the same listener runs. The fourth tab needs a
 * logged-in user; otherwise the login screen is started for a result, and onActivityResult moves
 * back to the last of the first three tabs, kept in selectedIndex. onNewIntent lets a caller pick
 * a tab through the TAB_INDEX extra.
 */
package com.yt.travel.view;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.yt.travel.R;
import com.yt.travel.bean.LocalUserData;
import com.yt.travel.view.homepage.HomePageFragment;
import com.yt.travel.view.login.LoginActicity;
import com.yt.travel.view.mine.MineFragment;
import com.yt.travel.view.more.MoreFragment;
import com.yt.travel.view.productlist.ProductListFragment;

@SuppressWarnings("deprecation")
public class MainTabHost extends TabActivity implements RadioGroup.OnCheckedChangeListener {
	public Context context;
	private LayoutInflater inflater;
	private Class<?>[] tabClasses = { HomePageFragment.class, ProductListFragment.class,
			MineFragment.class, MoreFragment.class };
	private TabHost tabHost;
	private RadioGroup tabRadioGroup;
	/**
	 * Updated only by the first three radio buttons, so it always names one of tabs 0 to 2.
	 */
	private int selectedIndex = 0;

	/**
	 * RadioButton.toggle does nothing on a button that is already checked, so onCheckedChanged
	 * fires only when the selection actually changes.
	 */
	public final void selectTab(int index) {
		((RadioButton) this.tabRadioGroup.getChildAt(index)).toggle();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Re-checks and shows the saved tab whether or not login succeeded; e.g. after browsing
		// tab 1 and tapping the fourth button while logged out, returning lands on tab 1.
		this.selectTab(this.selectedIndex);
		this.tabHost.setCurrentTab(this.selectedIndex);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Intent loginIntent;
		switch (checkedId) {
		case R.id.rbtn1:
			this.selectedIndex = 0;
			this.tabHost.setCurrentTab(0);
			break;
		case R.id.rbtn2:
			this.selectedIndex = 1;
			this.tabHost.setCurrentTab(1);
			break;
		case R.id.rbtn3:
			this.selectedIndex = 2;
			this.tabHost.setCurrentTab(2);
			break;
		case R.id.rbtn4:
			if (LocalUserData.getInstance().isUserLoginState()) {
				this.tabHost.setCurrentTab(3);
			} else {
				loginIntent = new Intent(this, LoginActicity.class);
				startActivityForResult(loginIntent, 1001);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_host_view);
		this.tabHost = ((TabHost) findViewById(android.R.id.tabhost));
		this.tabRadioGroup = ((RadioGroup) findViewById(R.id.mynewsradiogroup));
		this.context = this;
		this.inflater = LayoutInflater.from(this);
		int len = this.tabClasses.length;
		for (int i = 0; i < len; i++) {
			// Tab i runs tabClasses[i] under tag "i", so tab positions follow the array order that
			// onCheckedChanged relies on.
			TabHost.TabSpec tabSpec = this.tabHost.newTabSpec("" + i)
					.setIndicator(this.inflater.inflate(R.layout.tab_item_view, null))
					.setContent(new Intent(this, this.tabClasses[i]));
			this.tabHost.addTab(tabSpec);
		}
		this.tabRadioGroup.setOnCheckedChangeListener(this);
		// Runs after the listener is attached so the initial check goes through onCheckedChanged
		// and shows tab 0.
		selectTab(0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// A missing extra selects the first tab. The fourth tab is set here only for a logged-in
		// user; otherwise selectTab has opened the login screen, as onCheckedChanged does.
		int tabIndex = intent.getIntExtra("TAB_INDEX", 0);
		selectTab(tabIndex);
		if (tabIndex != 3 || LocalUserData.getInstance().isUserLoginState()) {
			this.tabHost.setCurrentTab(tabIndex);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
