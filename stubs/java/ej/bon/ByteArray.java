/*
 * Stand-in for the platform's byte array helpers (ej.bon.ByteArray), in the platform's byte order
 * (little-endian, as the native crypto stand-in writes its descriptions).
 */
package ej.bon;

/**
 * Reads numbers from byte arrays.
 */
public class ByteArray {

	private ByteArray() {
	}

	/**
	 * Reads an int.
	 *
	 * @param bytes
	 *            the array.
	 * @param offset
	 *            where the int starts.
	 * @return the int, little-endian.
	 */
	public static int readInt(byte[] bytes, int offset) {
		return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16
				| (bytes[offset + 3] & 0xFF) << 24;
	}
}
