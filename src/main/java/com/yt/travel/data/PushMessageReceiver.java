package com.yt.travel.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.b.a.c_2;
import com.baidu.android.pushservice.PushConstants;
import com.yt.travel.bean.classity.PushMessage;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Stores each message the push service broadcasts (a JSON object with title, description and url)
 * as a PushMessage, which 我的消息 lists.
 */
public final class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PushMessage message = JSON.parseObject(
				intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING), PushMessage.class);
		message.times = System.currentTimeMillis();
		// The format DateUtil reads by default.
		message.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(message.times));
		try {
			c_2.a(context).a(Collections.singletonList(message));
		} catch (com.b.a.d.b e) {
			e.printStackTrace();
		}
	}
}
