/*
 * Stand-in for the platform's base utilities (ej.bon.Util). A JVM's clock can't be set: the
 * application time is kept as an offset from the system clock.
 */
package ej.bon;

import java.util.Date;

/**
 * Platform time.
 */
public class Util {

	private static volatile long offset;

	private Util() {
	}

	/**
	 * Gets the platform time, which the application can't change.
	 *
	 * @return milliseconds, for measuring durations.
	 */
	public static long platformTimeMillis() {
		return System.nanoTime() / 1000000;
	}

	/**
	 * Gets the application time.
	 *
	 * @return milliseconds since the epoch, with the offset set by {@link #setCurrentTimeMillis(long)}.
	 */
	public static long currentTimeMillis() {
		return System.currentTimeMillis() + offset;
	}

	/**
	 * Sets the application time.
	 *
	 * @param time
	 *            milliseconds since the epoch.
	 */
	public static void setCurrentTimeMillis(long time) {
		offset = time - System.currentTimeMillis();
	}

	/**
	 * Sets the application time.
	 *
	 * @param time
	 *            the new time.
	 */
	public static void setCurrentTimeMillis(Date time) {
		setCurrentTimeMillis(time.getTime());
	}
}
