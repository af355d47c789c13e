package com.bravetor.security.test;

import java.util.concurrent.Callable;

import org.junit.Assert;

/**
 * Checks that the given callable runs asynchronously.
 * 
 * A lower priority heartbeat thread is started before the decorated callable is called.
 * The check passes if the heartbeat thread had the chance to run during the call,
 * or if the call took less than the configured threshold.
 * 
 * The threshold is set with {@link #THRESHOLD_MS_PROPERTY}; a threshold of 0 or less disables the check.
 */
public class EnsureAsync<T> implements Callable<T> {
	/**
	 * System property overriding the threshold, in milliseconds.
	 */
	public static final String THRESHOLD_MS_PROPERTY = "com.bravetor.security.test.ensureasync.thresholdms";
	
	/**
	 * Default threshold, in milliseconds.
	 */
	public static final long THRESHOLD_MS_DEFAULT = 30;

    private static final int NANO_TO_MS = 1000000;
      
    private static final long THRESHOLD_MS = Long.getLong(THRESHOLD_MS_PROPERTY, THRESHOLD_MS_DEFAULT);
    
    private final Callable<T> decorated;
	private class HeartBeat extends Thread{
		volatile boolean has_run;
		boolean exit;
		Object lock;
		HeartBeat() {
	        has_run = false;
	        exit = false;
	        lock = new Object();
	        int caller_prio = Thread.currentThread().getPriority();
	        Assert.assertTrue("the thread calling EnsureAsync must not have minimum priority",caller_prio > Thread.MIN_PRIORITY);
	        // One below the caller, so under priority scheduling the heartbeat runs only if the
	        // caller blocks or yields during the call; the assert above keeps this at or above
	        // MIN_PRIORITY.
	        int heartbeat_prio = caller_prio - 1;
	        setPriority(heartbeat_prio);
		}
		private boolean isExitRequested() {
			synchronized(lock) {
				return exit;
			}
		}
		public void run() {
			// If exit is already requested when the heartbeat first runs, has_run stays false.
			if (isExitRequested()) {
				return;
			}
			has_run = true;
		}
		void endAndJoin() {
			synchronized (lock) {
				exit = true;
			}
			// Retries join after interrupts, so the heartbeat has always ended before call
			// returns.
			while(isAlive()) {
				try {
					join();
				} catch (InterruptedException e) {
					// noop
				}
			}
		}
	}
	EnsureAsync(Callable<T> decorated){
		this.decorated = decorated;
	}

    public T call() throws Exception {
        HeartBeat hb = new HeartBeat();
        hb.start();
        final long start;
        final long end;
        long total_time;
        final T res;
        try {
	        start = System.nanoTime();
	        res = decorated.call();
	        end = System.nanoTime();
	        total_time = (end-start)/NANO_TO_MS;
	        if (THRESHOLD_MS > 0) {
	        	System.out.println("Heartbeat task execution status " + hb.has_run);
	        	System.out.println("Ensure-Async total_time = " +total_time+" ms is expected lower than "+THRESHOLD_MS+" ms if not asynchronous.");
	        	// Compares raw nanoseconds, not the truncated total_time: with 30 ms, the limit is
	        	// 30,000,000 ns.
	        	Assert.assertTrue("didn't run asynchronously", hb.has_run || (end - start) < THRESHOLD_MS * NANO_TO_MS);
	        }
        }finally {
	        // Runs even when the callable throws.
	        hb.endAndJoin();
        }
        return res;
    }
}
