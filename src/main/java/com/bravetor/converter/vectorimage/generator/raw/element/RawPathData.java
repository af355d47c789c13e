package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;

/**
 * This class defines an abstract raw implementation of {@link VGPathData}.
 */
public abstract class RawPathData extends RawBlock {

	/**
	 * Gets the path buffer encoder.
	 * @return The path buffer encoder.
	 */
	public abstract AbstractPathBufferEncoder getEncoder();

}
