/*
 * Runs doInBackground once on an executor and hands its result back through a Handler.
 * executeOnExecutor moves status from PENDING to RUNNING, stores the params in the worker and
 * submits the future. The worker marks taskInvoked, runs doInBackground and calls postResult.
 * postResult sends message 1 to the shared handler, which calls onPostExecute unless the task is
 * cancelled and then sets FINISHED. The executors and the handler are static, so every task shares
 * them.
 */
package com.yt.travel.task;

import com.yt.travel.util2.AppUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {
	private static final ThreadFactory threadFactory = new TaskThreadFactory();
	private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>(
			10);
	/**
	 * With 5 core threads and a queue of 10, a sixth pending task waits in the queue. Once the
	 * queue is full, new threads are added up to 128. Past that, DiscardOldestPolicy drops the
	 * oldest queued runnable.
	 */
	public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5,
			128, 1L, TimeUnit.SECONDS, poolQueue, threadFactory,
			new ThreadPoolExecutor.DiscardOldestPolicy());
	public static final Executor serialExecutor;
	public static final Executor fixedThreadExecutor = Executors
			.newFixedThreadPool(2, threadFactory);
	private static final TaskHandler internalHandler;

	static{
		// On Honeycomb or later, tasks are serialized over the shared pool. Otherwise a dedicated
		// single thread is used.
		if (AppUtil.isHoneycombOrLater())
			serialExecutor = new SerialExecutor();
		else {
			serialExecutor = Executors.newSingleThreadExecutor(threadFactory);
		}
		internalHandler = new TaskHandler();
	}

	private static volatile Executor defaultExecutor = serialExecutor;
	
	volatile TaskStatus status = TaskStatus.PENDING;
	final AtomicBoolean cancelled = new AtomicBoolean();
	final AtomicBoolean taskInvoked = new AtomicBoolean();
	private final WorkerCallable<Params, Result> worker = new TaskCallable(this);
	private final FutureTask<Result> future = new TaskFuture(this, worker);


	protected static void onProgressUpdate() {
	}

	/**
	 * Returns the result unchanged so the worker's call can also return it as the future's value.
	 */
	final Result postResult(Result result) {
		BackgroundTask.internalHandler.obtainMessage(1,
				new TaskResult(this, new Object[] { result })).sendToTarget();
		return result;
	}

	// Posts the result only when the worker never started running.
	final void postResultIfNotInvoked(Result result) {
		if (!this.taskInvoked.get()) {
			postResult(result);
		}
	}

	public final BackgroundTask<Params, Progress, Result> executeOnExecutor(
			Executor exec, Params... params) {
		// A task runs only once: RUNNING and FINISHED both throw, so only PENDING reaches the
		// submission below.
		if (this.status != TaskStatus.PENDING) {
			switch (this.status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");
			default:
				break;
			}
		}

		this.status = TaskStatus.RUNNING;
		// Params are stored before execute, so the worker thread sees them when call runs.
		this.worker.params = params;
		exec.execute(this.future);
		return this;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPostExecute(Result result) {
	}

	public final boolean isCancelled() {
		return this.cancelled.get();
	}

}
