/*
 * Task lifecycle: PENDING until executed, RUNNING once submitted, FINISHED after the handler
 * delivers the result.
 */
package com.yt.travel.task;

public enum TaskStatus {
	PENDING, RUNNING, FINISHED;
}
