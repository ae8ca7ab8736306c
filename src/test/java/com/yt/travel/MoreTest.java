/*
 * Exercises the More section's screens under Robolectric: update check and download, profile and
 * avatar editing, phone, login-password and pay-password changes, orders, pushed messages, the
 * city picker, feedback and web pages. Most tests sign in through login, drive a screen started
 * with start and settle after clicks. They then check the toast, the result intent or the records
 * that the test server keeps for users, orders and feedback. post() calls that server directly
 * through JsonParser to seed state or to prove a change, as changePassword does by logging in with
 * the old and new passwords.
 */
package com.yt.travel;

import static com.yt.travel.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushConstants;
import com.syderix.wap.WapActivity;
import com.yt.travel.bean.classity.*;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.data.AddressHolder;
import com.yt.travel.data.CityDao;
import com.yt.travel.task.JsonParser;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.util2.UpdateManager;
import com.yt.travel.view.custom.SettingInputItemView;
import com.yt.travel.view.custom.SettingItemView;
import com.yt.travel.view.more.*;
import com.yt.travel.view.more.mybussines.*;
import com.yt.travel.view.more.safeset.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	/**
	 * PAGE swaps the "/app" segment of the server URL for "/page/", so PAGE + "S1" is the page
	 * expected for product S1 and PAGE + "notice2" is a pushed message's page.
	 */
	static final String URL = server.url(), PAGE = URL.replace("/app", "/page/");

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // DataLoadTask: no untracked thread
	}

	/**
	 * Builds a GET query from the method and URL-encoded key/value pairs: post("login", "phone",
	 * p, "password", w) asks for ?method=login&phone=p&password=w. kv must have an even length, or
	 * the loop reads past its end. The JSON answer is read as a BResponse; these tests treat
	 * RESULT_CODE 0 as success and 1 as failure.
	 */
	static BResponse post(String method, String... kv) throws Exception {
		StringBuilder url = new StringBuilder(URL).append("?method=").append(method);
		for (int i = 0; i < kv.length; i += 2)
			url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		return JSON.parseObject(JsonParser.parse(url.toString()), BResponse.class);
	}

	/**
	 * Returns the next activity the screen started after the click, or null if it started none.
	 */
	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * A SettingInputItemView is typed into through its inner input; any other view must be an
	 * EditText.
	 */
	static void type(Activity a, int id, String s) {
		View v = a.findViewById(id);
		(v instanceof SettingInputItemView ? ((SettingInputItemView) v).getInputText() : (EditText) v).setText(s);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String lastUrl(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	/**
	 * Confirms the latest dialog through its tv_sure button, as the cancel-order and
	 * clear-messages confirmations need.
	 */
	static void sure() {
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
		settle();
	}

	@Test
	public void updateCheckAndDownload() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MoreFragment more = start(MoreFragment.class, null);
		click(more, R.id.setting_update);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("版本信息：旅游通 1.1"));
		dialog.findViewById(R.id.bt_sure).performClick();
		UpdateManager m = UpdateManager.getInstance();
		Dialog progress = ReflectionHelpers.getField(m, "progressDialog");
		assertTrue(progress.isShowing());
		((Thread) ReflectionHelpers.getField(m, "downloadThread")).join(20000);
		File apk = new File((String) ReflectionHelpers.getField(m, "apkPath"));
		settle();
		assertFalse(progress.isShowing());
		assertFalse(apk.exists()); // not signed as the installed app: removed, not installed
		assertNull(shadowOf(more).getNextStartedActivity());
		UpdateInfo missing = JSON.parseObject(JsonParser.parse(URL + "?method=checkUpdate&versionCode=1"), UpdateInfo.class);
		missing.VPATH = URL.replace("/app", "/none.apk"); // a failed download closes the progress dialog too
		m.checkUpdate(more, missing, null);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
		progress = ReflectionHelpers.getField(m, "progressDialog");
		((Thread) ReflectionHelpers.getField(m, "downloadThread")).join(20000);
		settle();
		assertFalse(progress.isShowing());
	}

	@Test
	public void profileEditWithAvatar() throws Exception {
		String id = login("13970000001", "pass123");
		MoreFragment more = start(MoreFragment.class, null);
		Intent open = click(more, R.id.setting_my_information);
		MyInformationActivity info = start(MyInformationActivity.class, open);
		edit(info, R.id.setting_nickname, "旅行者");
		edit(info, R.id.setting_name, "张三");
		click(info, R.id.iv_head);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, // the crop
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		click(info, R.id.btn_exit);
		assertEquals("修改成功！", toast());
		JSONObject user = server.users.get(id);
		assertEquals("旅行者", user.getString("MNAME"));
		assertEquals("张三", user.getString("NAME"));
		assertTrue(user.getString("PIC").contains("/pic/avatar-" + id));
		assertTrue(info.isFinishing());
		shadowOf(more).receiveResult(open, 0, shadowOf(info).getResultIntent());
		settle();
		assertEquals("张三", text(more, R.id.tv_name));
	}

	/**
	 * Opens the editor for rowId, types s, saves through the title's right button and hands the
	 * editor's result intent back to the profile screen, whose row must then show s.
	 */
	static void edit(MyInformationActivity info, int rowId, String s) {
		Intent i = click(info, rowId);
		UpdateMyData ed = start(UpdateMyData.class, i);
		type(ed, R.id.et_data, s);
		ed.findViewById(R.id.iTvTitleRight).performClick();
		shadowOf(info).receiveResult(i, 0, shadowOf(ed).getResultIntent());
		assertEquals(s, ((SettingItemView) info.findViewById(rowId)).getDescText());
	}

	@Test
	public void profileFieldRules() {
		String[][] cases = { { "1003", "", "填写内容不能为空！" }, { "1003", "abc", "请输正确格式！" },
				{ "1003", "151", "请输入正确格式！" }, { "1004", "foo@bar", "请输入合法邮箱！" }, { "1003", "150", null } };
		for (String[] c : cases) {
			UpdateMyData ed = start(UpdateMyData.class, new Intent().putExtra("flag", Integer.parseInt(c[0])));
			type(ed, R.id.et_data, c[1]);
			ed.findViewById(R.id.iTvTitleRight).performClick();
			assertEquals(c[2] == null, ed.isFinishing());
			if (c[2] != null)
				assertEquals(c[2], toast());
		}
	}

	@Test
	public void changePhone() throws Exception {
		String id = login("13970000002", "pass123");
		UpdatePhoneActicity a = start(UpdatePhoneActicity.class, click(start(MyInformationActivity.class, null), R.id.setting_phone_number));
		click(a, R.id.btn_register);
		assertEquals("请填写验证码!", toast());
		type(a, R.id.et_phonenumber, "13970000003");
		click(a, R.id.tv_get_verify_code);
		assertEquals("短信验证码发送成功！", toast());
		String code = server.lastCode("13970000003", 3);
		type(a, R.id.et_verfiy_code, "x" + code);
		click(a, R.id.btn_register);
		assertFalse(a.isFinishing()); // wrong code
		type(a, R.id.et_verfiy_code, code);
		click(a, R.id.btn_register);
		assertTrue(a.isFinishing());
		assertEquals("13970000003", shadowOf(a).getResultIntent().getStringExtra("tran_data"));
		assertEquals("13970000003", server.users.get(id).getString("MNO"));
	}

	@Test
	public void changePassword() throws Exception {
		login("13970000004", "pass123");
		UpdatePwdActicity a = start(UpdatePwdActicity.class, click(start(MoreFragment.class, null), R.id.setting_update_pw));
		// The cases run in order on one screen, and only the last one succeeds: a wrong old
		// password, a mismatched repeat, a 3-character password outside 6 to 18, then a valid
		// change.
		String[][] cases = { { "wrong1", "newpass1", "newpass1", "原密码错误" }, { "pass123", "newpass1", "newpass2", "请确认两次密码一致!" },
				{ "pass123", "abc", "abc", "密码长度为6到18位!" }, { "pass123", "newpass1", "newpass1", "修改密码成功！" } };
		for (String[] c : cases) {
			type(a, R.id.et_old_pws, c[0]);
			type(a, R.id.et_pws, c[1]);
			type(a, R.id.et_pws1, c[2]);
			click(a, R.id.btn_register);
			assertEquals(c[3], toast());
		}
		assertTrue(a.isFinishing());
		assertEquals(1, post("login", "phone", "13970000004", "password", "pass123").RESULT_CODE);
		assertEquals(0, post("login", "phone", "13970000004", "password", "newpass1").RESULT_CODE);
	}

	/**
	 * Posts count orders for product S1 with productId alternating 1, 2, 1, …, because 2 - i % 2
	 * is 1 for odd i and 2 for even i; it then opens the order list from MoreFragment.
	 */
	static MyOrderActivity orders(String phone, int count) throws Exception {
		String id = login(phone, "pass123");
		for (int i = 1; i <= count; i++)
			post("orderProduce", "userId", id, "seId", "S1", "type", "3", "productId", String.valueOf(2 - i % 2));
		return start(MyOrderActivity.class, click(start(MoreFragment.class, null), R.id.setting_my_order));
	}

	@Test
	public void myOrdersCancelAndOpen() throws Exception {
		MyOrderActivity a = orders("13970000005", 2);
		ListView list = a.findViewById(R.id.list_view);
		// Row 0 is the first order, pending and with a cancel button. After the confirmation it
		// reads 取消交易 and hides the button, and the server holds DSTATUS 4 for the account's first
		// order.
		assertEquals("景区\n三坊七巷\n三坊七巷导览套票\n待处理\n取消订单\n", texts(row(list, 0)));
		row(list, 0).findViewById(R.id.btn_cenal_order).performClick();
		sure();
		assertEquals("订单取消成功!", toast());
		assertEquals("取消交易", ((TextView) row(list, 0).findViewById(R.id.tv_order_state)).getText().toString());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_cenal_order).getVisibility());
		assertEquals(4, server.orders.get(PrefsHelper.getStringOrDefault(a, "account_id", "")).get(0).getIntValue("DSTATUS"));
		a.orders.get(1).SURL = null; // an order with no picture still opens its page
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("产品介绍", open.getStringExtra("title_class_name"));
		assertEquals(PAGE + "S1", lastUrl(start(com.yt.travel.view.productlist.WebViewActivity.class, open), R.id.wv_webview));
	}

	@Test
	public void orderPaging() throws Exception {
		// With 7 orders, the first load keeps 6 and row 6 is the load-more footer. Tapping the
		// footer loads page 2, which holds the seventh order, and hides the footer.
		MyOrderActivity a = orders("13970000006", 7);
		ListView list = a.findViewById(R.id.list_view);
		View footer = row(list, 6);
		assertEquals(6, a.orders.size());
		assertEquals(View.VISIBLE, footer.getVisibility());
		list.performItemClick(footer, 6, 6);
		settle();
		assertEquals(7, a.orders.size());
		assertEquals(2, a.pageInfo.CurrentPageNumber);
		assertEquals(View.GONE, footer.getVisibility());
	}

	@Test
	public void myMessagesListClearOpen() throws Exception {
		login("13970000007", "pass123");
		// Messages arrive as push broadcasts carrying JSON title, description and url. The main
		// looper is idled for a second after each one so the receiver stores it before the next
		// arrives.
		for (int i = 1; i <= 2; i++) { // as the push service broadcasts them
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra(
					PushConstants.EXTRA_PUSH_MESSAGE_STRING, "{\"title\":\"通知" + i + "\",\"description\":\"详情" + i + "\",\"url\":\"" + PAGE + "notice" + i + "\"}"));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		MyMsgActivity a = start(MyMsgActivity.class, click(start(MoreFragment.class, null), R.id.setting_msg));
		ListView list = a.findViewById(R.id.list_view);
		assertEquals(2, list.getCount());
		// Row text ends with a yyyy-MM-dd timestamp, and row 1 opens 通知2's page. Clearing through
		// the title button and its confirmation empties both the list and the PushMessage table.
		assertTrue(texts(row(list, 0)).matches("通知1\n详情1\n\\d{4}-\\d\\d-\\d\\d .*\n"));
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("通知2", open.getStringExtra("title_class_name"));
		assertEquals(PAGE + "notice2", lastUrl(start(com.yt.travel.view.productlist.WebViewActivity.class, open), R.id.wv_webview));
		click(a, R.id.iTvTitleRight);
		sure();
		assertEquals(0, list.getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.lear_no_msg).getVisibility());
		assertTrue(((List<?>) CityDao.queryList(PushMessage.class, "times")).isEmpty());
		MsgDetalisActivity d = start(MsgDetalisActivity.class, null);
		type(d, R.id.edit_feedback_content, "消息页的意见");
		submit(d);
		assertEquals("消息页的意见", server.feedback.get(server.feedback.size() - 1).getString("content"));
	}

	/**
	 * Clicks every touchable TextView, buttons included, whose text is 提交, then settles.
	 */
	static void submit(Activity a) {
		for (View v : a.getWindow().getDecorView().getTouchables())
			if (v instanceof TextView && "提交".equals(((TextView) v).getText().toString()))
				v.performClick();
		settle();
	}

	@Test
	public void cityPicker() {
		AddressHolder.getInstance().setAddrInfo(null);
		// The server's seed gets an empty city list only while the first screen starts and is
		// restored right after; that screen's list stays empty.
		JSONObject seed = ReflectionHelpers.getField(server, "seed");
		Object cities = seed.put("cities", new ArrayList<>());
		CityActivity a = start(CityActivity.class, null);
		seed.put("cities", cities);
		settle();
		assertEquals(0, ((ListView) a.findViewById(R.id.listview_city)).getCount()); // an empty answer: not asked again
		a = start(CityActivity.class, null);
		// The second screen is laid out at 720x1280. Grid item 3 is 厦门 in the order 福州, 莆田, 泉州,
		// 厦门, 漳州, and tapping the position line picks 福州市.
		layout(a, 1280);
		assertEquals("福州市", text(a, R.id.tv_postion));
		assertEquals("福州\n莆田\n泉州\n厦门\n漳州\n", texts(a.findViewById(R.id.gridview_ncity)));
		assertEquals("北京\n广州\n杭州\n上海\n", texts(a.findViewById(R.id.gridview_wcity)));
		ListView list = a.findViewById(R.id.listview_city);
		assertEquals(10, list.getCount());
		((GridView) a.findViewById(R.id.gridview_ncity)).performItemClick(null, 3, 3);
		assertEquals("厦门", picked(a).NAME);
		a.findViewById(R.id.tv_postion).performClick();
		assertEquals("福州市", picked(a).NAME);
		// A-Z: touch "F" on the bar, the list starts at 福州 (row 0 is the header)
		layout(a, 600);
		View bar = a.findViewById(R.id.cityLetterListView);
		long t = SystemClock.uptimeMillis();
		// The bar is taken as 27 equal slots; 6.5/27 of its height is the middle of slot 6
		// (counting from 0), which is the slot the test treats as F.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 6.5f / 27, 0));
		layout(a, 600);
		assertEquals("福州", ((CityInfo) list.getItemAtPosition(list.getFirstVisiblePosition())).NAME);
		// Typing 泉 shows the search list with a single match, and picking it returns 泉州.
		type(a, R.id.et_search, "泉");
		ListView found = a.findViewById(R.id.listview_search);
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals(1, found.getCount());
		found.performItemClick(null, 0, 0);
		assertEquals("泉州", picked(a).NAME);
	}

	/**
	 * Measures and lays out the whole window at exactly 720 by h pixels, so the list's visible
	 * rows and the letter bar's height have real values before the test reads them.
	 */
	static void layout(Activity a, int h) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, h);
	}

	/**
	 * Requires RESULT_OK and returns the CityInfo passed back under KEY_OBJ.
	 */
	static CityInfo picked(Activity a) {
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return (CityInfo) shadowOf(a).getResultIntent().getSerializableExtra("KEY_OBJ");
	}

	@Test
	public void cityPrefixSearchRules() {
		start(CityActivity.class, null);
		// Queries the city table by prefix directly: "z" matches only 漳州, "zz" matches nothing,
		// and an input containing a quote returns an empty result rather than throwing.
		String[][] cases = { { "z", "漳州" }, { "zz", "" }, { "上'", "" } };
		for (String[] c : cases) {
			StringBuilder names = new StringBuilder();
			for (CityInfo city : CityDao.queryCitiesByPrefix(c[0]))
				names.append(city.NAME);
			assertEquals(c[1], names.toString());
		}
	}

	@Test
	public void aboutAndStatement() throws Exception {
		// About shows 版本号:1.0, and the statement page loads from the bundled statement.htm asset,
		// which must not be empty.
		AboutActivity about = start(AboutActivity.class, click(start(MoreFragment.class, null), R.id.setting_about));
		assertEquals("版本号:1.0", text(about, R.id.iv_version));
		StatementActivity st = start(StatementActivity.class, null);
		assertEquals("file:///android_asset/statement.htm", lastUrl(st, R.id.webStatement));
		assertTrue(st.getAssets().open("statement.htm").available() > 0);
	}

	@Test
	public void feedbackReachesServer() throws Exception {
		String id = login("13970000008", "pass123");
		FeedbackActivity a = start(FeedbackActivity.class, null);
		// An empty submission shows a dialog with 输入内容不能为空！; the next submission must add exactly
		// one record, whose JSON string puts userId before content.
		submit(a);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("输入内容不能为空！"));
		int before = server.feedback.size();
		type(a, R.id.edit_feedback_content, "希望增加更多景点");
		submit(a);
		assertEquals(before + 1, server.feedback.size());
		assertEquals("{\"userId\":\"" + id + "\",\"content\":\"希望增加更多景点\"}", server.feedback.get(before).toString());
	}

	@Test
	public void setPayPassword() throws Exception {
		String id = login("13970000011", "pass123");
		Intent open = click(start(MoreFragment.class, null), R.id.setting_protect);
		assertEquals(SafeSetActivtiy.class.getName(), open.getComponent().getClassName());
		SafeSetActivtiy safe = start(SafeSetActivtiy.class, open);
		// With no pay password set, the update entry also opens the input screen. There, a
		// mismatched repeat toasts, and a matching one succeeds, finishes and stores PAYPWD.
		Intent upd = click(safe, R.id.lyUpdate_pay_for_pw); // no pay password yet: the input screen
		assertEquals(InPutPassWordActivity.class.getName(), upd.getComponent().getClassName());
		InPutPassWordActivity in = start(InPutPassWordActivity.class, click(safe, R.id.lySet_pay_for_pw));
		type(in, R.id.etInputPd, "123456");
		type(in, R.id.etConfigPd, "654321");
		click(in, R.id.btnSubmmit);
		assertEquals("两次输入的密码不一致！", toast());
		type(in, R.id.etConfigPd, "123456");
		click(in, R.id.btnSubmmit);
		assertEquals("支付密码设置成功", toast());
		assertTrue(in.isFinishing());
		assertEquals("123456", server.users.get(id).getString("PAYPWD"));
	}

	@Test
	public void updatePayPassword() throws Exception {
		String id = login("13970000012", "pass123");
		// The pay password is seeded through the server first. A wrong old password keeps the
		// screen open, and the right one stores the new value.
		post("setPayPassword", "userId", id, "payPassword", "111111");
		UpdatePayForPwActivtiy up = start(UpdatePayForPwActivtiy.class, new Intent(RuntimeEnvironment.getApplication(), UpdatePayForPwActivtiy.class));
		type(up, R.id.etPdOld, "999999");
		type(up, R.id.etPdNew, "222222");
		click(up, R.id.btnNext);
		assertEquals("原支付密码错误", toast());
		assertFalse(up.isFinishing());
		type(up, R.id.etPdOld, "111111");
		click(up, R.id.btnNext);
		assertEquals("支付密码修改成功", toast());
		assertTrue(up.isFinishing());
		assertEquals("222222", server.users.get(id).getString("PAYPWD"));
		// Checking the box makes the new-password field a visible-password field; unchecking it
		// makes the old-password field a hidden-password field again.
		CheckBox show = up.findViewById(R.id.cBIshowPw);
		show.setChecked(true);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) up.findViewById(R.id.etPdNew)).getInputType());
		show.setChecked(false);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) up.findViewById(R.id.etPdOld)).getInputType());
	}

	@Test
	public void webPagesAndWap() {
		String page = PAGE + "S2";
		Activity web = start(com.yt.travel.view.WebViewActivity.class,
				new Intent().putExtra("key_webview_url", page).putExtra("title_class_name", "鼓山"));
		assertEquals(page, lastUrl(web, R.id.wv_webview));
		assertTrue(texts(web.getWindow().getDecorView()).contains("鼓山"));
		// WapActivity appends phoneNum, brandId and channel=12580hsh with &, since the site URL
		// already carries a query, and its loading dialog closes on onPageFinished.
		WapActivity wap = start(WapActivity.class, new Intent().putExtra("website", page + "?a=1")
				.putExtra("phoneNum", "13970000009").putExtra("brandId", "7"));
		assertEquals(page + "?a=1&phoneNum=13970000009&brandId=7&channel=12580hsh", lastUrl(wap, R.id.todocumentwebview_wv));
		WebView wv = wap.findViewById(R.id.todocumentwebview_wv);
		Dialog loading = ReflectionHelpers.getField(wap, "loadingDialog");
		assertTrue(loading.isShowing());
		shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
		assertFalse(loading.isShowing());
		// a confirm page of the same site gets the phone number, another site's does not
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, page + "/confirm?o=1");
		assertEquals(page + "/confirm?o=1&phoneNum=13970000009", shadowOf(wv).getLastLoadedUrl());
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://other.example/confirm?o=1");
		assertEquals("http://other.example/confirm?o=1", shadowOf(wv).getLastLoadedUrl());
	}

	@Test
	public void versionComparison() {
		// These cases require each dot-separated part to be compared as a number: 1.10 is newer
		// than 1.9, an extra part makes 1.0.1 newer than 1.0, equal versions are not newer, and a
		// non-numeric part such as 1.x gives false.
		assertTrue(CommonHelper.isVersionNewer("1.1", "1.0"));
		assertTrue(CommonHelper.isVersionNewer("1.10", "1.9"));
		assertTrue(CommonHelper.isVersionNewer("1.0.1", "1.0"));
		assertFalse(CommonHelper.isVersionNewer("1.0", "1.0"));
		assertFalse(CommonHelper.isVersionNewer("1.0", "1.0.1"));
		assertFalse(CommonHelper.isVersionNewer("0.9", "1.0"));
		assertFalse(CommonHelper.isVersionNewer("1.x", "1.0"));
	}

	@Test
	public void callTypesTheScreensTellApart() throws Exception {
		// Each answer is handed straight to onSuccess with its call code. The user JSON fills name
		// and level, so 李四 and Lv.3 read "李四Lv.3", and it is cached under str_user_msg. An
		// UpdateInfo that is not newer only toasts. MyOrderActivity toasts the RESULT_MSG of a
		// failed cancel answer.
		login("13970000010", "pass123");
		MoreFragment more = start(MoreFragment.class, null);
		more.onSuccess("{\"NAME\":\"李四\",\"MLEVEL\":\"3\"}", 1039); // user info: shown and cached
		assertEquals("李四Lv.3", text(more, R.id.tv_name) + text(more, R.id.tv_level));
		assertTrue(PrefsHelper.getStringOrDefault(more, "str_user_msg", "").contains("李四"));
		UpdateInfo same = new UpdateInfo();
		same.VNO = "1.0";
		Dialog before = ShadowDialog.getLatestDialog();
		more.onSuccess(same, 1011); // update info, not newer: no dialog
		assertEquals("您当前已是最新版本！", toast());
		assertSame(before, ShadowDialog.getLatestDialog());
		MyOrderActivity orders = start(MyOrderActivity.class, null); // not 10: a cancel answer
		orders.onSuccess(JSON.parseObject("{\"RESULT_CODE\":2,\"RESULT_MSG\":\"不能取消\"}", BResponse.class), 0);
		assertEquals("不能取消", toast());
	}
}
