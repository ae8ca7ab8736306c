/*
 * Wraps a runnable so that its SerialExecutor schedules the next queued task once it ends.
 */
package com.yt.travel.task;

final class SerialRunnable implements Runnable {
	final SerialExecutor serial;
	private final Runnable command;

	SerialRunnable(SerialExecutor serial, Runnable command) {
		this.serial = serial;
		this.command = command;
	}

	@Override
	public final void run() {
		try {
			this.command.run();
		} finally {
			// Runs in finally so the chain still advances when the command throws.
			this.serial.scheduleNext();
		}
	}
}
