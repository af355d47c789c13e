/*
 * An animation of the path alpha that reuses the start and end fields of VGColorAnimation, with
 * alpha levels in place of colors.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Animation of the alpha of a path, from 0 to 255.
 */
public class VGAlphaAnimation extends VGColorAnimation {

	public VGAlphaAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData,
			int startAlpha, int endAlpha) {
		super(duration, startOffset, keepDuration, interpolatorPathData, startAlpha, endAlpha);
	}

	@Override
	public void print(AbstractGenerator printer) {
		// The static type of this picks the generator's most specific print overload for this
		// class, not the color one.
		printer.print(this);
	}
}
