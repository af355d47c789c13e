/*
 * Stand-in for the display's test-suite support natives (natives of
 * ej.microui.display.DisplayUtilitiesNatives, reached through stubs/native/natives.c): the display
 * stand-in tells the bounds of what was drawn since the last flush.
 */
package ej.microui.display;

/**
 * Display test-suite support natives.
 */
public class DisplayUtilitiesNativesHil {

	private DisplayUtilitiesNativesHil() {
	}

	/**
	 * Tells whether a function is deprecated: none is.
	 */
	public static boolean isDeprecated(int functionId) {
		return false;
	}

	/**
	 * Gets the bounds of the next flush: what was drawn on the display since the last one.
	 *
	 * @param sniContext
	 *            the display's graphics context (the display stand-in has one).
	 * @param flushBounds
	 *            x, y, width and height of the bounds.
	 * @return false when nothing was drawn.
	 */
	public static boolean getNextFlushBounds(byte[] sniContext, int[] flushBounds) {
		return Display.getDisplay().getNextFlushBounds(flushBounds);
	}
}
