package com.yt.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.server.TravelServer;
import com.yt.travel.task.BackgroundTask;
import com.yt.travel.task.JsonParser;
import com.yt.travel.util.PrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

/** Shared by the tests and the start launcher: one stand-in server, the app pointed at it. */
public final class TestSupport {
	public static final TravelServer server = new TravelServer();

	static {
		try {
			server.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.setProperty("travel.server.url", server.url());
	}

	/** Runs the main looper until the request pool is idle and nothing is left to post. */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundTask.threadPoolExecutor;
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && i > 2) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** A user made by the server's setPassword, its id stored under account_id as login stores it. */
	public static String login(String phone, String password) {
		try {
			String id = JSON.parseObject(JsonParser.parse(server.url() + "?method=setPassword&phone=" + phone
					+ "&password=" + password), BResponse.class).RESULT_REMARK;
			PrefsHelper.putString(RuntimeEnvironment.getApplication(), "account_id", id);
			return id;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return activity;
	}

	/** The texts the window shows, one per line. */
	public static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			sb.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), sb);
	}
}
