/*
 * Robolectric tests for the home page and the screens it opens: location and banner ads, the
 * barcode scanner, the scenic, hotel, food, shop and rescue lists with detail pages and booking,
 * plus paging, keyword search and sorting. Location and city come from the stub.location and
 * stub.city system properties. tearDown clears them and restores PAGE_SIZE_DEFAULT to 6, and setUp
 * clears the cached address. Helpers render each adapter row to text, follow started intents with
 * next(a, cls), and check bookings in the server's per-user orders.
 */
package com.yt.travel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.yt.travel.TestSupport.*;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.hardware.Camera;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syderix.CaptureActivity;
import com.yt.travel.bean.classity.*;
import com.yt.travel.config.AppConfig;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.view.custom.*;
import com.yt.travel.view.homepage.*;
import com.yt.travel.view.homepage.foodshop.*;
import com.yt.travel.view.homepage.hotel.*;
import com.yt.travel.view.homepage.rescue.*;
import com.yt.travel.view.homepage.scenic.*;
import com.yt.travel.view.more.CityActivity;
import com.yt.travel.view.productlist.WebViewActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Before
	public void setUp() {
		settle();
		// Drops the address left by an earlier test, so each test resolves the location itself.
		AddressHolder.getInstance().setAddrInfo(null);
	}

	@After
	public void tearDown() {
		System.clearProperty("stub.location");
		System.clearProperty("stub.city");
		// The paging test lowers the page size. It is restored here so that a failure there cannot
		// leak into other tests.
		AppConfig.PAGE_SIZE_DEFAULT = 6;
	}

	@Test
	public void home() {
		System.setProperty("stub.location", "24.4798,118.0894");
		System.setProperty("stub.city", "厦门市");
		// Starting the home page resolves the stubbed location into AddressHolder's city.
		HomePageFragment home = start(HomePageFragment.class, null);
		assertEquals("厦门市", AddressHolder.getInstance().getAddrInfo().addressComponents.city);
		ListView list = home.findViewById(R.id.list_view);
		// Four recommended rows come from the server. Row 1 opens its page in WebViewActivity.
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(rows(list).contains("温泉标准间\n含双早与温泉\n￥428\n￥600"));
		list.performItemClick(null, 1, 1);
		assertTrue(next(home, WebViewActivity.class).getStringExtra("key_webview_url").endsWith("/page/H2"));
		ActivityController<HomePageFragment> shown = Robolectric.buildActivity(HomePageFragment.class).setup();
		settle();
		HomePageFragment again = shown.get(); // 横幅: 缓存加网络应答也只一组
		assertEquals(3, ((ViewPager) again.findViewById(R.id.vpAdsList)).getAdapter().getCount());
		assertEquals(3, ((ViewGroup) again.findViewById(R.id.rgIndicator)).getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // one auto-scroll chain: one page on
		View ads = again.findViewById(R.id.layoutAds);
		assertEquals(1, (int) ReflectionHelpers.getField(ads, "currentPosition"));
		shown.pause().stop().destroy(); // the closed screen's chain ends
		assertFalse(((Handler) ReflectionHelpers.getField(ads, "handler")).hasCallbacks(ReflectionHelpers.getField(ads, "autoScrollTask")));
		// pickCity answers with 厦门 and ID 3. The home page shows the name and saves the ID as
		// city_id.
		pickCity(home, R.id.iv_city);
		assertEquals("厦门", ((TextView) home.findViewById(R.id.iv_city)).getText().toString());
		assertEquals("3", PrefsHelper.getStringOrDefault(home, "city_id", ""));
		assertEquals("搜索景点", ((EditText) home.findViewById(R.id.et_search)).getHint().toString());
		// A search from home opens ScenicSpotActivity with the keyword under KEY_OBJ.
		search(home.findViewById(R.id.et_search), "西湖");
		assertEquals("西湖", next(home, ScenicSpotActivity.class).getStringExtra("KEY_OBJ"));
		// The phone icon opens a confirm dialog, and its submit button starts ACTION_CALL for the
		// same number.
		home.findViewById(R.id.iv_phone).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("0123456789", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
		dialog.findViewById(R.id.btnSubmmit2).performClick();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:0123456789", call.getAction() + " " + call.getDataString());
		// Each grid control is paired by index with the screen name it must start. resolveActivity
		// checks that the target is declared in the manifest.
		int[] grid = { R.id.iv_scenic, R.id.iv_hotel, R.id.iv_card, R.id.iv_foodshop, R.id.iv_travel, R.id.iv_gasstaio,
				R.id.iv_rescues, R.id.iv_servise, R.id.tv_rim, R.id.tv_car_service, R.id.iv_barcode };
		String[] screens = "ScenicSpot Hotel OneCard FoodShopTab TryTab GasStationTab Rescue Facility RimTab CarTab Capture".split(" ");
		for (int i = 0; i < grid.length; i++) {
			home.findViewById(grid[i]).performClick();
			Intent it = shadowOf(home).getNextStartedActivity();
			assertTrue(it.getComponent().getClassName().endsWith("." + screens[i] + "Activity"));
			assertNotNull(home.getPackageManager().resolveActivity(it, 0));
		}
	}

	@Test
	public void barcodeScan() throws Exception {
		CaptureActivity text = start(CaptureActivity.class, null);
		// Plain text is shown and returned as RESULT_OK under tran_data. An http link instead
		// opens WebViewActivity, and the scanner finishes.
		scan(text, "TICKET No.0042");
		assertTrue(shown(text).contains("TICKET No.0042"));
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		assertEquals("TICKET No.0042", shadowOf(text).getResultIntent().getStringExtra("tran_data"));
		CaptureActivity uri = start(CaptureActivity.class, null);
		scan(uri, "http://example.com/t?id=42");
		assertEquals("http://example.com/t?id=42", next(uri, WebViewActivity.class).getStringExtra("key_webview_url"));
		assertTrue(uri.isFinishing());
	}

	@Test
	public void scenicListDetailAndBooking() {
		ScenicSpotActivity list = start(ScenicSpotActivity.class, null);
		ListView lv = lv(list);
		// The server has four spots, and row 0 is 三坊七巷.
		assertEquals(4, adapter(lv).getCount());
		lv.performItemClick(null, 0, 0);
		ScenicDetilsActivity detail = start(ScenicDetilsActivity.class, next(list, ScenicDetilsActivity.class));
		String shown = shown(detail);
		assertTrue(shown, shown.contains("三坊七巷\n福州市鼓楼区南后街") && shown.contains("0591-87551234"));
		ListView products = lv(detail);
		assertTrue(rows(products).contains("三坊七巷成人票\n￥60起\n￥80"));
		// Booking needs a logged-in user, so login runs before order. Orders are kept per user id
		// on the server.
		String uid = login("13901000001", "pass1234");
		order(products, 1);
		assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
		assertOrder(uid, "三坊七巷导览套票", 3);
	}

	@Test
	public void scenicCommentsPicturesAndZoom() {
		ScenicDetilsActivity detail = start(ScenicDetilsActivity.class, obj(scenic("S1")));
		detail.findViewById(R.id.tv1).performClick();
		CommentActivity comments = start(CommentActivity.class, next(detail, CommentActivity.class));
		String c = rows(lv(comments));
		assertTrue(c, c.contains("老福州\n好评5\n坊巷古厝很有味道，晚上灯光很美。"));
		detail.findViewById(R.id.tv2).performClick();
		PiceActivity pics = start(PiceActivity.class, next(detail, PiceActivity.class));
		AdapterView<?> grid = pics.findViewById(R.id.pice_gridview);
		assertEquals(4, grid.getAdapter().getCount());
		// Tapping picture 2 opens the zoom screen on the same picture out of four.
		grid.performItemClick(null, 2, 2);
		DetailImageActivity zoom = start(DetailImageActivity.class, next(pics, DetailImageActivity.class));
		PicGallery gallery = zoom.findViewById(R.id.pgImg);
		assertEquals(4, gallery.getCount());
		assertEquals(2, gallery.getSelectedItemPosition());
		MyImageView image = (MyImageView) gallery.getSelectedView();
		// A 160 by 120 bitmap gives the image a real size, and the short idle lets the work it
		// posts run.
		image.setImageBitmap(Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Two down/up pairs: downs at t and t+150, with events 75 ms apart. This double tap must
		// zoom to the maximum scale.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < 4; i++) // 双击放大
			gallery.dispatchTouchEvent(MotionEvent.obtain(t + i / 2 * 150, t + i * 75,
					i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 100, 100, 0));
		assertTrue(image.getMinScale() > 0);
		assertEquals(image.getMaxScale(), image.getScale(), 0.001f);
	}

	@Test
	public void hotelCityPriceListDetailOrder() {
		HotelActivity hotel = start(HotelActivity.class, null);
		pickCity(hotel, R.id.lear_city);
		// The popup's tv_price5 sets priceType 4 and the label 451-600.
		hotel.findViewById(R.id.lear_price).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.tv_price5).performClick();
		String shown = shown(hotel);
		assertTrue(shown, shown.contains("厦门") && shown.contains("451-600"));
		hotel.findViewById(R.id.bt_search_hotel).performClick();
		Intent search = next(hotel, HotelListActivity.class);
		// The search intent carries city ID 3 as the string flag and price bracket 4 as
		// price_type.
		assertEquals("3 4", search.getStringExtra("flag") + " " + search.getIntExtra("price_type", -1));
		HotelListActivity list = start(HotelListActivity.class, search);
		ListView lv = lv(list);
		assertEquals(1, adapter(lv).getCount());
		lv.performItemClick(null, 0, 0);
		HotelDetilsActivity detail = start(HotelDetilsActivity.class, next(list, HotelDetilsActivity.class));
		assertTrue(shown(detail).contains("厦门鼓浪屿别墅酒店\n4星级"));
		String uid = login("13901000002", "pass1234");
		order(lv(detail), 0);
		assertOrder(uid, "海景别墅房", 1);
	}

	@Test
	public void foodAndShops() {
		FoodShopTabActivity tabs = start(FoodShopTabActivity.class, null);
		// The activity's private pages list holds the food and shop list views in tab order.
		List<View> pages = ReflectionHelpers.getField(tabs, "pages");
		ListView food = pages.get(0).findViewById(R.id.listview), shops = pages.get(1).findViewById(R.id.listview);
		assertTrue(rows(food).contains("聚春园(东街店)\n闽菜\n4.6分\n￥120起"));
		food.performItemClick(null, 1, 1);
		FoodDetilsActivity detail = start(FoodDetilsActivity.class, next(tabs, FoodDetilsActivity.class));
		assertTrue(shown(detail).contains("同利肉燕老铺"));
		String uid = login("13901000003", "pass1234");
		order(lv(detail), 0);
		assertOrder(uid, "肉燕鱼丸套餐", 2);
		// mapPoints opens the map from the title bar and counts the points passed under KEY_OBJ:
		// three before the search and one after it.
		assertEquals(3, mapPoints(tabs));
		search(pages.get(0).findViewById(R.id.et_search), "肉燕"); // 地图点随列表更新
		assertEquals(1, mapPoints(tabs));
		((ViewGroup) tabs.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
		// Clicking the second tab header moves the pager to page 1.
		assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem());
		shops.performItemClick(null, 0, 0);
		FoodDetilsActivity shop = start(FoodDetilsActivity.class, next(tabs, FoodDetilsActivity.class));
		assertTrue(shown(shop).contains("购物"));
		// The shop booking is stored with TYPE 4, while the food booking above used TYPE 2.
		order(lv(shop), 0);
		assertOrder(uid, "东百购物卡200元", 4);
		// The map follows the visible tab, so the shop list shows its own three points until its
		// own search.
		assertEquals(3, mapPoints(tabs));
		search(pages.get(1).findViewById(R.id.et_search), "茶叶");
		assertEquals(1, mapPoints(tabs));
	}

	@Test
	public void rescue() {
		RescueActivity list = start(RescueActivity.class, null);
		ListView lv = lv(list);
		assertEquals(3, adapter(lv).getCount());
		lv.performItemClick(null, 0, 0);
		RescueDetilsActivity detail = start(RescueDetilsActivity.class, next(list, RescueDetilsActivity.class));
		String shown = shown(detail);
		// The detail text must include a distance line such as <123m between the name and the
		// phone.
		assertTrue(shown, shown.matches("(?s).*救援维修详情.*福州道路救援中心.*\n<[0-9]+m\n.*0591-12122.*"));
		detail.findViewById(R.id.lear_phone).performClick();
		assertEquals("0591-12122", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
		detail.findViewById(R.id.lear_comment).performClick();
		Intent c = next(detail, CommentActivity.class);
		assertTrue(rows(lv(start(CommentActivity.class, c))).contains("救援师傅半小时就到了"));
	}

	@Test
	public void listPagingAppendsUntilLastPage() {
		// With two per page, the scenic list first shows 2 of its 4 spots with the footer visible.
		AppConfig.PAGE_SIZE_DEFAULT = 2;
		ScenicSpotActivity scenic = start(ScenicSpotActivity.class, null);
		ListView lv = lv(scenic);
		assertEquals(2, adapter(lv).getCount());
		assertTrue(moreShown(scenic, "footerHelper"));
		lv.performItemClick(null, 3, 3); // 可见的"加载更多"
		settle();
		assertEquals(4, adapter(lv).getCount());
		assertTrue(rows(lv).startsWith("三坊七巷"));
		// The footer hides after the last page has loaded.
		assertFalse(moreShown(scenic, "footerHelper"));
		lv = lv(start(ScenicSpotActivity.class, null));
		lv.performItemClick(null, 2, 2); // 隐藏的页脚仍占一行
		settle();
		assertEquals(4, adapter(lv).getCount());
		// Rescue keeps its footer in a separate field, loadMoreHelper. Its 3 items take two pages.
		RescueActivity rescue = start(RescueActivity.class, null);
		lv = lv(rescue);
		assertTrue(moreShown(rescue, "loadMoreHelper"));
		lv.performItemClick(null, 2, 2);
		settle();
		assertEquals(3, adapter(lv).getCount());
		assertFalse(moreShown(rescue, "loadMoreHelper"));
	}

	@Test
	public void searchKeywordFilters() {
		// A KEY_OBJ string on the intent is the starting keyword, and 鼓楼 matches two spots.
		ScenicSpotActivity scenic = start(ScenicSpotActivity.class, new Intent().putExtra("KEY_OBJ", "鼓楼"));
		ListView lv = lv(scenic);
		assertEquals(2, adapter(lv).getCount());
		EditText et = scenic.findViewById(R.id.et_search);
		et.setText("西湖");
		// The search icon queries as well as the keyboard's search action.
		scenic.findViewById(R.id.iv_search).performClick();
		settle();
		assertTrue(rows(lv).startsWith("西湖公园") && adapter(lv).getCount() == 1);
		search(et, ""); // 空关键字不查询
		assertEquals(1, adapter(lv).getCount());
		RescueActivity rescue = start(RescueActivity.class, null);
		search(rescue.findViewById(R.id.et_search), "仓山");
		lv = lv(rescue);
		assertEquals(1, adapter(lv).getCount());
		assertTrue(rows(lv).startsWith("仓山拖车救援"));
	}

	@Test
	public void sortSwitches() {
		ScenicSpotActivity scenic = start(ScenicSpotActivity.class, null);
		ListView lv = lv(scenic);
		// tv2 and tv3 reorder the scenic list. assertSorted checks only the relative order of the
		// names.
		click(scenic, R.id.tv2);
		assertSorted(lv, "西湖公园", "鼓山风景区", "福州国家森林公园", "三坊七巷");
		click(scenic, R.id.tv3);
		assertSorted(lv, "三坊七巷", "鼓山风景区", "西湖公园", "福州国家森林公园");
		// flag is the city ID as a string, and 2 yields three hotels.
		HotelListActivity hotels = start(HotelListActivity.class, new Intent().putExtra("flag", "2"));
		lv = lv(hotels);
		click(hotels, R.id.tv2);
		assertSorted(lv, "如家快捷酒店(五一广场店)", "福州温泉大饭店", "福州香格里拉大酒店");
		search(hotels.findViewById(R.id.et_search), "福州"); // keeps the price order
		assertSorted(lv, "如家快捷酒店(五一广场店)", "福州温泉大饭店", "福州香格里拉大酒店");
		click(hotels, R.id.tv4);
		assertSorted(lv, "如家快捷酒店(五一广场店)", "福州香格里拉大酒店", "福州温泉大饭店");
	}

	@Test
	public void callTypesTellOrdersFromListsAndAdsFromUpdates() {
		HomePageFragment home = start(HomePageFragment.class, null);
		// The update's version name and the cached recommended ads are stored under their own
		// keys, which shows both responses were told apart.
		assertEquals("1.1", PrefsHelper.getStringOrDefault(home, "new_versionname", ""));
		assertTrue(PrefsHelper.getStringOrDefault(home, "str_recommen_ads", "").contains("温泉标准间"));
		ScenicDetilsActivity detail = start(ScenicDetilsActivity.class, obj(scenic("S2")));
		ListView products = lv(detail);
		// Ordering with no account_id shows 请先登陆！. With an id the server does not know, 请先登录 is
		// shown instead, and the product list stays.
		order(products, 0);
		assertEquals("请先登陆！", ShadowToast.getTextOfLatestToast());
		PrefsHelper.putString(detail, "account_id", "no-such-user");
		order(products, 0);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(rows(products).contains("鼓山索道往返票"));
	}

	private static ListView lv(Activity a) {
		return a.findViewById(R.id.listview);
	}

	private static String shown(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	private static Intent obj(java.io.Serializable o) {
		return new Intent().putExtra("KEY_OBJ", o);
	}

	/**
	 * Only SE_ID is set, and the detail screens are opened from this bare object.
	 */
	private static ScenicInfo scenic(String id) {
		ScenicInfo s = new ScenicInfo();
		s.SE_ID = id;
		return s;
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	/**
	 * Sets the text, fires IME_ACTION_SEARCH as the keyboard's search key would, then settles.
	 */
	private static void search(EditText et, String keyword) {
		et.setText(keyword);
		et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
	}

	/**
	 * Taps the city control, then answers the CityActivity it started with 厦门 (ID 3) under
	 * KEY_OBJ.
	 */
	private static void pickCity(Activity a, int id) {
		a.findViewById(id).performClick();
		CityInfo city = new CityInfo();
		city.ID = "3";
		city.NAME = "厦门";
		shadowOf(a).receiveResult(next(a, CityActivity.class), Activity.RESULT_OK, obj(city));
	}

	/**
	 * Compares the first position of each name followed by a newline. Checking each adjacent pair
	 * orders the whole list.
	 */
	private static void assertSorted(ListView lv, String... names) {
		String rows = rows(lv);
		for (int i = 1; i < names.length; i++)
			assertTrue(rows, rows.indexOf(names[i - 1] + "\n") < rows.indexOf(names[i] + "\n"));
	}

	/**
	 * Checks the user's first stored order by its BUNAME and TYPE.
	 */
	private static void assertOrder(String uid, String product, int type) {
		JSONObject o = server.orders.get(uid).get(0);
		assertEquals(product + " " + type, o.getString("BUNAME") + " " + o.getIntValue("TYPE"));
	}

	/**
	 * Removes the activity's next started intent and fails unless it targets cls.
	 */
	private static Intent next(Activity a, Class<?> cls) {
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return it;
	}

	private static int mapPoints(Activity a) {
		click(a, R.id.iTvTitleRight);
		return ((List<?>) next(a, com.yt.travel.map.BaiduMapActivity.class).getSerializableExtra("KEY_OBJ")).size();
	}

	/**
	 * A ListView wraps its adapter in HeaderViewListAdapter once headers or footers are added.
	 * Unwrapping it keeps counts to data rows only.
	 */
	private static Adapter adapter(ListView lv) {
		Adapter a = lv.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/**
	 * Builds a fresh view for each item and appends its text and a newline, so each entry ends
	 * with a newline.
	 */
	private static String rows(ListView lv) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter(lv).getCount(); i++)
			sb.append(texts(adapter(lv).getView(i, null, lv))).append('\n');
		return sb.toString();
	}

	/**
	 * Reads the helper's private footerView. Visible means another page can be loaded.
	 */
	private static boolean moreShown(Activity a, String field) {
		View footer = ReflectionHelpers.getField(ReflectionHelpers.getField(a, field), "footerView");
		return footer.getVisibility() == View.VISIBLE;
	}

	/**
	 * Builds the row's view from the adapter, clicks its iv_order button, then settles so the
	 * booking request completes.
	 */
	private static void order(ListView products, int row) {
		adapter(products).getView(row, null, products).findViewById(R.id.iv_order).performClick();
		settle();
	}

	/** 二维码写进预览帧(NV21)的亮度平面, 经应用的预览回调送入 */
	private static void scan(CaptureActivity a, String content) throws Exception {
		Object manager = ReflectionHelpers.getField(a, "cameraManager");
		Point size = ReflectionHelpers.getField(manager, "cameraResolution");
		// The code is size.y square so that it fits the frame's height, and it fills the leftmost
		// columns of each row.
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size.y, size.y);
		// NV21 holds a width×height luminance plane followed by half as many chroma bytes. Filling
		// everything with 128 leaves the chroma neutral.
		byte[] nv21 = new byte[size.x * size.y * 3 / 2];
		Arrays.fill(nv21, (byte) 128);
		// Dark modules become luminance 0, and everything else becomes 255, including columns past
		// the code. With a width of 640, byte 1300 is column 20 of row 2.
		for (int i = 0; i < size.x * size.y; i++)
			nv21[i] = (byte) (i % size.x < matrix.getWidth() && matrix.get(i % size.x, i / size.x) ? 0 : 255);
		// The frame goes in through the camera's preview callback. Idling then lets the decode
		// result reach the activity.
		shadowOf((Camera) ReflectionHelpers.getField(manager, "camera")).invokePreviewCallback(nv21);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
