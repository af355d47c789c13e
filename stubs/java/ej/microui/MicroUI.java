/*
 * Stand-in for the platform's display library entry point (ej.microui.MicroUI), which runs on the
 * device and is not served by any registry. Called members only: it starts and stops the library;
 * the display (ej.microui.display.Display) can be reached only while it is started, and each start
 * gives a new one.
 */
package ej.microui;

import com.bravetor.crypto.internal.hil.NativeTable;

import ej.bon.Constants;
import ej.microui.display.DisplayUtilities;

/**
 * Starts and stops the display library.
 */
public class MicroUI {

	private static int starts;
	private static boolean started;

	private MicroUI() {
	}

	/**
	 * Starts the library (nothing happens when it is already started).
	 */
	public static synchronized void start() {
		if (!started) {
			if (Constants.getBoolean(DisplayUtilities.MICROUI_TESTSUITE_SUPPORT)) {
				// the test-suite support's natives are in the device's native library (stubs/native)
				NativeTable.loadLibrary();
			}
			started = true;
			starts++;
		}
	}

	/**
	 * Stops the library.
	 */
	public static synchronized void stop() {
		started = false;
	}

	/**
	 * Gets the number of the current start.
	 *
	 * @return 0 when the library is stopped, else a number that each start increases.
	 */
	public static synchronized int getStart() {
		return started ? starts : 0;
	}
}
