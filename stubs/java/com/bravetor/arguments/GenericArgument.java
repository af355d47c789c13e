/*
 * Stand-in for the maker's command-line argument library (com.bravetor.arguments), which is not
 * served by any registry: only the members the vector image converter calls.
 */
package com.bravetor.arguments;

/**
 * An option with a value of type String or Integer.
 */
public class GenericArgument<T> extends ArgumentParser.Argument {

	private final Class<T> type;
	private T value;

	public GenericArgument(ArgumentParser parser, Class<T> type, String description, String shortName,
			String longName) {
		super(parser, description, shortName, longName);
		this.type = type;
	}

	/**
	 * @return the value, or null if the option was not given
	 */
	public T getValue() {
		return this.value;
	}

	public String getLongName() {
		return this.longName;
	}

	@Override
	boolean takesValue() {
		return true;
	}

	@Override
	boolean set(String value) {
		try {
			this.value = this.type.cast(this.type == Integer.class ? Integer.valueOf(value) : value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
