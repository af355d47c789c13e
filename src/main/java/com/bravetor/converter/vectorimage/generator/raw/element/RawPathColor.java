package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGPathColor;

import java.io.IOException;

/**
 * Raw colored path.
 */
public class RawPathColor extends RawPath {

	/**
	 * Instantiates a new raw colored path.
	 *
	 * @param path vg path.
	 * @param pathData vg path data.
	 * @param generator the generator that encodes colors and fill rules.
	 */
	public RawPathColor(VGPathColor path, RawPathData pathData, RawGenerator generator) {
		super(path, pathData, generator);
	}

	@Override
	public int getEncodedSize() {
		return super.getEncodedSize()
		+ 4; // color
	}

	/**
	 * Kind 1 marks a plain colored path. The animated subclass overrides it.
	 */
	@Override
	protected byte getKind() {
		return  1;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);
		// A 4-byte color with the style opacity folded in, written right after the path pointer.
		buffer.writeInt(this.generator.convertColor(this.path.getStyle().getFill().getColor(), RawUtils.getOpacity(this.path.getStyle())));
	}

}
