/*
 * The worker body: it marks the owner invoked, drops the thread to background priority, runs
 * doInBackground with the stored params and posts the result.
 */
package com.yt.travel.task;

import android.os.Process;

final class TaskCallable<Params, Result> extends
		WorkerCallable<Params, Result> {
	final BackgroundTask<Params, ?, Result> owner;

	TaskCallable(BackgroundTask<Params, ?, Result> owner) {
		this.owner = owner;
	}

	@Override
	public final Result call() {
		// Set before running, so postResultIfNotInvoked will not post a second result.
		this.owner.taskInvoked.set(true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		return this.owner.postResult(this.owner
				.doInBackground(this.params));
	}
}
