package com.bravetor.nls.generator;

/**
 * Thrown when the data of a NLS interface cannot be generated, for example when a message ID is not a valid Java
 * identifier.
 */
public class NLSGeneratorException extends Exception {

	private static final long serialVersionUID = 1L;

	public NLSGeneratorException(String message) {
		super(message);
	}
}
