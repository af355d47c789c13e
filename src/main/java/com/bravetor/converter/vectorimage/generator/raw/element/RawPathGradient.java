/*
 * Encodes a gradient-filled path as the parent path record followed by a 4-byte int holding the
 * gradient's offset, with the encoded size grown by 4 to match.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;

import java.io.IOException;

/**
 * {@link RawPath} for gradient.
 */
public class RawPathGradient extends RawPath {

	private final RawGradient gradient;
	
	public RawPathGradient(VGPathGradient path, RawPathData pathData, RawGradient gradient, RawGenerator generator) {
		super(path, pathData, generator);
		this.gradient = gradient;
	}

	@Override
	public int getEncodedSize() {
		// +4 for offset
		return super.getEncodedSize() + 4;
	}

	@Override
	protected byte getKind() {
		return KIND_PATH_GRADIENT;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		// The offset is read here at encode time, so the gradient's offset must already be set
		// when encoding runs.
		super.encode(buffer);
		// +4 for offset
		buffer.writeInt(gradient.getOffset());
	}

}
