package com.bravetor.converter.vectorimage.printers.vglite;

/**
 * Implementation of the SVG 'closePath' instruction.
 */
public class VGLiteClose extends VGLiteCommandBase {

	/**
	 * Creates a new <code>VGLiteClose</code> instance.
	 */
	public VGLiteClose() {
		// A close carries no points and is always absolute.
		super(false);
	}

}
