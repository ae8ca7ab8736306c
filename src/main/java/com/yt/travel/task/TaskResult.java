/*
 * Pairs a task with the values carried in its handler message.
 */
package com.yt.travel.task;

final class TaskResult<Data> {
	final BackgroundTask owner;
	final Data[] data;

	TaskResult(BackgroundTask owner, Data... data) {
		this.owner = owner;
		this.data = data;
	}
}
