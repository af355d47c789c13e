package com.bravetor.security.test.util;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Helper class to read test configuration.
 *
 */
public class Configuration {

	/**
	 * Reads a string.
	 * 
	 * @param key          config key
	 * @param defaultValue default value
	 * @return config value or default value
	 */
	public static String getString(final String key, String defaultValue) {
		// All keys share this prefix, so the key "x" is read from the system property
		// "com.bravetor.security.test.x".
		return System.getProperty("com.bravetor.security.test." + key, defaultValue);
	}

	/**
	 * Reads an integer.
	 * 
	 * @param key          config key
	 * @param defaultValue default value
	 * @return config value or default value
	 */
	public static int getInt(final String key, int defaultValue) {
		// Integer.getInteger falls back to the default both when the property is unset and when it
		// does not parse as an integer.
		return Integer.getInteger("com.bravetor.security.test." + key, defaultValue);
	}

	/**
	 * Reads a boolean.
	 * 
	 * @param key          config key
	 * @param defaultValue default value
	 * @return config value or default value
	 */
	public static boolean getBoolean(final String key, boolean defaultValue) {
		String property = System.getProperty("com.bravetor.security.test." + key);
		if (property == null) {
			return defaultValue;
		} else {
			// Any set value other than "true" (case-insensitive) yields false, not the default.
			return Boolean.parseBoolean(property);
		}
	}

	/**
	 * Reads as list of strings.
	 * 
	 * @param key           config key
	 * @param defaultValues default value
	 * @return config value or default value
	 */
	public static String[] getStrings(final String key, String defaultValues) {
		return splitAndTrim(getString(key, defaultValues), ",");
	}

	/**
	 * Reads as list of integers.
	 * 
	 * @param key           config key
	 * @param defaultValues default value
	 * @return config value or default value
	 */
	public static int[] getInts(final String key, String defaultValues) {
		String[] strings = splitAndTrim(getString(key, defaultValues), ",");
		final int n = strings.length;
		int[] ints = new int[n];
		for (int i = 0; i < n; ++i) {
			// Unlike getInt, a non-numeric or blank token throws NumberFormatException instead of
			// falling back to the default.
			ints[i] = Integer.parseInt(strings[i]);
		}
		return ints;
	}

	/**
	 * Reads a Base64 string and converts it.
	 * 
	 * @param key          config key
	 * @param defaultValue default value
	 * @return config value or default value
	 */
	public static byte[] getBase64(final String key, final String defaultValue) {
		return Base64.getDecoder().decode(getString(key, defaultValue));
	}

	/**
	 * Reads an HEX string and converts it.
	 * 
	 * @param key          config key
	 * @param defaultValue default value
	 * @return config value or default value
	 */
	public static byte[] getHex(final String key, final String defaultValue) {
		return HexFormat.parseHex(getString(key, defaultValue));
	}

	/**
	 * Reads a password string.
	 * 
	 * @param key          config key
	 * @param defaultValue default value
	 * @return config value or null or default value
	 */
	public static char[] getPassword(final String key, final char[] defaultValue) {
		String value = getString(key, null);
		if (value == null) {
			return defaultValue;
		} else if (value.isEmpty()) {
			// An empty value yields null, which is distinct from an unset property (which yields
			// the default).
			return null;
		} else {
			return value.toCharArray();
		}
	}

	/**
	 * Splits a string using provided delimiters, trim each token and returns them
	 * as an array of strings.
	 * 
	 * @param str   string to split
	 * @param delim delimiter characters
	 * @return an array of tokens
	 */
	private static String[] splitAndTrim(final String str, final String delim) {
		List<String> tokens = new ArrayList<String>();
		// StringTokenizer drops empty tokens: "a,,b" gives two tokens and "" gives an empty array.
		// " , x" still yields "" because trimming happens after splitting.
		StringTokenizer tokenizer = new StringTokenizer(str, delim);
		while (tokenizer.hasMoreTokens()) {
			tokens.add(tokenizer.nextToken().trim());
		}
		return tokens.toArray(new String[tokens.size()]);
	}

}
