/*
 * Holds the settings for one request. The constructor sets callType and timeoutSeconds, and every
 * other field is public with a default: version "1", POST, the configured server URL, loading
 * shown with the base message, and caching on.
 */
package com.yt.travel.task;

import com.yt.travel.R;
import com.yt.travel.config.AppConfig;

import java.util.Map;

public final class RequestConfig {

    public String apiVersion = "1";

    public String method = "POST";

    public String baseUrl = AppConfig.SERVER_URL;

    public String path;
    public Map<String, Object> params;

    public Class responseClass;

    public boolean showLoading = true;

    public int loadingMessageRes = R.string.pro_base_loading;

    public boolean cacheEnabled = true;

    public int callType;

    public int requestCode;

    public int timeoutSeconds;

    public Object tag;

    public RequestConfig(int callType, int timeoutSeconds) {
        this.callType = callType;
        this.timeoutSeconds = timeoutSeconds;
    }
}
