/*
 * Writes one encoded path as a block. It writes four float bounds, then the command count and
 * parameter count as two chars, then the used bytes of the parameter and command arrays, then
 * padding to 32 bits. The encoder must already have run, because all sizes and bytes are read from
 * it.
 */
package com.bravetor.converter.vectorimage.generator.raw.nema;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;
import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;

import java.io.IOException;

/**
 * Properties of a PathBuffer.
 */
public class PathBuffer extends RawPathData {

	/**
	 * Encoder of the path buffer.
	 */
	protected final PathBufferEncoder pathBufferEncoder;

	/**
	 * Create a Raw PathBuffer {@link RawElement} associated to the given pathBufferEncoder.
	 *
	 * @param pathBufferEncoder
	 *            The encoder.
	 */
	public PathBuffer(PathBufferEncoder pathBufferEncoder) {
		this.pathBufferEncoder = pathBufferEncoder;
	}

	@Override
	public AbstractPathBufferEncoder getEncoder() {
		return pathBufferEncoder;
	}

	/**
	 * Example: a move plus a line gives 2 command bytes and 4 floats of 16 bytes, so the size is
	 * 16 + 4 + 16 + align32(2) = 40 if align32 rounds up to 4.
	 */
	@Override
	public int getEncodedSize() {
		// 4Float(bounds) + 2Char(lengths) + params + commands aligned on 32-bit
		return (4 * 4) + (2 * 2) + pathBufferEncoder.getParamsLength() + RawUtils.align32(pathBufferEncoder.getCommandLength());
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		buffer.writeFloat((float) pathBufferEncoder.getMinX());
		buffer.writeFloat((float) pathBufferEncoder.getMinY());
		buffer.writeFloat((float) pathBufferEncoder.getMaxX());
		buffer.writeFloat((float) pathBufferEncoder.getMaxY());
		buffer.writeChar(pathBufferEncoder.getCommandLength());
		// The count is in units rather than bytes: the parameter byte length divided by the
		// format's unit size.
		buffer.writeChar(pathBufferEncoder.getParamsLength() / pathBufferEncoder.getFormat().getUnitSize());
		// Only the used prefix of each array is written; the arrays grow in 20-byte chunks and may
		// hold spare bytes past the length.
		buffer.write(pathBufferEncoder.getPathParams(), 0, pathBufferEncoder.getParamsLength());
		buffer.write(pathBufferEncoder.getPathCommands(), 0, pathBufferEncoder.getCommandLength());
		// Only the command bytes can leave the block off a 4-byte boundary, which matches the
		// align32 applied to the command length in getEncodedSize.
		RawUtils.addPadding(buffer);
	}
}
