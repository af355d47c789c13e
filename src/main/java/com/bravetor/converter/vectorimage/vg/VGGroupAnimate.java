/*
 * Adds a set of transform animations to a transformed group; reduce merges them before reducing
 * the children, and print passes the group to the generator as this type.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Transformed group with animations of its transform.
 */
public class VGGroupAnimate extends VGGroupTransform {

	private final VGAnimations groupAnimations;

	public VGGroupAnimate(String name, VGAnimations animations, float scaleX, float scaleY, float translateX,
			float translateY, float rotation, float pivotX, float pivotY) {
		super(name, scaleX, scaleY, translateX, translateY, rotation, pivotX, pivotY);
		this.groupAnimations = animations;
	}

	public VGAnimations getAnimations() {
		return this.groupAnimations;
	}

	@Override
	public void reduce() {
		// Group animations first, then super.reduce drops invisible paths and reduces each
		// remaining path's animation sets.
		this.groupAnimations.reduce();
		super.reduce();
	}

	@Override
	public String toString() {
		return super.toString() + "  animations: " + this.groupAnimations + "\n";
	}

	@Override
	public void print(AbstractGenerator printer) throws Exception {
		printer.print(this);
	}
}
