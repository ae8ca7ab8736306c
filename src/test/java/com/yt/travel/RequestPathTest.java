/*
 * Checks that failed requests through TravelApi and RequestTask reach the callback's failure side
 * exactly once, run under Robolectric. Cb records the last result or error with its request type
 * and counts every delivery. done() drains the main looper and the request pool through
 * TestSupport.settle before asserting. setUp settles work left by earlier tests before building a
 * fresh Activity to issue the requests from.
 */
package com.yt.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.config.AppConfig;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.RequestConfig;
import com.yt.travel.task.RequestTask;
import com.yt.travel.task.ResponseCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** TravelApi and RequestTask when the server fails them. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
	/**
	 * Keeps only the last data or error, but counts every delivery, so a callback fired twice
	 * shows up as calls above one.
	 */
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

	@Test
	public void fetchFailureReachesOnFailure() throws Exception {
		// Binding port 0 on loopback picks a free port; closing it at once leaves a port nothing
		// listens on, so the request's connection is refused.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = socket.getLocalPort();
		socket.close();
		// SERVER_URL is a static that other tests share, so it is restored in finally even when an
		// assertion fails.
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
		// Every path answers 200, and a length of -1 to sendResponseHeaders means no body, so the
		// request gets an empty response.
		HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		empty.createContext("/", ex -> {
			ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, -1);
			ex.close();
		});
		empty.start();
		try {
			String[] urls = { "http://127.0.0.1:" + empty.getAddress().getPort() + "/app",
					TestSupport.server.url().replace("/app", "/page/S1") };
			for (String url : urls) {
				// The 7 given here is the type the callback must report back.
				RequestConfig config = new RequestConfig(7, 30);
				config.baseUrl = url;
				config.path = "login";
				config.responseClass = BResponse.class;
				Cb cb = new Cb();
				new RequestTask(ctx, config, cb).start();
				done(cb);
				assertEquals(7, cb.type);
				// The url is the assertion message, so a failure names which of the two servers
				// produced no error.
				assertNotNull(url, cb.error);
			}
		} finally {
			empty.stop(0);
		}
	}
}
