package com.bravetor.extres.test.utility;

/**
 * Measures the time between {@link #start()} and {@link #stop()}.
 */
public class StopWatch {

	private static long startTime;

	private StopWatch() {
	}

	/**
	 * Starts the measure.
	 */
	public static void start() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * Ends the measure.
	 *
	 * @return the milliseconds since {@link #start()}.
	 */
	public static long stop() {
		return System.currentTimeMillis() - startTime;
	}
}
