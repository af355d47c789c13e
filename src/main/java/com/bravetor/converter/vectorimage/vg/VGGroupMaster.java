package com.bravetor.converter.vectorimage.vg;

/**
 * Root group of an image.
 */
public class VGGroupMaster extends VGGroup {

	public VGGroupMaster() {
		super("Image"); //$NON-NLS-1$
	}
}
