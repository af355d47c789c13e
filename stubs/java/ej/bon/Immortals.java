/*
 * Stand-in for the platform's immortal heap (ej.bon.Immortals). A JVM has one heap, so an object
 * made immortal stays where it is.
 */
package ej.bon;

/**
 * Immortal objects.
 */
public class Immortals {

	private Immortals() {
	}

	/**
	 * Makes an object immortal.
	 *
	 * @param object
	 *            the object.
	 * @return the object.
	 */
	public static Object setImmortal(Object object) {
		return object;
	}
}
