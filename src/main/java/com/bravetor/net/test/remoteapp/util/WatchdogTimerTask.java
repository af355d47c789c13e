/*
 * A timer task that stops the given test when it fires, serving as the local-mode watchdog.
 */
package com.bravetor.net.test.remoteapp.util;

import java.util.TimerTask;

public class WatchdogTimerTask extends TimerTask {

	private final RemoteAppTest test;

	public WatchdogTimerTask(RemoteAppTest test) {
		this.test = test;
	}

	@Override
	public void run() {
		test.stop();
	}
}
