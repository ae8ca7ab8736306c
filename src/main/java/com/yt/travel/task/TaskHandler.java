/*
 * Handles task messages on the Looper of the thread that created it. Message 1 delivers a result,
 * message 2 calls the progress hook, and any other value is ignored.
 */
package com.yt.travel.task;

import android.os.Handler;
import android.os.Message;

final class TaskHandler extends Handler {

	@Override
	public final void handleMessage(Message message) {
		TaskResult result = (TaskResult) message.obj;
		switch (message.what) {
		default:
			return;
		case 1:
			if (!result.owner.cancelled.get())
				result.owner.onPostExecute(result.data[0]);
			// FINISHED is set even for a cancelled task whose onPostExecute was skipped.
			result.owner.status = TaskStatus.FINISHED;
			return;
		case 2:
			BackgroundTask.onProgressUpdate();
		}
	}
}
