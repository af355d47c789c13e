package com.bravetor.converter.vectorimage.printers.vglite;

/**
 * Implementation of the SVG 'M' or 'm' instruction.
 */
public class VGLiteMoveTo extends VGLiteCommandBase {

	/**
	 * Creates a new <code>VGLiteMoveTo</code> instance.
	 *
	 * @param newPosition instruction end position.
	 */
	public VGLiteMoveTo(final VGLitePoint newPosition) {
		super(false);
		// The only point is at index 0, where VGLitePathBuffer.moveTo reads it.
		addPoint(newPosition);
	}

	/**
	 * Creates a new <code>VGLiteMoveTo</code> instance.
	 *
	 * @param newPosition instruction end position.
	 * @param relative    If true - this drawing instruction is relative, otherwise it is absolute.
	 */
	public VGLiteMoveTo(final VGLitePoint newPosition, final boolean relative) {
		super(relative);
		addPoint(newPosition);
	}

}
