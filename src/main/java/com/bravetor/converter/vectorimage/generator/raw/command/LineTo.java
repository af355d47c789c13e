package com.bravetor.converter.vectorimage.generator.raw.command;

import com.bravetor.converter.vectorimage.generator.raw.Point;

/**
 * Defines a line command.
 */
public class LineTo extends AbstractCommand {

	/**
	 * Create a line command.
	 * @param point
	 *            The end of the line (start is the previous command end point).
	 */
	public LineTo(Point point) {
		// The single end point is at index 0.
		super(false);
		addPoint(point);
	}

	/**
	 * Creates a relative line command.
	 * @param point
	 *            The relative end of the line (start is the previous command end point). Corelation to absolute is
	 *            p = p(i-1) + p(i).
	 * @param relative
	 *            The relative parameter must be set to true to indicate that a line has relative parameters.
	 */
	public LineTo(Point point, boolean relative) {
		// Passing false gives the same command as the one-argument constructor.
		super(relative);
		addPoint(point);
	}
}
