/*
 * Stand-in for the platform's native interface helpers (ej.sni.SNI): strings to and from the
 * NUL-terminated byte arrays that native code takes.
 */
package ej.sni;

import java.nio.charset.StandardCharsets;

/**
 * Native string conversions.
 */
public class SNI {

	private SNI() {
	}

	/**
	 * Converts a string to a C string.
	 *
	 * @param string
	 *            the string.
	 * @return its bytes followed by a NUL byte.
	 */
	public static byte[] toCString(String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		byte[] cString = new byte[bytes.length + 1];
		System.arraycopy(bytes, 0, cString, 0, bytes.length);
		return cString;
	}

	/**
	 * Converts a C string to a string.
	 *
	 * @param cString
	 *            bytes up to a NUL byte (or the end of the array).
	 * @return the string.
	 */
	public static String toJavaString(byte[] cString) {
		int length = 0;
		while (length < cString.length && cString[length] != 0) {
			length++;
		}
		return new String(cString, 0, length, StandardCharsets.UTF_8);
	}
}
