/*
 * First-run guide: a ViewPager shows three images, and several paths lead to the main tab screen.
 * Each path marks the guide as seen, starts the main tab activity and finishes this one. The paths
 * are the indicator image click, the button on the last page, a leftward swipe of over 80 pixels
 * on the last page, and a message 3000 ms after the last page is selected if that page is still
 * showing. The helper listeners read and write this activity's package-private fields
 * (currentPage, readyToJump, downX, upX, pageCount, handler) directly.
 */
package com.yt.travel.view.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.yt.travel.R;
import com.yt.travel.b.GuideActionListener;

import java.util.ArrayList;

public class WelcomeActivity extends Activity {

	ViewPager guidePager;
	private RadioGroup indicatorGroup;
	private ArrayList<Integer> guideImages;
	private ViewPager.OnPageChangeListener pageListener;
	private GuideActionListener guideListener;
	private View.OnTouchListener touchListener;
	ImageView indicatorView;
	int downX, upX, pageCount, currentPage;
	
	/**
	 * Same value as the literal 101 sent by GuidePageChangeListener and matched by
	 * WelcomeHandlerCallback; all three must agree.
	 */
	private final int jumpMessage = 101;
	long delayMillis = 3000;
	boolean readyToJump = false;
	
	Handler handler;
	
	public WelcomeActivity() {
	
		// Because it is built in the constructor, the handler uses the looper of the thread that
		// constructs the activity, which is the main thread for activities the system starts.
		this.handler = new Handler(new WelcomeHandlerCallback(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.baseframework_user_guide_activity);
		
		guidePager = (ViewPager) this.findViewById(R.id.vp_GuideInfo);
		indicatorGroup = (RadioGroup) this.findViewById(R.id.rg_Indicator2);
		indicatorView = (ImageView) this.findViewById(R.id.iv_Indicator);
		
		if(null == this.guideImages) {
			
			this.guideImages = new ArrayList<Integer>();
			
			this.guideImages.add(R.drawable.splash_pic_1);
            this.guideImages.add(R.drawable.splash_pic_2);
            this.guideImages.add(R.drawable.splash_pic_3);
		}
		  
		this.pageListener = new GuidePageChangeListener(this);
		this.touchListener = new GuideTouchListener(this);
		this.guideListener = new WelcomeGuideListener(this);
        
		this.guidePager.setAdapter(new UserGuideAdapter(this, this.guideImages, this.guideListener));

		// pageCount must equal the adapter's count, because GuideTouchListener treats pageCount -
		// 1 as the last page.
		this.pageCount = this.guideImages.size();
		
		indicatorView.setOnClickListener(new GoMainClickListener(this));
		this.guidePager.setOnPageChangeListener(this.pageListener);
		this.guidePager.setOnTouchListener(this.touchListener);
	}
	
	@Override
	public void onDestroy() {
		
		// A jump still pending from the last page would open a second main screen.
		this.handler.removeMessages(jumpMessage);
		try {
			if(null != this.guideImages) { this.guideImages.clear(); this.guideImages = null; }
			if(null != this.guidePager) { this.guidePager.removeAllViews(); this.guidePager = null; }
			if(null != this.indicatorGroup) { this.indicatorGroup.removeAllViews(); this.indicatorGroup = null; }
			
			this.pageListener = null;
			this.touchListener = null;
			this.guideListener = null;
			
		} catch (Exception e) { e.printStackTrace(); }
		
		super.onDestroy();
	}
}
