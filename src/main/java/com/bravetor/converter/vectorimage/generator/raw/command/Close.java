package com.bravetor.converter.vectorimage.generator.raw.command;

/**
 * Represents a Close command.
 */
public class Close extends AbstractCommand {

	/**
	 * Create a Close command.
	 */
	public Close() {
		// A close carries no points and is never relative.
		super(false);
	}
}
