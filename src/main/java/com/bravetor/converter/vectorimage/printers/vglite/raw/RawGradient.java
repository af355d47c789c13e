/*
 * Writes a fixed 168-byte gradient block for a path: sixteen ramp colors, a stop count, sixteen
 * stop offsets on a 0–255 scale, then a matrix built from header values derived from the gradient
 * and the path's bounds. Unused ramp and offset slots are zero-filled so the stop count does not
 * change the size.
 */
package com.bravetor.converter.vectorimage.printers.vglite.raw;

import com.bravetor.MatrixHelper;
import com.bravetor.converter.vectorimage.printers.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.printers.vglite.VGLitePathBuffer;
import com.bravetor.converter.vectorimage.printers.vglite.VGLiteUtils;
import com.bravetor.converter.vectorimage.printers.vglite.immutables.GradientHeader;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;
import com.bravetor.converter.vectorimage.vg.VGPath;

import java.io.IOException;

/**
 * Raw gradient.
 */
public class RawGradient extends RawBlock {

	/**
	 * Gradient length threshold to prevent W/H issues.
	 */
	private static final float GRADIENT_SMALL_LENGTH = 0.1f;

	/**
	 * Maximum gradient stops count.
	 */
	private static final int GRADIENT_MAX_STOPS = 255;

	/**
	 * Gradient scaling value.
	 */
	private static final int GRADIENT_SCALE_NONE = 1;

	/**
	 * Gradient color ramp count.
	 */
	private static final int GRADIENT_VLC_MAX_GRAD = 16;

	/**
	 * VGLite gradient size in bytes.
	 */
	private static final int SIZE_VGLITE_GRADIENT = //
			+ 4 * GRADIENT_VLC_MAX_GRAD // ramp
			+ 4 // count
			+ 4 * GRADIENT_VLC_MAX_GRAD // stops
			+ 4 * 9; // matrix

	/** Gradient path. */
	protected final VGPath path;

	/** Gradient path data. */
	protected final RawPathData pathData;

	/**
	 * Instantiates a new raw gradient.
	 * 
	 * @param path gradient path.
	 * @param pathData gradient path data.
	 */
	public RawGradient(VGPath path, RawPathData pathData) {
		this.path = path;
		this.pathData = pathData;
	}

	@Override
	public int getEncodedSize() {
		return SIZE_VGLITE_GRADIENT;
	}

	@Override
	public void encode(LittleEndianDataOutputStream buffer) throws IOException {
		super.encode(buffer);

		VGGradient svgGradient = this.path.getStyle().getGradient();

		VGLitePathBuffer pathBuffer = this.pathData.pathBuffer;
		// Needs the path buffer's bounds, so the path data must already be built; header entries 1
		// to 4 serve below as translation, rotation and length.
		int[] header = GradientHeader.getHeader(svgGradient, pathBuffer.getMinX(), pathBuffer.getMinY(), pathBuffer.getMaxX(),
				pathBuffer.getMaxY());

		VGGradientStop[] stops = svgGradient.getStops();
		int stopsCount = Math.min(stops.length, GRADIENT_VLC_MAX_GRAD);
		// Based on stops.length, not the clamped count: 3 stops give 13 zero slots, while 20 stops
		// give -4 and no padding.
		int stopsPadding = GRADIENT_VLC_MAX_GRAD - stops.length;

		// Ramp colors
		for (int i = 0; i < stopsCount; i++) {
			VGGradientStop stop = stops[i];
			buffer.writeInt(VGLiteUtils.convertColor(stop.getColor(), stop.getOpacity()));
		}
		// Zero-fills the remaining ramp slots up to sixteen.
		for (; stopsPadding > 0; stopsPadding--) {
			buffer.writeInt(0);
		}

		// Stops offsets
		buffer.writeInt(stopsCount);
		for (int i = 0; i < stopsCount; i++) {
			// An offset of 0.5 becomes (int) 127.5 = 127.
			float offset = stops[i].getOffset();
			// Convert 0-100% into 0-255 range
			buffer.writeInt((int) (offset * GRADIENT_MAX_STOPS));
		}
		stopsPadding = GRADIENT_VLC_MAX_GRAD - stops.length;
		for (; stopsPadding > 0; stopsPadding--) {
			buffer.writeInt(0);
		}

		// Gradient matrix initialization
		float[] matrixGradient = MatrixHelper.createIdentity();
		// Apply transform
		MatrixHelper.translate(matrixGradient, Float.intBitsToFloat(header[1]),
				Float.intBitsToFloat(header[2]));
		MatrixHelper.rotate(matrixGradient, Float.intBitsToFloat(header[3]));
		float length = Float.intBitsToFloat(header[4]);
		// A zero length would make the x-scale zero, so a small length keeps the matrix
		// invertible.
		if (length == 0f) {
			length = GRADIENT_SMALL_LENGTH;
		}
		// X-scale is length / 256, e.g. a length of 128 gives 0.5; y stays 1.
		MatrixHelper.scale(matrixGradient, length / getGradientScaleSize(), GRADIENT_SCALE_NONE);

		for (float value : matrixGradient) {
			buffer.writeFloat(value);
		}
	}

	/**
	 * Fixed divisor for the gradient length in the matrix x-scale.
	 */
	private float getGradientScaleSize() {
			return 256f;
	}

}
