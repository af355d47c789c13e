package com.bravetor.security.test.util;

/**
 * Helper class to convert bytes to and from hexadecimal strings.
 *
 */
public class HexFormat {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	private HexFormat() {
	}

	/**
	 * Parses an hexadecimal string, in upper or lower case.
	 *
	 * @param string two digits per byte
	 * @return the bytes
	 * @throws IllegalArgumentException if the string has an odd length or a
	 *                                  non-hexadecimal character
	 */
	public static byte[] parseHex(String string) {
		final int n = string.length();
		if (n % 2 != 0) {
			throw new IllegalArgumentException("odd hexadecimal length: " + n);
		}
		byte[] bytes = new byte[n / 2];
		for (int i = 0; i < n; i += 2) {
			bytes[i / 2] = (byte) (digit(string.charAt(i)) << 4 | digit(string.charAt(i + 1)));
		}
		return bytes;
	}

	/**
	 * Formats bytes as an upper case hexadecimal string.
	 *
	 * @param bytes the bytes
	 * @return two digits per byte
	 */
	public static String formatHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			builder.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
		}
		return builder.toString();
	}

	private static int digit(char c) {
		int digit = Character.digit(c, 16);
		if (digit < 0) {
			throw new IllegalArgumentException("not an hexadecimal digit: " + c);
		}
		return digit;
	}
}
