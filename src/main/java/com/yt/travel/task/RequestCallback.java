package com.yt.travel.task;

/**
 * A failed request; code -96 is a network or read failure.
 */
public class RequestCallback extends Exception {
	public final int code;

	public RequestCallback(int code) {
		super("request failed: " + code);
		this.code = code;
	}
}
