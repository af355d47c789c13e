package com.bravetor.converter.vectorimage.generator.raw.nema;

import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.vg.VGGradient;

/**
 * Raw {@link VGGradient} implementation.
 */
public class Gradient extends RawGradient {

	/**
	 * Create a Raw Gradient {@link RawElement} associated to the given gradient
	 *
	 * @param svgGradient
	 *            Gradient to associate
	 * @param pathData
	 *            Encoded path data of the gradient
	 */
	public Gradient(VGGradient svgGradient, RawPathData pathData) {
		super(svgGradient, pathData);
	}

	/**
	 * Reports zero bytes, so this block adds nothing to the encoded size, whatever the gradient or
	 * its path data.
	 */
	@Override
	public int getEncodedSize() {
		return 0;
	}
}
