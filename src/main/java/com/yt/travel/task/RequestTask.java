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
		ResultEnvelope r = new ResultEnvelope();
		try {
			StringBuilder url = new StringBuilder(config.baseUrl).append("?method=").append(config.path)
					.append("&v=").append(config.apiVersion);
			if (config.params != null)
				for (Map.Entry<String, Object> e : config.params.entrySet())
					url.append('&').append(e.getKey()).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue().toString(), "UTF-8"));
			String json = ResponseFetcher.fetchJson(url.toString());
			r.data = config.responseClass == null ? json : JSON.parseObject(json, config.responseClass);
			r.success = r.data != null;
		} catch (RequestCallback e) {
			r.error = e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 空结果或解析失败也按失败处理
		if (!r.success && r.error == null)
			r.error = new RequestCallback(-96);
		return r;
	}

	@Override
	protected void onPostExecute(ResultEnvelope r) {
		if (config.showLoading)
			LoadingDialog.dismissLoading();
		if (r.success)
			callback.onSuccess(r.data, config.callType);
		else
			callback.onFailure(r.error, config.callType);
	}
}
