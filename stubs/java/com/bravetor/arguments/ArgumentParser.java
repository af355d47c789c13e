/*
 * Stand-in for the maker's command-line argument library (com.bravetor.arguments), which is not
 * served by any registry: only the members the vector image converter calls.
 */
package com.bravetor.arguments;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses "--long value" and "-short value" options; toggles take no value.
 */
public class ArgumentParser {

	/** An option known by the parser. */
	abstract static class Argument {
		final String description;
		final String shortName;
		final String longName;

		Argument(ArgumentParser parser, String description, String shortName, String longName) {
			this.description = description;
			this.shortName = shortName;
			this.longName = longName;
			parser.arguments.add(this);
		}

		abstract boolean takesValue();

		/**
		 * @return false if the value is not valid
		 */
		abstract boolean set(String value);
	}

	private final String command;
	private final String synopsis;
	final List<Argument> arguments = new ArrayList<>();

	public ArgumentParser(String command, String synopsis) {
		this.command = command;
		this.synopsis = synopsis;
	}

	/**
	 * @return false if an option lacks its value or has an invalid one
	 * @throws UnexpectedArgumentException for an unknown option or a value without option
	 */
	public boolean parse(String[] args) throws UnexpectedArgumentException {
		for (int i = 0; i < args.length; i++) {
			Argument argument = find(args[i]);
			if (argument == null) {
				throw new UnexpectedArgumentException(args[i]);
			}
			String value = null;
			if (argument.takesValue()) {
				if (++i == args.length) {
					return false;
				}
				value = args[i];
			}
			if (!argument.set(value)) {
				return false;
			}
		}
		return true;
	}

	private Argument find(String arg) {
		for (Argument argument : this.arguments) {
			if (arg.equals("--" + argument.longName) //$NON-NLS-1$
					|| (argument.shortName != null && arg.equals("-" + argument.shortName))) { //$NON-NLS-1$
				return argument;
			}
		}
		return null;
	}

	public void printSynopsis() {
		System.out.println("Usage: " + this.command + this.synopsis); //$NON-NLS-1$
		for (Argument argument : this.arguments) {
			String names = (argument.shortName == null ? "" : "-" + argument.shortName + ", ") + "--" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ argument.longName;
			System.out.println("  " + names + "\t" + argument.description); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
