/*
 * parse performs a blocking HTTP exchange and returns the whole body as text, so it has to run off
 * the UI thread. isNetworkAvailable simply defers to CommonHelper.
 */
package com.yt.travel.task;

import android.content.Context;

import com.yt.travel.util2.CommonHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class JsonParser {

	/**
	 * POSTs the query part of url as a UTF-8 form to the part before '?' and returns the body.
	 */
	public static String parse(String url) throws Exception {
		int queryStart = url.indexOf('?');
		// Everything before '?' is the endpoint. For example, "a?b=1" is sent to "a" with the body
		// "b=1".
		HttpURLConnection conn = (HttpURLConnection) new URL(queryStart < 0 ? url : url.substring(0, queryStart)).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		// With no '?', an empty body is sent.
		out.write((queryStart < 0 ? "" : url.substring(queryStart + 1)).getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at end of stream, which ends the loop. The loop condition is > 0.
		for (int n; (n = in.read(buf)) > 0;)
			body.write(buf, 0, n);
		in.close();
		// Decodes the body as UTF-8 no matter what charset the server declares.
		return body.toString("UTF-8");
	}

	public static boolean isNetworkAvailable(Context context) {
		return CommonHelper.isNetworkAvailable(context);
	}
}
