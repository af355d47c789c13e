/*
 * Stand-in for the maker's command-line argument library (com.bravetor.arguments), which is not
 * served by any registry: only the members the vector image converter calls.
 */
package com.bravetor.arguments;

/**
 * Thrown when an argument is not a known option.
 */
public class UnexpectedArgumentException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String argument;

	public UnexpectedArgumentException(String argument) {
		super("Unexpected argument: " + argument); //$NON-NLS-1$
		this.argument = argument;
	}

	public String getArgument() {
		return this.argument;
	}
}
