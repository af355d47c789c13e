package com.bravetor.converter.vectorimage.generator.raw.command;

import com.bravetor.converter.vectorimage.generator.raw.Point;

/**
 * Defines a QuadTo command.
 */
public class QuadTo extends AbstractCommand {
	/**
	 * Instantiates an absolute Quad command.
	 * 
	 * @param control
	 *            The control point of the quadratic curve.
	 * @param end
	 *            The end of the quadratic curve (start is the previous command end point).
	 */
	public QuadTo(Point control, Point end) {
		// Control is added before end, so get(0) is the control and get(1) the end point.
		super(false);
		addPoint(control);
		addPoint(end);
	}

	/**
	 * Creates a relative Quad command.
	 * 
	 * @param control
	 *            The relative control point from the previous command end point. Correlation to absolute is pc =
	 *            p(i-1) + pc(i).
	 * @param end
	 *            The relative end of the quadratic curve (start is the previous command end point). Correlation to
	 *            absolute is p = p(i-1) + p(i).
	 * @param relative
	 *            The relative parameter must be set to true to indicate that a quadratic curve has relative parameters.
	 */
	public QuadTo(Point control, Point end, boolean relative) {
		// Same point order as the absolute form; only the relative flag differs.
		super(relative);
		addPoint(control);
		addPoint(end);
	}
}
