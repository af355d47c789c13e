/*
 * Serializes a linear gradient for the VGLite output as a fixed-size record after the base
 * gradient data: 16 color slots, a stop count, 16 offset slots and a 3x3 float matrix.
 * GradientHeader supplies the start point, angle and length, computed against the bounds of the
 * path's encoder. These become a matrix that translates to the start, rotates by the angle and
 * scales x by length / 256.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.MatrixHelper;
import com.bravetor.converter.vectorimage.generator.raw.AbstractPathBufferEncoder;
import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

import java.io.IOException;

public class Gradient extends RawGradient {

	/**
	 * Length used when the header length is zero, which keeps the matrix x scale nonzero.
	 */
	private static final float GRADIENT_SMALL_LENGTH = 0.1f;

	// gradient colors count cant be > 255
	private static final int GRADIENT_MAX_STOPS = 255;

	// not used
	private static final int GRADIENT_SCALE_NONE = 1;

	// maximum number of gradient stops encoded
	private static final int GRADIENT_VLC_MAX_GRAD = 16;

	// Size of an encoded gradient
	private static final int SIZE_VGLITE_GRADIENT = (// colors
			(GRADIENT_VLC_MAX_GRAD * 4)
					// count
					+ 4
					// stops
					+ (GRADIENT_VLC_MAX_GRAD * 4)
					// matrix
					+ (3 * 3 * 4));

	public Gradient(VGGradient svgGradient, RawPathData pathData) {
		super(svgGradient, pathData);
	}

	@Override
	public int getEncodedSize() {
		// The size is the same for any stop count: 16 * 4 + 4 + 16 * 4 + 9 * 4 = 168 bytes.
		return SIZE_VGLITE_GRADIENT;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		// The path encoder must already have run, so that its bounds are set; the header falls
		// back to them when both gradient points coincide.
		AbstractPathBufferEncoder pathBuffer = pathData.getEncoder();
		int[] gradientHeader = GradientHeader.getHeader(svgGradient, pathBuffer.getMinX(), pathBuffer.getMinY(),
				pathBuffer.getMaxX(), pathBuffer.getMaxY());

		VGGradientStop[] gradientStops = svgGradient.getStops();
		// Only the first 16 stops fit the fixed size.
		int stopsCount = Math.min(gradientStops.length, GRADIENT_VLC_MAX_GRAD);
		// Empty slots are zero-filled so each table holds 16 entries.
		int emptyStops = GRADIENT_VLC_MAX_GRAD - stopsCount;

		// write gradient colors
		for (int i = 0; i < stopsCount; i++) {
			VGGradientStop gradientStop = gradientStops[i];
			// Each stop's color and opacity are packed together into one int by
			// VGLiteUtils.convertColor.
			int color = VGLiteUtils.convertColor(gradientStop.getColor(), gradientStop.getOpacity());
			buffer.writeInt(color);
		}

		// set as transparent black
		while (--emptyStops >= 0) {
			buffer.writeInt(0x00000000);
		}
		// write gradient count
		buffer.writeInt(stopsCount);

		// write gradient offsets
		for (int i = 0; i < stopsCount; i++) {
			// Offsets in 0..1 become 0..255 by truncation, so 0.5 gives 127.
			buffer.writeInt((int) (gradientStops[i].getOffset() * 255));
		}
		// The color padding loop left emptyStops at -1, so it is recomputed before the offset
		// table is padded.
		emptyStops = GRADIENT_VLC_MAX_GRAD - stopsCount;
		while (--emptyStops >= 0) {
			buffer.writeInt(0x00000000);
		}

		// write gradient matrix

		float[] matrix = MatrixHelper.createIdentity();
		// Header floats are stored as raw int bits and must be converted back before use.
		MatrixHelper.translate(matrix, Float.intBitsToFloat(gradientHeader[GradientHeader.OFFSET_XSTART]),
				Float.intBitsToFloat(gradientHeader[GradientHeader.OFFSET_YSTART]));
		// The angle is in degrees, because GradientHeader derives it with Math.toDegrees.
		MatrixHelper.rotate(matrix, Float.intBitsToFloat(gradientHeader[GradientHeader.OFFSET_ANGLE]));

		float gradientLength = Float.intBitsToFloat(gradientHeader[GradientHeader.OFFSET_LENGTH]);
		// Zero happens when both gradient points coincide and the path bounds also have no width.
		if (gradientLength == 0) {
			gradientLength = GRADIENT_SMALL_LENGTH;
		}
		// Only x is scaled, so the 256-unit ramp spans the gradient length: a length of 128 gives
		// a factor of 0.5.
		MatrixHelper.scale(matrix, gradientLength / getGradientScaleSize(), 1.0f);
		for (float value : matrix) {
			buffer.writeFloat(value);
		}
	}

	private float getGradientScaleSize() {
		// fixed gradient scale size
		return 256f;
	}

}
