package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.vg.VGGradient;

/**
 * Common implementation of {@link RawElement} for new gradient.
 *
 */
public abstract class RawGradient extends RawBlock {

	/**
	 * {@link VGGradient} object associated to the encoder
	 */
	protected final VGGradient svgGradient;

	/**
	 * Encoded path data of the gradient
	 */
	protected final RawPathData pathData;

	/**
	 * Create a Raw Gradient {@link RawElement} associated to the given gradient
	 *
	 * @param svgGradient
	 *            Gradient to associate
	 * @param pathData
	 *            Encoded path data of the gradient
	 */
	public RawGradient(VGGradient svgGradient, RawPathData pathData) {
		// Both references are stored as given, with no null check; subclasses decide what to
		// encode from them.
		this.svgGradient = svgGradient;
		this.pathData = pathData;
	}
}
