package com.syderix.result;

import android.app.Activity;

import com.a.a.b.a.q;
import com.a.a.b.a.r;

public final class ScanResultParser {
	private static final String[] prefixes = { "otpauth:" };
	private static final String TAG = ScanResultParser.class.getSimpleName();
	private final Activity activity;
	private final q resultSource;

	public ScanResultParser(Activity activity, q resultSource) {
		this.resultSource = resultSource;
		this.activity = activity;
	}

	public final CharSequence getText() {
		return resultSource.a().replace("\r", "");
	}

	public final r getResult() {
		return resultSource.b();
	}
}
