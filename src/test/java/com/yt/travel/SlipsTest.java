package com.yt.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.bean.classity.ScenicInfo;
import com.yt.travel.view.homepage.CommentActivity;
import com.yt.travel.view.homepage.HomePageFragment;
import com.yt.travel.view.homepage.scenic.ScenicDetilsActivity;
import com.yt.travel.view.more.CityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9's three slips, each through the screen that shows it. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
	@Before
	public void setUp() {
		TestSupport.settle();
	}

	@Test
	public void commentRowShowsScoreAndName() {
		ScenicInfo s = new ScenicInfo();
		s.SE_ID = "S1";
		s.SE_NAME = "三坊七巷";
		ScenicDetilsActivity detail = TestSupport.start(ScenicDetilsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ScenicDetilsActivity.class).putExtra("KEY_OBJ", s));
		detail.findViewById(R.id.tv1).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		CommentActivity comments = TestSupport.start(CommentActivity.class, intent);
		String texts = TestSupport.texts(comments.getWindow().getDecorView());
		assertTrue(texts, texts.contains("老福州\n好评5\n"));
		assertTrue(texts, texts.contains("背包客\n好评4\n"));
	}

	@Test
	public void letterSelectsItsFirstCity() {
		CityActivity city = TestSupport.start(CityActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CityActivity.class));
		ListView list = (ListView) city.findViewById(R.id.listview_city);
		for (int i = 0; i < 100 && list.getHeaderViewsCount() == 0; i++)
			TestSupport.settle();
		View bar = city.findViewById(R.id.cityLetterListView);
		float y = 6.5f * bar.getHeight() / 27; // "F"
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
		TestSupport.settle();
		CityInfo c = (CityInfo) list.getItemAtPosition(list.getSelectedItemPosition());
		assertEquals("福州", c.NAME);
	}

	@Test
	public void bannerShowsOneSetPerLoad() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageFragment.class);
		TestSupport.start(HomePageFragment.class, intent); // 缓存广告
		HomePageFragment home = TestSupport.start(HomePageFragment.class, intent);
		View ads = home.findViewById(R.id.layoutAds);
		assertEquals(3, ((ViewPager) ads.findViewById(R.id.vpAdsList)).getAdapter().getCount());
		assertEquals(3, ((RadioGroup) ads.findViewById(R.id.rgIndicator)).getChildCount());
	}
}
