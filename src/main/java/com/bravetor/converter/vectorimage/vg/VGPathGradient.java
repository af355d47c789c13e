/*
 * Gradient-filled path printed in two steps: the generic path output, then an animated or static
 * gradient output picked by hasAnimations.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Path filled with a gradient.
 */
public class VGPathGradient extends VGPath {

	public VGPathGradient(String name, String pathData, VGStyle style, VGAnimations animations,
			VGAnimations colorAnimations, VGAnimations alphaAnimations, VGAnimations pathDataAnimations) {
		super(name, pathData, style, animations, colorAnimations, alphaAnimations, pathDataAnimations);
	}

	@Override
	public void print(AbstractGenerator printer) throws Exception {
		// Casting to VGPath makes the generator's path overload run first, before the gradient
		// part.
		printer.print((VGPath) this);
		if (hasAnimations()) {
			printer.printVGPathGradientAnimated(this);
		} else {
			printer.printVGPathGradientNotAnimated(this);
		}
	}
}
