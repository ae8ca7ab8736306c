/*
 * Drives the map, nearby, gas-station, service-area, self-driving, car-service and one-card
 * screens under Robolectric. Each screen is started through TestSupport.start and settled after
 * every click. The tests then check the intents a screen starts, the rows its lists draw, the
 * overlays on its MapView and the toasts and dialogs it shows. The helpers read private state by
 * reflection: the activity's "pages" list, each ItemizedOverlay's "items" and their "point", the
 * MapView's "center", the first overlay's "route" and the screen's "locationClient". The shared
 * AddressHolder address is cleared before and after each test, so one test's located point cannot
 * reorder another's lists or move its map.
 */
package com.yt.travel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.*;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.yt.travel.bean.GeoPointBean;
import com.yt.travel.bean.classity.*;
import com.yt.travel.bean.classity.responseBean.*;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.map.*;
import com.yt.travel.view.homepage.adapter.TravelLineAdapter;
import com.yt.travel.view.homepage.carservise.CarTabActivity;
import com.yt.travel.view.homepage.drivingtravel.TryTabActivity;
import com.yt.travel.view.homepage.facility.FacilityActivity;
import com.yt.travel.view.homepage.gasstation.*;
import com.yt.travel.view.homepage.onecard.*;
import com.yt.travel.view.homepage.rim.RimTabActivity;
import com.yt.travel.view.productlist.WebViewActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Before
	public void setUp() {
		TestSupport.settle();
		AddressHolder.getInstance().setAddrInfo(null);
	}

	@After
	public void tearDown() {
		// locationAndCityByReverseGeocode sets these two properties, and they stay set for the
		// whole JVM unless they are cleared here.
		System.clearProperty("stub.location");
		System.clearProperty("stub.city");
		AddressHolder.getInstance().setAddrInfo(null);
	}

	/**
	 * Consumes the next intent recorded by the application's shadow and returns null once none is
	 * left; callTypesTheScreensTellApart relies on that null to prove that nothing was opened.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Fails unless the next started activity targets c; if nothing was started, i is null and the
	 * call throws instead of failing an assertion.
	 */
	private static Intent opened(Class<?> c) {
		Intent i = next();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	private static Intent intent(Class<?> c) {
		return new Intent(RuntimeEnvironment.getApplication(), c);
	}

	/**
	 * Anything that is neither an Activity nor a Dialog must be a View, or the cast throws
	 * ClassCastException.
	 */
	private static String texts(Object o) {
		View v = o instanceof Activity ? ((Activity) o).getWindow().getDecorView()
				: o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
		return TestSupport.texts(v);
	}

	/**
	 * Settling after the click lets the work the handler posted, such as started activities or
	 * loaded rows, finish before the caller asserts.
	 */
	private static void click(View v) {
		v.performClick();
		TestSupport.settle();
	}

	private static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	/**
	 * Assumes the children of R.id.ll_tabs are in the same order as the pages list, so tab(a, i)
	 * selects page(a, i).
	 */
	private static void tab(Activity a, int i) {
		click(((ViewGroup) a.findViewById(R.id.ll_tabs)).getChildAt(i));
	}

	private static View page(Activity a, int i) {
		return ReflectionHelpers.<List<View>>getField(a, "pages").get(i);
	}

	/**
	 * Depth-first search that returns the first ListView at or below v, or null when there is
	 * none; a leaf that is not a ViewGroup skips the loop.
	 */
	private static ListView list(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView l = list(((ViewGroup) v).getChildAt(i));
			if (l != null)
				return l;
		}
		return null;
	}

	/**
	 * Passes a null view with position and id both set to pos; it throws NullPointerException if
	 * the page holds no ListView.
	 */
	private static void tapRow(View page, int pos) {
		list(page).performItemClick(null, pos, pos);
		TestSupport.settle();
	}

	/** 列表各行显示的文字 */
	private static String rowTexts(View page) {
		// Each row is built afresh from the adapter with no recycled view, so rows outside the
		// visible area count too; a page without a ListView falls back to all of its text.
		ListView l = list(page);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; l != null && i < l.getAdapter().getCount(); i++)
			sb.append(texts(l.getAdapter().getView(i, null, l)));
		return l == null ? texts(page) : sb.toString();
	}

	private static View mapButton(Activity a) {
		return a.findViewById(R.id.iTvTitleRight);
	}

	private static List<Overlay> overlays(Activity a) {
		return ((MapView) a.findViewById(R.id.bmapView)).getOverlays();
	}

	/**
	 * Collects points from every ItemizedOverlay in overlay order, then item order, so get(0) is
	 * the first item of the first marker overlay; route overlays and other kinds are skipped.
	 */
	private static List<GeoPoint> markers(Activity a) {
		List<GeoPoint> out = new ArrayList<GeoPoint>();
		for (Overlay o : overlays(a))
			if (o instanceof ItemizedOverlay)
				for (Object item : (List<?>) ReflectionHelpers.getField(o, "items"))
					out.add(ReflectionHelpers.getField(item, "point"));
		return out;
	}

	private static GeoPoint center(Activity a) {
		return ReflectionHelpers.getField(a.findViewById(R.id.bmapView), "center");
	}

	/**
	 * Allows a difference of one unit per axis, because a decimal degree such as 26.095 may be
	 * stored as a double just below its value and come out one lower in E6 units. The failure
	 * message shows the actual latitude,longitude.
	 */
	private static void assertPoint(int lat, int lon, GeoPoint p) {
		assertTrue(p.getLatitudeE6() + "," + p.getLongitudeE6(), Math.abs(p.getLatitudeE6() - lat) <= 1 && Math.abs(p.getLongitudeE6() - lon) <= 1);
	}

	/** Leaving the screen stops its location client. */
	private static void assertStopsLocating(Activity a) {
		// Requires the client to be running while the screen is up, then destroys the activity
		// through the instrumentation and requires the client to be stopped.
		LocationClient client = ReflectionHelpers.getField(a, "locationClient");
		assertTrue(client.isStarted());
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
		assertFalse(client.isStarted());
	}

	/**
	 * Reads the route of the first overlay, so callers expect the route overlay to be the only
	 * overlay or the first one.
	 */
	private static MKRoute route(Activity a) {
		return ReflectionHelpers.getField(overlays(a).get(0), "route");
	}

	/**
	 * Only sets the text and fires no editor action, so a screen that searches on the IME action
	 * needs that action sent separately, as gasStationsAndServiceAreas does.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void nearbyTabsAndTheirMap() {
		RimTabActivity rim = TestSupport.start(RimTabActivity.class, intent(RimTabActivity.class));
		String rows = rowTexts(page(rim, 0));
		assertTrue(rows, rows.contains("三坊七巷") && rows.matches("(?s).*<\\d+m.*"));
		click(mapButton(rim));
		Intent map = opened(BaiduMapActivity.class);
		assertEquals("景点", map.getStringExtra("title_class_name"));
		assertEquals(4, ((List<?>) map.getSerializableExtra("KEY_OBJ")).size());

		BaiduMapActivity shown = TestSupport.start(BaiduMapActivity.class, map);
		assertTrue(texts(shown).contains("景点"));
		assertEquals(4, markers(shown).size());
		assertPoint(26085600, 119297500, markers(shown).get(0));
		assertStopsLocating(shown);

		MKAddrInfo here = new MKAddrInfo(); // 美食、购物 tabs list from the located point
		here.geoPt = new GeoPoint(26100000, 119360000);
		AddressHolder.getInstance().setAddrInfo(here);
		// Started again so the new screen reads the address just placed in AddressHolder; tabs 3
		// and 4 must then list 聚春园(东街店) and 东百中心 first.
		rim = TestSupport.start(RimTabActivity.class, intent(RimTabActivity.class));
		tab(rim, 3);
		assertTrue(rowTexts(page(rim, 3)).startsWith("聚春园(东街店)"));
		tab(rim, 4);
		assertTrue(rowTexts(page(rim, 4)).startsWith("东百中心"));
	}

	@Test
	public void gasStationsAndServiceAreas() {
		GasStationTabActivity gas = TestSupport.start(GasStationTabActivity.class, intent(GasStationTabActivity.class));
		assertTrue(rowTexts(page(gas, 0)).contains("中国石化(五四路加油站)"));
		// The detail intent shows that row 0's item is 中国石化(仓山加油站), so the 五四路 station is only
		// required somewhere in the list.
		tapRow(page(gas, 0), 0);
		Intent detail = opened(GastationDetilsActivity.class);
		assertEquals("加油站", detail.getStringExtra("title_class_name"));
		assertEquals("中国石化(仓山加油站)", ((ScenicInfo) detail.getSerializableExtra("KEY_OBJ")).SE_NAME);
		tab(gas, 1);
		assertTrue(rowTexts(page(gas, 1)).contains("福州服务区"));

		// The service-area map button hands all 3 areas to the map. After a 青口 search sent as
		// IME_ACTION_SEARCH, it hands only the 1 match, and row 0 is that match.
		FacilityActivity areas = TestSupport.start(FacilityActivity.class, intent(FacilityActivity.class));
		click(mapButton(areas));
		assertEquals(3, ((List<?>) next().getSerializableExtra("KEY_OBJ")).size());
		type(areas, R.id.et_search, "青口");
		((EditText) areas.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		TestSupport.settle(); // 地图点随列表更新
		click(mapButton(areas));
		assertEquals(1, ((List<?>) next().getSerializableExtra("KEY_OBJ")).size());
		tapRow(page(areas, 0), 0);
		detail = opened(GastationDetilsActivity.class);
		assertEquals("高速服务区", detail.getStringExtra("title_class_name"));
		ScenicInfo area = (ScenicInfo) detail.getSerializableExtra("KEY_OBJ");

		// The detail screen shows the area's name, address and phone. Tapping the address opens
		// MyLocationActivity with that address in a GeoPointBean, and tapping the phone row shows
		// a dialog with the number.
		GastationDetilsActivity shown = TestSupport.start(GastationDetilsActivity.class, detail);
		String text = texts(shown);
		assertTrue(text, text.contains(area.SE_NAME) && text.contains(area.SE_ADDRESS) && text.contains(area.SE_PHONE));
		click(shown, R.id.tv_address);
		Intent place = opened(MyLocationActivity.class);
		assertEquals(area.SE_ADDRESS, ((GeoPointBean) place.getSerializableExtra("KEY_OBJ")).getStrAdress());
		click(shown, R.id.lear_phone);
		assertTrue(texts(ShadowDialog.getLatestDialog()).contains(area.SE_PHONE));
	}

	@Test
	public void selfDrivingTravelLists() {
		// Row text joins the visible texts with line breaks, so the priced row reads the name, ￥,
		// 1280, 起 and 3天 on separate lines; tapping row 1 opens that line's web page, titled with
		// its name.
		TryTabActivity trip = TestSupport.start(TryTabActivity.class, intent(TryTabActivity.class));
		assertTrue(rowTexts(page(trip, 0)).contains("福州—武夷山自驾三日游"));
		assertTrue(rowTexts(page(trip, 0)).contains("福州—武夷山自驾三日游\n￥\n1280\n起\n3天"));
		tapRow(page(trip, 0), 1);
		Intent web = opened(WebViewActivity.class);
		assertEquals("福州—武夷山自驾三日游", web.getStringExtra("title_class_name"));
		// shows[0] is unused so that index i matches tab i; tab 3 is expected to show its
		// empty-list message.
		String[] shows = { null, "夏季用车保养小贴士", "商务包车特惠\n2025-06-20", "暂无自驾游线路" };
		for (int i = 1; i < shows.length; i++) {
			tab(trip, i);
			assertTrue(shows[i], rowTexts(page(trip, i)).contains(shows[i]));
		}
		// Builds an adapter directly with one item that has only a date and one that has only a
		// price, to check what a recycled row shows.
		TravelLineAdapter lines = new TravelLineAdapter(trip, 3);
		NewInfo dated = new NewInfo(), priced = new NewInfo();
		dated.NDATE = "2025-06-20";
		priced.NPRICE = "99";
		lines.setItems(Arrays.asList(dated, priced));
		View row = lines.getView(0, null, null); // 复用的行不留上一行的日期或价格
		assertEquals("￥\n99\n起\n", texts(lines.getView(1, row, null)));
		assertEquals("2025-06-20\n", texts(lines.getView(0, row, null)));
	}

	@Test
	public void carServicePages() {
		CarTabActivity car = TestSupport.start(CarTabActivity.class, intent(CarTabActivity.class));
		for (int i = 0; i < 2; i++) {
			tab(car, i);
			ShadowToast.reset();
			click(page(car, i).findViewById(R.id.bt_search_hotel));
			assertEquals("正在建设中", ShadowToast.getTextOfLatestToast());
			((com.yt.travel.task.ResponseCallback<Object>) page(car, i)).onSuccess(new NewsListResponse(), 0);
		}
	}

	@Test
	public void oneCard() {
		OneCardActivity card = TestSupport.start(OneCardActivity.class, intent(OneCardActivity.class));
		click(card, R.id.card_introduce);
		assertTrue(opened(WebViewActivity.class).getStringExtra("key_webview_url").endsWith("/page/card"));
		click(card, R.id.card_flow);
		Intent flow = opened(CardFlowActivity.class);
		assertTrue(flow.getStringExtra("key_webview_url").endsWith("/pic/card-flow.png"));
		ImageView picture = TestSupport.start(CardFlowActivity.class, flow).findViewById(R.id.iv_flow_card);
		for (int i = 0; i < 250 && picture.getDrawable().getIntrinsicWidth() != 160; i++)
			TestSupport.settle(); // the loader's thread brings the served 160x120 picture
		assertEquals(160, picture.getDrawable().getIntrinsicWidth());
		assertEquals(120, picture.getDrawable().getIntrinsicHeight());

		// Bank places opens a map titled 办卡网点 and apply opens ApplyCardActivity. The phone entry
		// shows a dialog whose confirm button starts ACTION_CALL on the tel: URI of the number it
		// shows.
		click(card, R.id.card_bankplace);
		assertEquals("办卡网点", next().getStringExtra("title_class_name"));
		click(card, R.id.card_apply);
		opened(ApplyCardActivity.class);
		click(card, R.id.card_phone);
		Dialog call = ShadowDialog.getLatestDialog();
		assertTrue(texts(call).contains("0000000000"));
		click(call.findViewById(R.id.btnSubmmit2));
		Intent dial = next();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:0000000000", dial.getDataString());
	}

	@Test
	public void applyForCard() {
		// Picks item 1 of the bank dialog, 中国建设银行, fills in name and phone and submits; the screen
		// toasts and finishes, and some record in server.applications must carry all three values.
		ApplyCardActivity apply = TestSupport.start(ApplyCardActivity.class, intent(ApplyCardActivity.class));
		click(apply, R.id.tv_chose_bank);
		list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
		assertEquals("中国建设银行", ((TextView) apply.findViewById(R.id.tv_chose_bank)).getText().toString());
		type(apply, R.id.et_name, "林一卡");
		type(apply, R.id.et_phone, "13900000901");
		click(apply, R.id.bt_sub);
		assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
		assertTrue(apply.isFinishing());
		// held is OR-accumulated, so one matching record is enough even when earlier tests have
		// left other applications on the server.
		boolean held = false;
		for (com.alibaba.fastjson.JSONObject a : TestSupport.server.applications)
			held |= "13900000901".equals(a.getString("phone")) && "中国建设银行".equals(a.getString("bank"))
					&& "林一卡".equals(a.getString("name"));
		assertTrue(held);
	}

	@Test
	public void locationAndCityByReverseGeocode() {
		// The two properties feed the location and city lookups made when the screen starts:
		// 24.4798,118.0894 becomes geoPt 24479800,118089400, and the city becomes 厦门市.
		System.setProperty("stub.location", "24.4798,118.0894");
		System.setProperty("stub.city", "厦门市");
		OneCardActivity card = TestSupport.start(OneCardActivity.class, intent(OneCardActivity.class));
		assertEquals("厦门市", AddressHolder.getInstance().getAddrInfo().addressComponents.city);
		assertPoint(24479800, 118089400, AddressHolder.getInstance().getAddrInfo().geoPt);
		click(card, R.id.card_bankplace);
		// The bank-place map opened from that screen draws 3 markers and is centred on the located
		// point.
		BaiduMapActivity map = TestSupport.start(BaiduMapActivity.class, next());
		// 最近的网点在前
		assertEquals(3, markers(map).size());
		assertPoint(26040000, 119315000, markers(map).get(0));
		assertPoint(24479800, 118089400, center(map));
	}

	/**
	 * GeoPointBean takes longitude first, then latitude, so (119.305, 26.095) is expected back as
	 * the marker at 26095000,119305000.
	 */
	private static MyLocationActivity placeMap() {
		Intent i = intent(MyLocationActivity.class).putExtra("title_class_name", "位置")
				.putExtra("KEY_OBJ", new GeoPointBean(119.305, 26.095, "福州市鼓楼区五四路320号"));
		return TestSupport.start(MyLocationActivity.class, i);
	}

	@Test
	public void placeMapAndRoute() {
		MyLocationActivity place = placeMap();
		assertTrue(texts(place).contains("位置"));
		assertEquals("福州市鼓楼区五四路320号", ((EditText) place.findViewById(R.id.end)).getText().toString());
		assertPoint(26095000, 119305000, markers(place).get(0));
		// Each of drive, transit and walk leaves exactly one overlay, which is a TransitOverlay
		// only for transit (i == 1). Every route runs from 26060749,119290720, the same point
		// singleMarkerMap expects as its map centre, to the place, and selectedIndex records the
		// button's index.
		int[] buttons = { R.id.drive, R.id.transit, R.id.walk };
		for (int i = 0; i < 3; i++) {
			click(place, buttons[i]);
			assertEquals(1, overlays(place).size());
			assertEquals(i == 1, overlays(place).get(0) instanceof TransitOverlay);
			MKRoute r = route(place);
			assertPoint(26060749, 119290720, r.start);
			assertPoint(26095000, 119305000, r.end);
			assertEquals(Integer.valueOf(i), ReflectionHelpers.getField(place, "selectedIndex"));
		}
		assertStopsLocating(place);
	}

	@Test
	public void routePlanning() {
		// A drive with both cities and both places filled in draws one route overlay. It starts at
		// 26074500,119296500 and ends at the point that locationAndCityByReverseGeocode uses for
		// its 厦门 location.
		RoutePlanActivity plan = TestSupport.start(RoutePlanActivity.class, intent(RoutePlanActivity.class));
		type(plan, R.id.activity_editText_startcity, "福州");
		type(plan, R.id.start, "福州火车站");
		type(plan, R.id.activity_editText_endcity, "厦门");
		type(plan, R.id.end, "厦门北站");
		click(plan, R.id.drive);
		MKRoute r = route(plan);
		assertPoint(26074500, 119296500, r.start);
		assertPoint(24479800, 118089400, r.end);
		assertEquals(1, overlays(plan).size());
	}

	@Test
	public void customRoute() {
		// The custom route needs no input: the screen opens with a route whose start and end are
		// checked in E6 units.
		CustomRouteOverlayActivity custom = TestSupport.start(CustomRouteOverlayActivity.class,
				intent(CustomRouteOverlayActivity.class));
		assertPoint(39941100, 116371400, route(custom).start);
		assertPoint(39912600, 116438700, route(custom).end);
	}

	@Test
	public void singleMarkerMap() {
		// The map takes its title from title_class_name, draws the one bean point as a marker, and
		// is centred on 26060749,119290720 rather than on the marker.
		Intent i = intent(BaiduMapOverlayIActivity.class).putExtra("title_class_name", "鼓楼支行")
				.putExtra("KEY_OBJ", new GeoPointBean(119.299, 26.083));
		BaiduMapOverlayIActivity map = TestSupport.start(BaiduMapOverlayIActivity.class, i);
		assertTrue(texts(map).contains("鼓楼支行"));
		assertEquals(1, markers(map).size());
		assertPoint(26083000, 119299000, markers(map).get(0));
		assertPoint(26060749, 119290720, center(map));
		assertStopsLocating(map);
	}

	@Test
	public void routeSearchErrorPaths() {
		RoutePlanActivity plan = TestSupport.start(RoutePlanActivity.class, intent(RoutePlanActivity.class));
		// Drive without a start city toasts 请输入起点城市; walk with a start city but no end city toasts
		// 请输入终点城市.
		type(plan, R.id.end, "火星基地");
		click(plan, R.id.drive);
		assertEquals("请输入起点城市", ShadowToast.getTextOfLatestToast());
		type(plan, R.id.activity_editText_startcity, "福州");
		click(plan, R.id.walk);
		assertEquals("请输入终点城市", ShadowToast.getTextOfLatestToast());
		// Reset so the toast checked next can only come from the transit search, which finds
		// nothing for 火星基地 and adds no overlay.
		ShadowToast.reset();
		click(plan, R.id.transit); // 公交不要终点城市，照常搜索
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		assertTrue(overlays(plan).isEmpty());

		// On the place map, a failed drive search toasts the same message, and the map holds two
		// overlays afterwards.
		MyLocationActivity place = placeMap();
		type(place, R.id.end, "火星基地");
		ShadowToast.reset();
		click(place, R.id.drive);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		assertEquals(2, overlays(place).size());
	}

	@Test
	public void pageIsLoadedWhenItsTabIsSelected() {
		// Page 1 holds no hotel rows until its tab is selected. The count of shown dialogs stands
		// in for the number of requests, so selecting the page again must add none.
		RimTabActivity rim = TestSupport.start(RimTabActivity.class, intent(RimTabActivity.class));
		assertFalse(rowTexts(page(rim, 1)).contains("酒店"));
		tab(rim, 1);
		assertTrue(rowTexts(page(rim, 1)).contains("如家快捷酒店(五一广场店)"));
		int requests = ShadowDialog.getShownDialogs().size();
		tab(rim, 0);
		tab(rim, 1); // 已有数据的页不再请求
		assertEquals(requests, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void callTypesTheScreensTellApart() {
		// onResponse is called directly with each response type and its code. An empty
		// BankListResponse under 21 starts nothing, and a CardIttInfo under 0 sets the URL that
		// the introduce entry then opens.
		OneCardActivity card = TestSupport.start(OneCardActivity.class, intent(OneCardActivity.class));
		BankListResponse none = new BankListResponse();
		none.BankList = new ArrayList<BankInfo>();
		card.onResponse(none, 21); // 没有网点: 不开地图，也不当作卡信息
		assertNull(next());
		CardIttInfo info = new CardIttInfo();
		info.URL = "http://127.0.0.1/intro";
		card.onResponse(info, 0);
		click(card, R.id.card_introduce);
		assertEquals("http://127.0.0.1/intro", next().getStringExtra("key_webview_url"));

		// On the apply screen, an empty BanksResponse under 1009 shows no dialog and a non-empty
		// one shows exactly one chooser. A BResponse with RESULT_CODE 1 under 1011 toasts its
		// RESULT_MSG and keeps the screen open.
		ApplyCardActivity apply = TestSupport.start(ApplyCardActivity.class, intent(ApplyCardActivity.class));
		int dialogs = ShadowDialog.getShownDialogs().size();
		BanksResponse banks = new BanksResponse();
		banks.BankList = new ArrayList<Bank>();
		apply.onResponse(banks, 1009); // 空列表: 不再请求, 也不弹框
		TestSupport.settle();
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		Bank bank = new Bank();
		bank.NAME = "测试银行";
		banks.BankList = Arrays.asList(bank);
		apply.onResponse(banks, 1009); // 启动后的再次应答弹出选择框
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		BResponse failed = new BResponse();
		failed.RESULT_CODE = 1;
		failed.RESULT_MSG = "申请失败";
		apply.onResponse(failed, 1011);
		assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
		assertFalse(apply.isFinishing());
	}
}
