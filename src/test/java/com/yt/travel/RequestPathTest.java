package com.yt.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.UserInfo;
import com.yt.travel.bean.classity.responseBean.AdsListResponse;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.bean.classity.responseBean.OrderListResponse;
import com.yt.travel.config.AppConfig;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.RequestConfig;
import com.yt.travel.task.RequestTask;
import com.yt.travel.task.ResponseCallback;
import com.yt.travel.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** TravelApi and RequestTask against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
	static class Cb implements ResponseCallback<Object> {
		Object data;
		RequestCallback error;
		int type = -1, calls;

		public void onSuccess(Object d, int t) {
			data = d;
			type = t;
			calls++;
		}

		public void onFailure(RequestCallback e, int t) {
			error = e;
			type = t;
			calls++;
		}
	}

	Activity ctx;

	@Before
	public void setUp() {
		TestSupport.settle();
		ctx = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Settles and checks the callback ran once, with a non-null answer on success. */
	static Cb done(Cb cb) {
		TestSupport.settle();
		assertEquals(1, cb.calls);
		assertTrue(cb.error != null || cb.data != null);
		return cb;
	}

	BResponse ok(Cb cb, int type) {
		done(cb);
		assertEquals(type, cb.type);
		return (BResponse) cb.data;
	}

	/** A new account, logged in the way login stores it. */
	String register(String phone, String pwd) {
		Cb cb = new Cb();
		TravelApi.setPassword(ctx, phone, pwd, cb);
		BResponse r = ok(cb, 0);
		assertEquals(0, r.RESULT_CODE);
		PrefsHelper.putString(ctx, "account_id", r.RESULT_REMARK);
		return r.RESULT_REMARK;
	}

	@Test
	public void listAnswerIsParsedWithCallerCallType() {
		register("13700070001", "pw1");
		Cb cb = new Cb();
		TravelApi.orderProduce(ctx, "S1", "3", "1", cb);
		assertEquals(0, ok(cb, 8).RESULT_CODE);

		TravelApi.loadOrders(ctx, "", 1, cb = new Cb());
		done(cb);
		assertEquals(10, cb.type);
		OrderListResponse r = (OrderListResponse) cb.data;
		assertEquals(1, r.OrderList.size());
		assertEquals("三坊七巷", r.OrderList.get(0).SNAME);
		assertEquals("三坊七巷成人票", r.OrderList.get(0).BUNAME);
		assertEquals(1, r.pageInfo.CurrentPageNumber);
		assertEquals(1, r.pageInfo.TotalRecord);
	}

	@Test
	public void loginAnswersBResponseFailureAndSuccess() {
		String id = register("13700070002", "right");
		Cb cb = new Cb();
		TravelApi.login(ctx, "13700070002", "wrong", cb);
		BResponse r = ok(cb, 0);
		assertTrue(r.RESULT_CODE != 0);
		assertEquals("用户名或密码错误", r.RESULT_MSG);

		TravelApi.login(ctx, "13700070002", "right", cb = new Cb());
		r = ok(cb, 0);
		assertEquals(0, r.RESULT_CODE);
		assertEquals(id, r.RESULT_REMARK);
	}

	@Test
	public void userInfoAndAdsAnswerJsonStrings() {
		String id = register("13700070003", "pw3");
		Cb cb = new Cb();
		TravelApi.requestUserInfo(ctx, false, cb);
		done(cb);
		assertEquals(1039, cb.type);
		UserInfo u = JSON.parseObject((String) cb.data, UserInfo.class);
		assertEquals(id, u.ID);
		assertEquals("13700070003", u.MNO);

		TravelApi.requestAdList(ctx, "2", "1", false, cb = new Cb());
		done(cb);
		assertEquals(11, cb.type);
		assertEquals(2, JSON.parseObject((String) cb.data, AdsListResponse.class).AdList.size());
	}

	@Test
	public void fetchFailureReachesOnFailure() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = socket.getLocalPort();
		socket.close();
		String url = AppConfig.SERVER_URL;
		AppConfig.SERVER_URL = "http://127.0.0.1:" + port + "/app";
		try {
			Cb cb = new Cb();
			TravelApi.getBankList(ctx, cb);
			done(cb);
			assertEquals(1009, cb.type);
			assertEquals(-96, cb.error.code);
		} finally {
			AppConfig.SERVER_URL = url;
		}
	}

	@Test
	public void emptyOrUnparsableBodyIsNeverSuccess() throws Exception {
		HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		empty.createContext("/", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		empty.start();
		try {
			String[] urls = { "http://127.0.0.1:" + empty.getAddress().getPort() + "/app",
					TestSupport.server.url().replace("/app", "/page/S1") };
			for (String url : urls) {
				RequestConfig c = new RequestConfig(7, 30);
				c.baseUrl = url;
				c.path = "login";
				c.responseClass = BResponse.class;
				Cb cb = new Cb();
				new RequestTask(ctx, c, cb).start();
				done(cb);
				assertEquals(7, cb.type);
				assertNotNull(url, cb.error);
			}
		} finally {
			empty.stop(0);
		}
	}
}
