package ej.microui.display;

import ej.bon.Constants;

/**
 * Class dedicated to Display utilities.
 */
public class DisplayUtilities {

	/**
	 * Name of the constant boolean value. When set to true, MicroUI contains the required features
	 * for the testsuite.
	 */
	public static final String MICROUI_TESTSUITE_SUPPORT = "com.bravetor.microui.testsuite.support";

	/** Function identifiers */
	private static final int FUNCTION_ID_GETNEXTFLUSHBOUNDS = 1;

	/**
	 * Gets the bounds of the next flush that was requested.
	 * @param flushBounds array that will be updated with the bounds of the next flush.
	 * @return the result reported by the native implementation
	 * @throws RuntimeException when the testsuite support is disabled or the native function is deprecated.
	 */
	public static boolean getNextFlushBounds(int[] flushBounds) {
		// The testsuite flag is read first, so the native deprecation check only runs when support
		// is enabled. Either condition fails the call with an unchecked exception rather than
		// returning false.
		if (!Constants.getBoolean(MICROUI_TESTSUITE_SUPPORT) || DisplayUtilitiesNatives.isDeprecated(FUNCTION_ID_GETNEXTFLUSHBOUNDS)) {
			throw new RuntimeException();
		}
		// The native call reads the current display's graphics context and writes the bounds into
		// the caller's array.
		return DisplayUtilitiesNatives.getNextFlushBounds(Display.getDisplay().getGraphicsContext().getSNIContext(), flushBounds);
	}
}
