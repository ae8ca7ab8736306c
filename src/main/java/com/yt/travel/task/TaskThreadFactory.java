/*
 * Names each worker thread "BackgroundTask #n", with n counting from 1 per factory. The
 * AtomicInteger gives distinct numbers even when threads are created at the same time.
 */
package com.yt.travel.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public final Thread newThread(Runnable r) {
		return new Thread(r, "BackgroundTask #" + count.getAndIncrement());
	}
}
