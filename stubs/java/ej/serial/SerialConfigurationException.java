/*
 * Stand-in for the platform's serial API (ej.serial): thrown when a port does not support a valid
 * line setting.
 */
package ej.serial;

import java.io.IOException;

/**
 * A line setting that the port does not support.
 */
public class SerialConfigurationException extends IOException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message
	 *            what is not supported.
	 */
	public SerialConfigurationException(String message) {
		super(message);
	}
}
