/*
 * Stand-in for the platform's display library error (ej.microui.MicroUIException), which is not
 * served by any registry. Called members only: an unchecked exception carrying an error code.
 */
package ej.microui;

/**
 * An error of the display library.
 */
public class MicroUIException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	/**
	 * Creates an error.
	 *
	 * @param errorCode
	 *            the error code.
	 * @param message
	 *            the detail message.
	 */
	public MicroUIException(int errorCode, String message) {
		super(message + " (error " + errorCode + ")");
		this.errorCode = errorCode;
	}

	/**
	 * Gets the error code.
	 *
	 * @return the error code.
	 */
	public int getErrorCode() {
		return this.errorCode;
	}
}
