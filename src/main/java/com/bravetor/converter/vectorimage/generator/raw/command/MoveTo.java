package com.bravetor.converter.vectorimage.generator.raw.command;

import com.bravetor.converter.vectorimage.generator.raw.Point;

/**
 * Defines a MoveTo command.
 */
public class MoveTo extends AbstractCommand {

	/**
	 * Create an absolute MoveTo command.
	 * @param newPosition
	 *            The new position of the "pen".
	 */
	public MoveTo(Point newPosition) {
		// Same as the two-argument constructor with false; the position is at index 0.
		super(false);
		addPoint(newPosition);
	}

	/**
	 * Create a relative or absolute MoveTo command.
	 * @param newPosition Position of the pen, may be relative to previous one or absolute.
	 * @param relative true if the command is relative to the previous one. 
	 */
	public MoveTo(Point newPosition, boolean relative) {
		// Position is stored at index 0 in both forms.
		super(relative);
		addPoint(newPosition);
	}
}
