package com.bravetor.converter.vectorimage.printers.vglite;

/**
 * Implementation of the SVG 'C' or 'c' instruction.
 */
public class VGLiteCubicTo extends VGLiteCommandBase {

	/**
	 * Creates a new <code>VGLiteCubicTo</code> instance that is not relative a drawing instruction.
	 *
	 * @param controlPoint1 the first control point.
	 * @param controlPoint2 the second control point.
	 * @param newPosition   ending point of this curve.
	 */
	public VGLiteCubicTo(final VGLitePoint controlPoint1, final VGLitePoint controlPoint2,
			final VGLitePoint newPosition) {
		// This constructor always builds an absolute command.
		super(false);
		// Indexes 0 and 1 are the controls and index 2 the end point; VGLitePathBuffer.cubicTo
		// reads them by these positions.
		addPoint(controlPoint1);
		addPoint(controlPoint2);
		addPoint(newPosition);
	}

	/**
	 * Creates a new <code>VGLiteCubicTo</code> instance.
	 *
	 * @param controlPoint1 the first control point.
	 * @param controlPoint2 the second control point.
	 * @param newPosition   ending point of this curve.
	 * @param relative      If true - this drawing instruction is relative, otherwise it is absolute.
	 */
	public VGLiteCubicTo(final VGLitePoint controlPoint1, final VGLitePoint controlPoint2,
			final VGLitePoint newPosition, final boolean relative) {
		super(relative);
		addPoint(controlPoint1);
		addPoint(controlPoint2);
		addPoint(newPosition);
	}

}
