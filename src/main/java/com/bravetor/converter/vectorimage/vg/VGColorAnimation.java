/*
 * Holds the start and end colors of a color animation next to the timing kept by VGAnimation, and
 * hands itself to a generator for output.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * Animation of the ARGB color of a path.
 */
public class VGColorAnimation extends VGAnimation {

	/**
	 * Packed ARGB int; Integer.toHexString prints it unsigned without leading zeros, so opaque red
	 * 0xFFFF0000 shows as ffff0000.
	 */
	private final int startColor;
	private final int endColor;

	public VGColorAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData,
			int startColor, int endColor) {
		super(duration, startOffset, keepDuration, interpolatorPathData);
		this.startColor = startColor;
		this.endColor = endColor;
	}

	public int getStartColor() {
		return this.startColor;
	}

	public int getEndColor() {
		return this.endColor;
	}

	@Override
	public void print(AbstractGenerator printer) {
		printer.print(this);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " - from: " + Integer.toHexString(this.startColor) + " to: "
				+ Integer.toHexString(this.endColor) + " -" + super.toString();
	}
}
