/*
 * Stand-in for the platform's display library entry point (ej.microui.MicroUI), which runs on the
 * device and is not served by any registry. Called members only: it starts and stops the library;
 * the display (ej.microui.display.Display) can be reached only while it is started.
 */
package ej.microui;

/**
 * Starts and stops the display library.
 */
public class MicroUI {

	private static boolean started;

	private MicroUI() {
	}

	/**
	 * Starts the library (nothing happens when it is already started).
	 */
	public static synchronized void start() {
		started = true;
	}

	/**
	 * Stops the library.
	 */
	public static synchronized void stop() {
		started = false;
	}

	/**
	 * Tells whether the library is started.
	 *
	 * @return true between {@link #start()} and {@link #stop()}.
	 */
	public static synchronized boolean isStarted() {
		return started;
	}
}
