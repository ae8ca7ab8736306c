package com.yt.travel.task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

/**
 * Hands the result on when the worker never ran (e.g. cancelled before it started).
 */
final class TaskFuture<Result> extends FutureTask<Result> {
	final BackgroundTask<?, ?, Result> owner;

	TaskFuture(BackgroundTask<?, ?, Result> owner, WorkerCallable<?, Result> worker) {
		super(worker);
		this.owner = owner;
	}

	@Override
	protected final void done() {
		try {
			owner.postResultIfNotInvoked(get());
		} catch (CancellationException e) {
			owner.postResultIfNotInvoked(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
