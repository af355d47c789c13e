/*
 * Native hooks that DisplayUtilities checks and then calls to read the pending flush bounds.
 */
package ej.microui.display;

public class DisplayUtilitiesNatives {

	/**
	 * DisplayUtilities throws RuntimeException instead of calling getNextFlushBounds when this
	 * returns true.
	 */
	public static native boolean isDeprecated(int functionId);

	public static native boolean getNextFlushBounds(byte[] sniContext, int[] flushBounds);
}
