package com.bravetor.converter.vectorimage.generator.raw.command;

import com.bravetor.converter.vectorimage.generator.raw.Point;

/**
 * Defines a CubicTo command.
 */
public class CubicTo extends AbstractCommand {

	/**
	 * Creates a AbsoluteCubic command.
	 * @param control1
	 *            The first control of the cubic curve.
	 * @param control2
	 *            The second control of the cubic curve.
	 * @param end
	 *            The end of the cubic curve (start is the previous command end point).
	 */
	public CubicTo(Point control1, Point control2, Point end) {
		// Points are added as control1, control2, end, so get returns them at indices 0, 1 and 2.
		super(false);
		addPoint(control1);
		addPoint(control2);
		addPoint(end);
	}

	/**
	 * Creates a relative Cubic command.
	 * @param control1
	 *            The relative first control from the previous command end.
	 * @param control2
	 *            The relative second control from the previous command end. Correlation to absolute is pc = p(i-1) +
	 *            pc(i).
	 * @param end
	 *            The relative end of the cubic curve (start is the previous command end point). Correlation to absolute
	 *            is p = p(i-1) + p(i).
	 * @param relative
	 *            The relative parameter must be set to true to indicate that a cubic curve has relative parameters.
	 */
	public CubicTo(Point control1, Point control2, Point end, boolean relative) {
		// Same point order as the absolute constructor; passing false gives a command equal to the
		// three-argument form.
		super(relative);
		addPoint(control1);
		addPoint(control2);
		addPoint(end);
	}
}
