// Stand-in for the Baidu push SDK class PushManager: records the key only; the push service is
// not rebuilt (see PushConstants for the broadcast that carries a message).
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	static String apiKey;

	public static void startWork(Context context, int loginType, String key) {
		apiKey = key;
	}
}
