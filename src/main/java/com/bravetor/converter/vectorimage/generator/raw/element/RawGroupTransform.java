package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawUtils;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;

import java.awt.geom.AffineTransform;
import java.io.IOException;

/**
 * START_GROUP_TRANSFORM to begin a transformation group.
 */
public class RawGroupTransform extends RawQueueBlock {

	/**
	 * Size in bytes for matrix.
	 */
	private static final int SIZE_VGLITE_MATRIX = 36;

	/** The transform object. */
	private final VGGroupTransform transform;

	/**
	 * Instantiates a new raw group transform.
	 *
	 * @param transform the transform.
	 */
	public RawGroupTransform(VGGroupTransform transform) {
		this.transform = transform;
	}

	@Override
	protected byte getKind() {
		return (byte) 0x3;
	}

	/**
	 * The padding after the queue header is computed from that header's size, so it must match
	 * what addPadding writes in encode.
	 */
	@Override
	public int getEncodedSize() {
		// @formatter:off
		int encodedSize = 
				 super.getEncodedSize() 
				+ RawUtils.getPadding(super.getEncodedSize())
				+ SIZE_VGLITE_MATRIX; // Transformation matrix.
		// @formatter:on
		return encodedSize;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		// Aligns the matrix after the header; this is the padding getEncodedSize counts with
		// getPadding.
		RawUtils.addPadding(buffer);

		// The indent is opened here and closed by the end group block.
		debugUpdateBlockShift(true);

		AffineTransform at = this.transform.getTransformation();

		//@formatter:off
		buffer.writeFloat((float)at.getScaleX());
		// Row-major 3x3. The first row is scaleX, shearX, translateX and the second is shearY,
		// scaleY, translateY. Nine floats make the 36 bytes.
		buffer.writeFloat((float)at.getShearX());
		buffer.writeFloat((float)at.getTranslateX());
		buffer.writeFloat((float)at.getShearY());
		buffer.writeFloat((float)at.getScaleY());
		buffer.writeFloat((float)at.getTranslateY());

		// Last matrix row: 0 0 1
		buffer.writeFloat(0);
		buffer.writeFloat(0);
		buffer.writeFloat(1);
		//@formatter:on
	}

}
