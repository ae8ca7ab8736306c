/*
 * Runs runnables one at a time, in the order submitted, on the shared thread pool. Each is wrapped
 * so that finishing it schedules the next.
 */
package com.yt.travel.task;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
final class SerialExecutor implements Executor {
	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active;

	protected final synchronized void scheduleNext() {
		// When the queue is empty, active becomes null, so the next execute restarts the chain.
		if ((this.active = this.tasks.poll()) != null)
			BackgroundTask.threadPoolExecutor.execute(this.active);
	}

	@Override
	public final synchronized void execute(Runnable r) {
		this.tasks.offer(new SerialRunnable(this, r));
		if (this.active == null)
			scheduleNext();
	}
}
