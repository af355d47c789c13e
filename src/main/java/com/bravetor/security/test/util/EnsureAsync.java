package com.bravetor.security.test.util;

import java.util.concurrent.Callable;

import org.junit.Assert;

/**
 * Callable decorator that ensures the decorated callable runs asynchronously.
 * 
 * Runs a low priority heartbeat thread during the call, that is supposed to
 * not run if the decorated callable is designed to run in the caller thread.
 * 
 * If sufficient time goes by during the call, and if the heartbeat thread has
 * not run, the call is considered to have run synchronously and the test is
 * halted.
 * 
 * The heartbeat thread is stopped as soon as the callable returns and joined
 * before running the callable returns.
 * 
 * When the test is fast enough to complete in less than the threshold time, it
 * is "allowed to run synchronously", but the next test could run asynchronously
 * if it is slower than the threshold time.
 * 
 * The threshold time can be configured with a system property
 * (com.bravetor.security.test.ensureasync.thresholdms). A threshold of zero
 * disables the check and makes this decorator a no-op.
 * 
 * The success of the test depends on the priority given to the heartbeat
 * thread, that is the same as the caller, minus one.
 * 
 * @param <T> result type of the decorated callable
 */
public class EnsureAsync<T> implements Callable<T> {
	public static final String THRESHOLD_MS_PROPERTY = "com.bravetor.security.test.ensureasync.thresholdms";
	public static final long THRESHOLD_MS_DEFAULT = 30;
	private static final int NANO_TO_MS = 1000000;
	/**
	 * The property is read once, when the class loads. Later changes have no effect.
	 */
	private static final long THRESHOLD_MS = Long.getLong(THRESHOLD_MS_PROPERTY, THRESHOLD_MS_DEFAULT);
	private final Callable<T> decorated;

	private class HeartBeat extends Thread {
		volatile boolean has_run = false;
		boolean exit = false;
		Object lock = new Object();

		HeartBeat() {
			int caller_prio = Thread.currentThread().getPriority();
			// The heartbeat runs at the caller's priority minus one, so the caller must be above
			// the minimum priority of 1.
			Assert.assertTrue("the thread calling EnsureAsync must not have minimum priority", caller_prio > Thread.MIN_PRIORITY);
			int heartbeat_prio = caller_prio - 1;
			setPriority(heartbeat_prio);
		}

		private boolean isExitRequested() {
			final boolean exit;
			synchronized (lock) {
				exit = this.exit;
			}
			return exit;
		}

		@Override
		public void run() {
			// If the heartbeat is first scheduled only after endAndJoin has requested exit, it
			// does not count as having run.
			if (!isExitRequested()) {
				has_run = true;
			}
		}

		void endAndJoin() {
			synchronized (lock) {
				exit = true;
			}
			// Interrupts are ignored and joining is retried, so the heartbeat never outlives
			// call().
			while (isAlive()) {
				try {
					join();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public EnsureAsync(final Callable<T> decorated) {
		this.decorated = decorated;
	}

	@Override
	public T call() throws Exception {
		HeartBeat hb = new HeartBeat();
		hb.start();
		T res;
		try {
			final long start = System.nanoTime();
			res = decorated.call();
			final long end = System.nanoTime();
			final long total_time = (end - start) / NANO_TO_MS;
			// A threshold of zero or less skips the check.
			if (THRESHOLD_MS > 0) {
				Assert.assertTrue(
						"didn't run asynchronously: " + "heartbeat=" + hb.has_run + ", total_time=" + total_time + " ms"
								+ ", threshold=" + THRESHOLD_MS + " ms",
						hb.has_run || (end - start) < THRESHOLD_MS * NANO_TO_MS);
			}
		} finally {
			hb.endAndJoin();
		}
		return res;
	}
}
