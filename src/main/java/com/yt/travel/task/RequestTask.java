/*
 * start shows the loading dialog when the config asks for it, then runs doInBackground on the
 * shared threadPoolExecutor. doInBackground builds the query, fetches the JSON through
 * ResponseFetcher, and either parses it into responseClass or keeps the raw string. Any failure is
 * turned into a RequestCallback error. onPostExecute dismisses the dialog and calls exactly one of
 * onSuccess or onFailure, passing config.callType.
 */
package com.yt.travel.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.yt.travel.util.LoadingDialog;

import java.net.URLEncoder;
import java.util.Map;

/**
 * One server call: fetch and parse off the UI thread, then onSuccess or onFailure on it.
 */
public final class RequestTask extends BackgroundTask<Object, Void, ResultEnvelope> {
	private final Context context;
	private final RequestConfig config;
	private final ResponseCallback callback;

	public RequestTask(Context context, RequestConfig config, ResponseCallback callback) {
		this.context = context;
		this.config = config;
		this.callback = callback;
	}

	public final void start() {
		if (config.showLoading)
			LoadingDialog.showLoading(context, context.getString(config.loadingMessageRes));
		executeOnExecutor(threadPoolExecutor);
	}

	@Override
	protected ResultEnvelope doInBackground(Object... params) {
		ResultEnvelope result = new ResultEnvelope();
		try {
			// Only values are URL-encoded, not keys. For a path "login" with {phone="a b"}, this
			// gives baseUrl?method=login&v=<apiVersion>&phone=a+b.
			StringBuilder url = new StringBuilder(config.baseUrl).append("?method=").append(config.path)
					.append("&v=").append(config.apiVersion);
			if (config.params != null)
				for (Map.Entry<String, Object> e : config.params.entrySet())
					url.append('&').append(e.getKey()).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue().toString(), "UTF-8"));
			String json = ResponseFetcher.fetchJson(url.toString());
			// When parsing yields null, success stays false.
			result.data = config.responseClass == null ? json : JSON.parseObject(json, config.responseClass);
			result.success = result.data != null;
		} catch (RequestCallback e) {
			result.error = e;
		} catch (Exception e) {
			// Other exceptions, such as parse errors, are only printed. The check below turns them
			// into code -96.
			e.printStackTrace();
		}
		// 空结果或解析失败也按失败处理
		if (!result.success && result.error == null)
			result.error = new RequestCallback(-96);
		return result;
	}

	@Override
	protected void onPostExecute(ResultEnvelope result) {
		// Dismissed only when start showed the dialog, so the two stay paired.
		if (config.showLoading)
			LoadingDialog.dismissLoading();
		if (result.success)
			callback.onSuccess(result.data, config.callType);
		else
			callback.onFailure(result.error, config.callType);
	}
}
