package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;
import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;

import java.io.IOException;

/**
 * This class models a VGLite path buffer
 *
 */
public class PathBuffer extends RawPathData {
	/**
	 * The encoder holding the encoded path data
	 */
	public final PathBufferEncoder pathEncoder;

	/**
	 * Creates a <code>PathBuffer</code> to store the given
	 * <code>pathBufferEncoder</code>
	 *
	 * @param pathBufferEncoder with encoded data.
	 */
	public PathBuffer(PathBufferEncoder pathBufferEncoder) {
		this.pathEncoder = pathBufferEncoder;
	}

	@Override
	public AbstractPathBufferEncoder getEncoder() {
		return pathEncoder;
	}

	@Override
	public int getEncodedSize() {
		// 24 header bytes: four bound floats, the size int, a format byte and three padding bytes.
		// The encoded bytes are counted aligned on 32-bit, the same as encode writes.
		return 24 + RawUtils.align32(pathEncoder.getLength());
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);
		byte[] pathData = pathEncoder.getPath();
		int dataSize = pathEncoder.getLength();
		buffer.writeFloat((float) pathEncoder.getMinX());
		buffer.writeFloat((float) pathEncoder.getMinY());
		buffer.writeFloat((float) pathEncoder.getMaxX());
		buffer.writeFloat((float) pathEncoder.getMaxY());
		buffer.writeInt(dataSize);

		// format
		buffer.writeByte(VGLiteUtils.convertFormat(pathEncoder.getFormat()));

		// add padding
		buffer.writeByte(0);
		buffer.writeByte(0);
		buffer.writeByte(0);

		// Writes the dataSize encoded bytes, then brings them up to the 32-bit boundary counted by
		// align32 in getEncodedSize.
		buffer.write(pathData, 0, dataSize);
		RawUtils.addPadding(buffer);
	}

}
