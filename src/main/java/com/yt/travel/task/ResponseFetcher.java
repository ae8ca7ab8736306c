/*
 * Fetches JSON text for a URL through JsonParser.parse and logs both the URL and the reply. Any
 * exception is rethrown as a RequestCallback with code -96.
 */
package com.yt.travel.task;

import android.util.Log;

public abstract class ResponseFetcher {

    static String fetchJson(String url) throws RequestCallback {
        try {
            Log.d("tester","url+++"+url);
            String json = JsonParser.parse(url);
            Log.d("tester","json+++"+json);

            return json;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RequestCallback(-96);
        }
    }

}
