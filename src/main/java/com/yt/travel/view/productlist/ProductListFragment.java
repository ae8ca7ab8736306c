/*
 * An activity that shows the product-list layout and reports statistics when it pauses and
 * resumes; its nested page-change listener slides a cursor image under the tabs and recolors the
 * tab titles. The listener reads itemWidth, cursorOffset, cursorView and tabTitles, so these must
 * be set before any page change. It stores each new page in currentIndex so that the next slide
 * starts from the tab now shown.
 */
package com.yt.travel.view.productlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.util2.StatisticUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends Activity implements View.OnClickListener {

	private Context context;
	// 把view放进view数组中
	private ArrayList<View> views = new ArrayList<View>();

	// 底部按钮的文字
	List<TextView> tabTitles = new ArrayList<TextView>();
	// 底部滑动的横框
	ImageView cursorView;

	// 光标偏移量
	int cursorOffset = 0;
	/**
	 * The same key goes to both statistics calls in onPause and onResume.
	 */
	private final String pageName = "MoreFragment";

	// 每个分页tab所占的宽度
	int itemWidth;
	// 当前页
	int currentIndex = 0;

	Animation cursorAnimation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseframework_productlits_activity);
		g_2.a(this);
	}

	@Override
	public void onClick(View v) {
	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int index) {
			cursorAnimation = null;
			// 新的X轴位置
			int cursorStartX = itemWidth * currentIndex;
			// 做如果当到首页的时候把第一个也算上

			if (currentIndex == 0)
				cursorStartX += cursorOffset;

			// The slide starts from the old tab's position and ends at itemWidth * index, each plus
			// cursorOffset only for tab 0. For example, with itemWidth 200 and offset 20, going
			// from tab 0 to tab 2 moves from 20 to 400, and back from 400 to 20.
			cursorAnimation = new TranslateAnimation(cursorStartX,
					itemWidth * index + (index == 0 ? cursorOffset : 0), 0, 0);
			// Fill-after keeps the cursor at its end position; without it the image would snap
			// back to where it started.
			cursorAnimation.setFillAfter(true);
			cursorAnimation.setDuration(300);
			if (null != cursorAnimation) {
				// 滑动底部的横线
				cursorView.startAnimation(cursorAnimation);
			}
			// This is updated only after the animation is built, because the start position needs
			// the previous tab's index.
			currentIndex = index;
			for (int i = 0; i < tabTitles.size(); i++) {
				// The page index is taken modulo 3, so with three titles page 4 gives 4 % 3 = 1
				// and turns the second title red.
				if (index % 3 == i) {
					tabTitles.get(i).setTextColor(
							getResources().getColor(R.color.red));
				} else {
					tabTitles.get(i).setTextColor(
							getResources().getColor(R.color.black));
				}
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing records the page name.
		StatisticUtil.recordPage(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resuming records an event under that same name.
		StatisticUtil.recordEvent(pageName);
	}

}
