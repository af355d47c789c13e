/*
 * Gradient record for the OpenVG output that keeps the base gradient and path data but reports an
 * encoded size of zero to the size count.
 */
package com.bravetor.converter.vectorimage.generator.raw.openvg;

import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.vg.VGGradient;

public class Gradient extends RawGradient {

	public Gradient(VGGradient svgGradient, RawPathData pathData) {
		super(svgGradient, pathData);
	}

	@Override
	public int getEncodedSize() {
		// Gradient is not encoded with OpenVG
		return 0;
	}

}
