package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGPath;

import java.io.IOException;

/**
 * RawPath is abstract for all RawPath kinds.
 */
public abstract class RawPath extends RawQueueBlock {

	/** VG path. */
	protected final VGPath path;

	/** Raw path data. */
	protected final RawPathData pathData;

	/** Generator giving the GPU's own color and fill rule encodings. */
	protected final RawGenerator generator;

	/**
	 * Instantiates a new raw path.
	 *
	 * @param path the vg path.
	 * @param pathData the pathdata.
	 * @param generator the generator that encodes colors and fill rules.
	 */
	public RawPath(VGPath path, RawPathData pathData, RawGenerator generator) {
		this.path = path;
		this.pathData = pathData;
		this.generator = generator;
	}

	/**
	 * 1 fill rule byte and 2 padding bytes precede the 4-byte pointer. The padding written in
	 * encode must be exactly 2 bytes.
	 */
	@Override
	public int getEncodedSize() {
		//@formatter:off
		return super.getEncodedSize()
				+ 1 // fill rule
				+ 2 // 2 bytes padding
				+ 4; // path pointer
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);
		buffer.writeByte(this.generator.convertFillRule(this.path.getStyle().getFillRule()));
		RawUtils.addPadding(buffer);
		// Offset of the path data block, which is non-zero only if that block was encoded first.
		buffer.writeInt(this.pathData.getOffset());  
	}

}
