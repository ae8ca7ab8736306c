/*
 * Callable base that holds the params assigned before submission.
 */
package com.yt.travel.task;

import java.util.concurrent.Callable;

abstract class WorkerCallable<Params, Result> implements Callable<Result> {
	Params[] params;
}
