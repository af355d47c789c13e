package com.bravetor.converter.vectorimage.printers.vglite;

/**
 * Implementation of the SVG 'L' or 'l' instruction.
 */
public class VGLiteLineTo extends VGLiteCommandBase {

	/**
	 * Creates a new <code>VGLiteLineTo</code> instance that is not relative a drawing instruction.
	 *
	 * @param newPosition ending point of this line.
	 */
	public VGLiteLineTo(final VGLitePoint newPosition) {
		super(false);
		// The single point sits at index 0, where VGLitePathBuffer.lineTo reads it.
		addPoint(newPosition);
	}

	/**
	 * Creates a new <code>VGLiteLineTo</code> instance.
	 *
	 * @param newPosition ending point of this line.
	 * @param relative    if true - this drawing instruction is relative, otherwise it is absolute.
	 */
	public VGLiteLineTo(final VGLitePoint newPosition, final boolean relative) {
		super(relative);
		addPoint(newPosition);
	}

}
