/*
 * Stand-in for the maker's command-line argument library (com.bravetor.arguments), which is not
 * served by any registry: only the members the vector image converter calls.
 */
package com.bravetor.arguments;

/**
 * An option without value.
 */
public class ToggleArgument extends ArgumentParser.Argument {

	private boolean set;

	public ToggleArgument(ArgumentParser parser, String description, String shortName, String longName) {
		super(parser, description, shortName, longName);
	}

	public boolean isSet() {
		return this.set;
	}

	@Override
	boolean takesValue() {
		return false;
	}

	@Override
	boolean set(String value) {
		this.set = true;
		return true;
	}
}
