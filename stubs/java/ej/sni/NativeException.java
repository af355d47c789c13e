/*
 * Stand-in for the platform's native interface error (ej.sni.NativeException): unchecked.
 */
package ej.sni;

/**
 * An error returned by native code.
 */
public class NativeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an error.
	 *
	 * @param errorCode
	 *            the native error code.
	 * @param message
	 *            the message.
	 */
	public NativeException(int errorCode, String message) {
		super(message);
	}
}
