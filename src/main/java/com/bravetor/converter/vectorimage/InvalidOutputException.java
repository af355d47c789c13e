package com.bravetor.converter.vectorimage;

/**
 * Thrown by a generator when its output cannot be written.
 */
public class InvalidOutputException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InvalidOutputException(String message) {
		super(message);
	}
}
