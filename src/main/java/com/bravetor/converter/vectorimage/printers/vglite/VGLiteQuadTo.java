package com.bravetor.converter.vectorimage.printers.vglite;

/**
 * Describe the Quadric curve 'q' command.
 */
public class VGLiteQuadTo extends VGLiteCommandBase {

	/**
	 * VGLiteQuadTo default constructor with absolute positions.
	 * 
	 * @param control control point
	 * @param end     end point
	 */
	public VGLiteQuadTo(VGLitePoint control, VGLitePoint end) {
		super(false);
		addPoint(control);
		addPoint(end);
	}

	/**
	 * VGLiteQuadTo default constructor.
	 * 
	 * @param control  control point
	 * @param end      end point
	 * @param relative <code>true</code> if the point coordinate must be considered
	 *                 as relative
	 */
	public VGLiteQuadTo(VGLitePoint control, VGLitePoint end, boolean relative) {
		// The control point is added before the end point, matching the SVG q argument order.
		super(relative);
		addPoint(control);
		addPoint(end);
	}
}
