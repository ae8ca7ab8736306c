/*
 * Robolectric tests of the account flow: launch routing, the first-run guide, the main tab host,
 * login, three-step registration and password reset, the account tab and the older profile screen.
 * Each test drives real activities through TestSupport and reads started intents back from the
 * application shadow with next(). Each read consumes one intent in start order, so assertions must
 * follow that order. Users and SMS codes are read from TestSupport.server, and the login state
 * lives in the account_id preference.
 */
package com.yt.travel;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.alibaba.fastjson.JSONObject;
import com.yt.travel.b.TabInfo;
import com.yt.travel.bean.LocalUserData;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.view.FrameActivity;
import com.yt.travel.view.MainActivity;
import com.yt.travel.view.ApplicationApp;
import com.yt.travel.view.MainTabHost;
import com.yt.travel.view.TabRegistry;
import com.yt.travel.view.login.LoginActicity;
import com.yt.travel.view.login.RegisterActicity;
import com.yt.travel.view.login.ResetPwdActicity;
import com.yt.travel.view.login.UserInfoActicity;
import com.yt.travel.view.login.WelcomeActivity;
import com.yt.travel.view.more.MoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void server() {
		TestSupport.settle(); // starts the server before AppConfig loads
	}

	/**
	 * Removes and returns the oldest queued started-activity intent, or null when none is left.
	 */
	private static Intent next() {
		return shadowOf(getApplication()).getNextStartedActivity();
	}

	private static String cls(Intent i) {
		return i.getComponent().getClassName();
	}

	private static void assertNext(Class<?> c) {
		assertEquals(c.getName(), cls(next()));
	}

	private static String shown(Activity a) {
		return TestSupport.texts(a.getWindow().getDecorView());
	}

	/**
	 * Starts the activity class the intent names and passes the intent itself, so a test can
	 * follow a screen transition. The cast is unchecked, so a wrong target type fails at the
	 * caller's assignment with ClassCastException.
	 */
	private static <T extends Activity> T start(Intent i) {
		try {
			@SuppressWarnings("unchecked")
			Class<T> c = (Class<T>) Class.forName(cls(i));
			return TestSupport.start(c, i);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * An id that points at an EditText is typed into directly. Any other view is treated as a
	 * wrapper whose inner R.id.inputText field is filled, as with the profile screen's input rows.
	 */
	private static void type(Activity a, int id, String s) {
		View v = a.findViewById(id);
		((EditText) (v instanceof EditText ? v : v.findViewById(R.id.inputText))).setText(s);
	}

	/**
	 * Settles after the click so that work queued by the click has run before the next assertion.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		TestSupport.settle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * An empty string means no user is logged in. The login test writes it to log out.
	 */
	private static String accountId() {
		return PrefsHelper.getStringOrDefault(getApplication(), "account_id", "");
	}

	private static MainTabHost mainTabs() {
		return TestSupport.start(MainTabHost.class, null);
	}

	private static TabHost tabHost(Activity a) {
		return a.findViewById(android.R.id.tabhost);
	}

	/**
	 * Reads the intent behind the current tab's content, which tells which screen the tab shows
	 * without starting it.
	 */
	private static Intent tabIntent(Activity a) {
		return shadowOf(shadowOf(tabHost(a)).getCurrentTabSpec()).getContentAsIntent();
	}

	/** The screen the login opens, or null. */
	private static String login(String phone, String pwd) {
		LoginActicity login = TestSupport.start(LoginActicity.class, null);
		type(login, R.id.et_phonenumber, phone);
		type(login, R.id.et_pws, pwd);
		click(login, R.id.btn_login);
		// Null means the login stayed on its screen, as it does on a wrong password.
		Intent i = next();
		return i == null ? null : cls(i);
	}

	@Test
	public void startRouting() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(main.getApplication(), ApplicationApp.getInstance());
		assertNext(WelcomeActivity.class);
		assertTrue(main.isFinishing());
		// Once the not-first-open flag is set, the next launch skips the guide and goes straight
		// to MainTabHost.
		PrefsHelper.setNotFirstOpen(getApplication());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNext(MainTabHost.class);
		// one main screen: a later start reaches it through onNewIntent
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, getApplication().getPackageManager()
				.getActivityInfo(new ComponentName(getApplication(), MainTabHost.class), 0).launchMode);
	}

	@Test
	public void firstRunGuide() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent welcome = next();
		ActivityController<WelcomeActivity> shown = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
		WelcomeActivity guide = shown.get();
		// The skip indicator shows on page 0 and must be hidden once the pager reaches page 2, the
		// last of three.
		View skip = guide.findViewById(R.id.iv_Indicator);
		assertEquals(View.VISIBLE, skip.getVisibility());
		ViewPager pager = guide.findViewById(R.id.vp_GuideInfo);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		pager.setCurrentItem(2);
		TestSupport.settle();
		assertEquals(View.GONE, skip.getVisibility());
		// Only the last page's enter button is visible. The loop finds it among the pager's
		// current children.
		View enter = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View b = pager.getChildAt(i).findViewById(R.id.btn_StartExp);
			if (b.getVisibility() == View.VISIBLE)
				enter = b;
		}
		enter.performClick();
		assertNext(MainTabHost.class);
		assertTrue(guide.isFinishing());
		// The guide is torn down before the clock advances, so destroy must drop any delayed
		// transition still pending.
		shown.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the last page's jump is gone
		assertNull(next());
		// Entering through the guide counts as the first open, so a later launch skips it.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNext(MainTabHost.class);
		// the skip indicator on the first page also enters the app
		guide = start(welcome);
		guide.findViewById(R.id.iv_Indicator).performClick();
		assertNext(MainTabHost.class);
		assertTrue(guide.isFinishing());
		// and so does a left swipe on the last page
		guide = start(welcome);
		pager = guide.findViewById(R.id.vp_GuideInfo);
		pager.setCurrentItem(2);
		// A drag from x 400 to x 300 within 50 ms is the left swipe. On the last page it enters
		// the app instead of paging.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 300, 0));
		assertNext(MainTabHost.class);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void mainTabsAskForLoginOnAccountTab() {
		MainTabHost host = mainTabs();
		assertEquals(0, tabHost(host).getCurrentTab());
		// Without a login, the fourth radio button starts LoginActicity for result with request
		// code 1001, and tab 0 stays selected.
		click(host, R.id.rbtn4);
		assertNext(LoginActicity.class);
		assertEquals(1001, shadowOf(host).getNextStartedActivityForResult().requestCode);
		assertEquals(0, tabHost(host).getCurrentTab());
		// a new intent for the account tab asks for login too
		ActivityController<MainTabHost> again = Robolectric.buildActivity(MainTabHost.class).setup();
		// TAB_INDEX 3 is the account tab, which also requires a login when it arrives through
		// onNewIntent.
		again.newIntent(new Intent().putExtra("TAB_INDEX", 3));
		assertNext(LoginActicity.class);
		assertEquals(0, tabHost(again.get()).getCurrentTab());
		// After a login, the same button switches to tab 3, which hosts MoreFragment, and starts
		// nothing.
		TestSupport.login("13900000001", "pass01");
		host = mainTabs();
		click(host, R.id.rbtn4);
		assertEquals(3, tabHost(host).getCurrentTab());
		assertEquals(MoreFragment.class.getName(), cls(tabIntent(host)));
		assertNull(next());
	}

	@Test
	public void frameActivityShowsRegisteredTabsAndDoubleBackExits() {
		// With no registered tabs there is no 首页 spec. The registry's private tabItems list is
		// filled by reflection for the second start and cleared in finally, so other tests see an
		// empty registry.
		assertNull(spec(TestSupport.start(FrameActivity.class, null), "首页"));
		ArrayList<TabInfo> tabs = ReflectionHelpers.getField(TabRegistry.getInstance(), "tabItems");
		tabs.add(tab("首页"));
		tabs.add(tab("我的"));
		FrameActivity frame;
		try {
			frame = TestSupport.start(FrameActivity.class, null);
		} finally {
			tabs.clear();
		}
		assertEquals("首页", shadowOf(spec(frame, "首页")).getIndicatorLabel());
		assertEquals("我的", shadowOf(spec(frame, "我的")).getIndicatorLabel());
		// The first Back returns false and only shows toast_exit. The second must call
		// System.exit(0).
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertFalse(frame.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(frame.getString(R.string.toast_exit), toast());
		// This security manager turns exit into a SecurityException that carries the status, and
		// allows every other permission so the test keeps running. It is removed in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			frame.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("second Back must exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	private static TabHost.TabSpec spec(Activity a, String tag) {
		return shadowOf(tabHost(a)).getSpecByTag(tag);
	}

	/**
	 * A minimal TabInfo with a transparent icon and the plain support Fragment, enough for
	 * FrameActivity to build a tab.
	 */
	private static TabInfo tab(final String title) {
		return new TabInfo() {
			public String getTitle() { return title; }
			public Drawable getIcon() { return new ColorDrawable(Color.TRANSPARENT); }
			public Class<?> getFragmentClass() { return Fragment.class; }
		};
	}

	@Test
	public void login() {
		String id = TestSupport.login("13900000002", "pass02");
		PrefsHelper.putString(getApplication(), "account_id", ""); // logged out
		LoginActicity screen = TestSupport.start(LoginActicity.class, null);
		((CheckBox) screen.findViewById(R.id.cbRemberPassword)).setChecked(true); // 显示密码
		// Checking the box switches the password field to TYPE_CLASS_TEXT.
		assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) screen.findViewById(R.id.et_pws)).getInputType());
		// A wrong password keeps the login screen, shows the error toast and leaves account_id
		// empty. The right one routes to MainTabHost and stores the same id the first login
		// returned.
		assertNull(login("13900000002", "wrong99"));
		assertEquals("用户名或密码错误", toast());
		assertEquals("", accountId());
		assertEquals(MainTabHost.class.getName(), login("13900000002", "pass02"));
		assertEquals(id, accountId());
		// Logging in as a second user leaves that phone prefilled on the next login screen.
		TestSupport.login("13900000012", "pass12");
		login("13900000012", "pass12");
		LoginActicity again = TestSupport.start(LoginActicity.class, null);
		assertEquals("13900000012", ((EditText) again.findViewById(R.id.et_phonenumber)).getText().toString());
	}

	@Test
	public void register() {
		// Registration runs as RegisterActicity steps, each started from the previous step's
		// intent: phone, SMS code, password, then the profile step with flag 4.
		LoginActicity login = TestSupport.start(LoginActicity.class, null);
		click(login, R.id.iTvTitleRight);
		RegisterActicity step = start(next());
		type(step, R.id.et_phonenumber, "13900000003");
		click(step, R.id.btn_register);
		step = start(next());
		assertEquals("短信验证码发送成功！", toast());
		assertTrue(shown(step).contains("验证码短信发送至13900000003"));
		// lastCode reads the code the server sent to this phone. Registration passes 1 here, and
		// the reset test passes 2.
		type(step, R.id.et_verfiy_code, TestSupport.server.lastCode("13900000003", 1));
		click(step, R.id.btn_register);
		step = start(next());
		type(step, R.id.et_pws, "pass03");
		type(step, R.id.et_pws1, "pass03");
		click(step, R.id.btn_register);
		assertEquals("密码设置成功！", toast());
		// The password step already stores account_id before the profile is filled.
		String id = accountId();
		Intent four = next();
		assertEquals(4, four.getIntExtra("flag", 0));
		step = start(four);
		// Each profile row starts an editor for result, and answer returns tran_data as if the
		// user had saved it.
		answer(step, R.id.setting_nickname, new Intent().putExtra("tran_data", "小三"));
		answer(step, R.id.setting_name, new Intent().putExtra("tran_data", "张三"));
		answer(step, R.id.setting_age, new Intent().putExtra("tran_data", "30"));
		answer(step, R.id.setting_emails, new Intent().putExtra("tran_data", "z@x.cn"));
		click(step, R.id.setting_name);
		shadowOf(step).receiveResult(next(), Activity.RESULT_CANCELED, null); // backed out: 张三 stays
		CityInfo city = new CityInfo();
		city.ID = "2";
		city.NAME = "福州";
		// The address row takes a CityInfo under KEY_OBJ, and the server receives its NAME.
		answer(step, R.id.setting_address, new Intent().putExtra("KEY_OBJ", city));
		click(step, R.id.btn_register);
		assertNext(MainTabHost.class);
		// The server record is checked in one assertion: MNO phone, NAME, MNAME nickname, AGE and
		// ADDRESS, joined with spaces.
		JSONObject u = TestSupport.server.users.get(id);
		assertEquals("13900000003 张三 小三 30 福州", u.get("MNO") + " " + u.get("NAME") + " " + u.get("MNAME") + " " + u.get("AGE") + " " + u.get("ADDRESS"));
		assertEquals(id, accountId());
	}

	/**
	 * Clicks a row, then returns RESULT_OK with data for the intent that click started.
	 */
	private static void answer(Activity a, int row, Intent data) {
		click(a, row);
		shadowOf(a).receiveResult(next(), Activity.RESULT_OK, data);
	}

	@Test
	public void resetPassword() {
		LoginActicity login = TestSupport.start(LoginActicity.class, null);
		// The reset needs an existing account, so the user is first created with old004.
		TestSupport.login("13900000004", "old004");
		click(login, R.id.tv_forgetpws);
		ResetPwdActicity step = start(next());
		type(step, R.id.et_phonenumber, "13900000004");
		click(step, R.id.btn_register);
		step = start(next());
		type(step, R.id.et_verfiy_code, TestSupport.server.lastCode("13900000004", 2));
		click(step, R.id.btn_register);
		step = start(next());
		type(step, R.id.et_pws, "new004");
		type(step, R.id.et_pws1, "new004");
		click(step, R.id.btn_register);
		assertEquals("密码设置成功！", toast());
		// Saving returns to LoginActicity. After that only the new password logs in.
		assertNext(LoginActicity.class);
		assertNull(login("13900000004", "old004"));
		assertEquals(MainTabHost.class.getName(), login("13900000004", "new004"));
	}

	@Test
	public void accountTabShowsProfileAndLogsOut() {
		MainTabHost host = mainTabs();
		String id = TestSupport.login("13900000005", "pass05");
		// The name is edited directly on the server's user record, so the profile must show server
		// data.
		TestSupport.server.users.get(id).put("NAME", "王五");
		click(host, R.id.rbtn4);
		// MoreFragment is started here as an activity from the tab's intent.
		MoreFragment more = start(tabIntent(host));
		String shown = shown(more);
		assertTrue(shown, shown.contains("王五\nLv.1\n"));
		// Setting the tab host as parent lets logout reach it and switch back to tab 0.
		shadowOf(more).setParent(host);
		click(more, R.id.btn_exit);
		assertFalse(LocalUserData.getInstance().isUserLoginState());
		assertEquals(0, tabHost(host).getCurrentTab());
	}

	@Test
	public void oldProfileScreen() {
		// Storage is mounted so that the cropped avatar can be written under the app directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserInfoActicity info = TestSupport.start(UserInfoActicity.class, null);
		click(info, R.id.inputSexSelect);
		// pick(1) chooses 女 in the sex dialog.
		pick(1);
		assertTrue(TestSupport.texts(info.findViewById(R.id.inputSexSelect)).contains("女"));
		// A QQ number with a letter is rejected in a dialog. After QQ is fixed, 12345678901 has
		// eleven digits but starts with 12, and the phone check rejects it.
		type(info, R.id.inputQQ, "12a");
		click(info, R.id.btnUpdate);
		assertTrue(dialogText().contains("请输入正确的QQ号码"));
		type(info, R.id.inputQQ, "12345");
		type(info, R.id.inputPhone, "12345678901");
		click(info, R.id.btnUpdate);
		assertTrue(dialogText().contains("请输入正确的手机号码"));
		click(info, R.id.userPortView);
		assertTrue(dialogText().contains("设置头像..."));
		// pick(0) is the album. Its result leads to a second started intent, and a 9 by 9 bitmap
		// returned under data is saved as head.png.
		pick(0);
		Intent album = next();
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
		shadowOf(info).receiveResult(next(), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)));
		assertTrue(new File(CommonHelper.createAppDir(), "head.png").isFile()); // the cropped avatar is saved
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED); // no SD card: the avatar dialog still opens
		click(TestSupport.start(UserInfoActicity.class, null), R.id.userPortView);
		assertTrue(dialogText().contains("设置头像..."));
	}

	private static String dialogText() {
		return TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/**
	 * Reads the dialog's private listView and clicks the row at pos through performItemClick, as a
	 * tap would.
	 */
	private static void pick(int pos) {
		ListView list = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "listView");
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	@Test
	public void productListAndMineTabs() {
		MainTabHost host = mainTabs();
		click(host, R.id.rbtn2);
		// Tabs 2 and 3 each show their empty-state text.
		assertEquals("暂无产品列表\n", shown(start(tabIntent(host))));
		click(host, R.id.rbtn3);
		assertEquals(2, tabHost(host).getCurrentTab());
		assertEquals("暂无产品\n", shown(start(tabIntent(host))));
	}

	@Test
	public void phoneAndPasswordChecks() {
		assertTrue(CommonHelper.isPhoneNumber("13812345678"));
		// Rejected inputs: null, empty, 10 digits, 12 digits, a leading 2, and a non-digit.
		for (String bad : new String[] { null, "", "1381234567", "138123456789", "23812345678", "1381234567a" })
			assertFalse(bad, CommonHelper.isPhoneNumber(bad));
		LoginActicity login = TestSupport.start(LoginActicity.class, null);
		// Each case fails one login check in turn: a bad phone, an empty password, then a
		// 5-character password under the 6-character minimum.
		String[][] cases = { { "1381234567", "pass01", "请输入正确手机号!" }, { "13812345678", "", "请输入密码!" },
				{ "13812345678", "12345", "密码长度不能小于6位!" } };
		for (String[] c : cases) {
			type(login, R.id.et_phonenumber, c[0]);
			type(login, R.id.et_pws, c[1]);
			click(login, R.id.btn_login);
			assertEquals(c[2], toast());
		}
		RegisterActicity reg = TestSupport.start(RegisterActicity.class, null);
		type(reg, R.id.et_phonenumber, "23812345678");
		click(reg, R.id.btn_register);
		assertEquals("请输入正确手机号!", toast());
		// A rejected phone starts no next step.
		assertNull(next());
	}

	@Test
	public void registerAndResetErrors() {
		RegisterActicity reg = TestSupport.start(RegisterActicity.class, null);
		// The phone is registered first, so the register step refuses it.
		TestSupport.login("13900000006", "pass06");
		type(reg, R.id.et_phonenumber, "13900000006");
		click(reg, R.id.btn_register);
		assertEquals("手机号已被注册过！", toast());
		assertNull(next());
		// flag 2 with phoneNumber starts the flow at the code step, and flag 3 starts it at the
		// password step.
		Intent two = new Intent(reg, RegisterActicity.class).putExtra("flag", 2).putExtra("phoneNumber", "13900000007");
		reg = TestSupport.start(RegisterActicity.class, two);
		type(reg, R.id.et_verfiy_code, "x");
		click(reg, R.id.btn_register);
		assertEquals("短信验证码验发送证失败！", toast());
		assertNull(next());
		reg = TestSupport.start(RegisterActicity.class, new Intent(two).putExtra("flag", 3));
		// Mismatched passwords and a 2-character password are both refused, and the unfinished
		// phone never reaches the server's users.
		String[][] pw = { { "pass07", "pass70", "请确认两次密码一致!" }, { "p7", "p7", "密码长度为6到18位!" } };
		for (String[] c : pw) {
			type(reg, R.id.et_pws, c[0]);
			type(reg, R.id.et_pws1, c[1]);
			click(reg, R.id.btn_register);
			assertEquals(c[2], toast());
		}
		assertFalse(TestSupport.server.users.toString().contains("13900000007"));
		// Reset refuses a phone the server does not know.
		ResetPwdActicity reset = TestSupport.start(ResetPwdActicity.class, null);
		type(reset, R.id.et_phonenumber, "13900000008");
		click(reset, R.id.btn_register);
		assertEquals("手机号未被注册过！", toast());
		reset = TestSupport.start(ResetPwdActicity.class, new Intent(reset, ResetPwdActicity.class).putExtra("flag", 2)
				.putExtra("phoneNumber", "13900000006"));
		type(reset, R.id.et_verfiy_code, "x");
		click(reset, R.id.btn_register);
		assertEquals("短信验证码验证失败！", toast());
		assertNull(next());
		// onResponse is called directly with an empty BResponse and 5. The screen shows a toast
		// and stays open instead of moving on.
		reset.onResponse(new BResponse(), 5); // the code send failed
		assertEquals("短信验证码发送失败！", toast());
		assertFalse(reset.isFinishing());
	}
}
