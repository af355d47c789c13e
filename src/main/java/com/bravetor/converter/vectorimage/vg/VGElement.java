package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Element of the vector data model: a group or a path.
 */
public abstract class VGElement {

	protected String name;
	/** Depth in the tree, used to indent toString. */
	protected int level;
	protected VGAnimation[] animations = new VGAnimation[0];

	public VGElement(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * @param parentAt the transform to apply, or null
	 * @return the drawn shape, or null if nothing is drawn
	 */
	public abstract Shape getShape(AffineTransform parentAt);

	public abstract void print(AbstractGenerator printer) throws Exception;
}
