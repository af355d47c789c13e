/*
 * Stand-in for the platform's build-time constants (ej.bon.Constants). On a JVM the constants are
 * Java system properties, set with -D on the command line.
 */
package ej.bon;

/**
 * Reads the platform constants.
 */
public class Constants {

	private Constants() {
	}

	/**
	 * Gets a boolean constant.
	 *
	 * @param name
	 *            the constant's name.
	 * @return its value; false when it is not set.
	 */
	public static boolean getBoolean(String name) {
		return Boolean.parseBoolean(System.getProperty(name));
	}

	/**
	 * Gets an int constant.
	 *
	 * @param name
	 *            the constant's name.
	 * @return its value.
	 * @throws IllegalArgumentException
	 *             when it is not set or not an integer.
	 */
	public static int getInt(String name) {
		String value = System.getProperty(name);
		if (value == null) {
			throw new IllegalArgumentException("constant not set: " + name);
		}
		return Integer.parseInt(value.trim());
	}
}
