/*
 * Wraps a finished OpenVG path encoder and serializes it after the base record: four float bounds,
 * two 16-bit counts, the parameter bytes, the command bytes, then padding to a 32-bit boundary.
 * getEncodedSize has to count the same bytes that encode writes.
 */
package com.bravetor.converter.vectorimage.generator.raw.openvg;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;
import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;

import java.io.IOException;

/**
 * This class models a NemaPathBuffer
 *
 */
public class PathBuffer extends RawPathData {

	/**
	 * The encoder holding the encoded path data
	 */
	protected final PathBufferEncoder pathBufferEncoder;

	/**
	 * Creates a <code>PathBuffer</code> to store the given
	 * <code>pathBufferEncoder</code>
	 *
	 * @param pathBufferEncoder with encoded data.
	 */
	public PathBuffer(PathBufferEncoder pathBufferEncoder) {
		this.pathBufferEncoder = pathBufferEncoder;
	}

	@Override
	public AbstractPathBufferEncoder getEncoder() {
		return pathBufferEncoder;
	}

	@Override
	public int getEncodedSize() {
		// 5 * 4 covers the four bound floats plus the two 2-byte counts; only the command bytes
		// are rounded up, since FP32 parameters are whole 4-byte floats. Example: 3 commands and 6
		// floats give 20 + 24 + 4 = 48.
		return 5 * 4 + pathBufferEncoder.getParamsLength() + RawUtils.align32(pathBufferEncoder.getCommandLength());
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		buffer.writeFloat((float) pathBufferEncoder.getMinX());
		buffer.writeFloat((float) pathBufferEncoder.getMinY());
		buffer.writeFloat((float) pathBufferEncoder.getMaxX());
		buffer.writeFloat((float) pathBufferEncoder.getMaxY());
		buffer.writeChar((char) pathBufferEncoder.getCommandLength());
		// This count is in parameter units, not bytes: with a 4-byte unit, 24 parameter bytes give
		// 6.
		buffer.writeChar((char) (pathBufferEncoder.getParamsLength() / pathBufferEncoder.getFormat().getUnitSize()));

		// Only the used prefix of each array is written, because the arrays keep spare capacity
		// from chunked growth.
		buffer.write(pathBufferEncoder.getPathParams(), 0, pathBufferEncoder.getParamsLength());
		buffer.write(pathBufferEncoder.getPathCommands(), 0, pathBufferEncoder.getCommandLength());
		// add padding to align up to 32 bits
		RawUtils.addPadding(buffer);
	}

}
