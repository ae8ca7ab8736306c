// Stand-in for the Baidu push SDK class PushConstants. The push service is not rebuilt: a message
// reaches the app as the broadcast that service sends, with this action and extra (the message
// string).
package com.baidu.android.pushservice;

public class PushConstants {
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String EXTRA_PUSH_MESSAGE_STRING = "message_string";
}
