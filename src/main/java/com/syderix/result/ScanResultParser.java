/*
 * Wraps a ZXing ParsedResult, giving its display text with carriage returns stripped and its
 * ParsedResultType.
 */
package com.syderix.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class ScanResultParser {
	private static final String[] prefixes = { "otpauth:" };
	private static final String TAG = ScanResultParser.class.getSimpleName();
	private final Activity activity;
	private final ParsedResult resultSource;

	public ScanResultParser(Activity activity, ParsedResult resultSource) {
		this.resultSource = resultSource;
		this.activity = activity;
	}

	public final CharSequence getText() {
		// Removing only \r turns Windows line endings such as "a\r\nb" into "a\nb" and keeps the
		// line breaks.
		return resultSource.getDisplayResult().replace("\r", "");
	}

	public final ParsedResultType getResult() {
		return resultSource.getType();
	}
}
