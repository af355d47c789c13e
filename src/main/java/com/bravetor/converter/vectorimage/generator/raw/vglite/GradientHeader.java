package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

/**
 * The class pre-compute and provides a 7 int element according to a
 * {@link VGGradient} structure.
 *
 */
public class GradientHeader {
	public static final int OFFSET_COLORS_SIZE = 0;
	public static final int OFFSET_XSTART = 1;
	public static final int OFFSET_YSTART = 2;
	public static final int OFFSET_ANGLE = 3;
	public static final int OFFSET_LENGTH = 4;
	public static final int OFFSET_COLORS_OFFSET = 5;
	public static final int OFFSET_POSITION_OFFSET = 6;

	/**
	 * Colors start right after the 7 header ints and positions right after the colors. With 3
	 * stops they are at index 7 and 10.
	 */
	private static final int HEADER_SIZE = 7;

	private static final int MAX_GRADIENT_STOP_COUNT = 16;

	/**
	 * Request data from pre-computed value for a {@link VGGradient}
	 *
	 * @param svgGradient to get data from
	 * @param minX the minimum x of the path bounds
	 * @param minY the minimum y of the path bounds
	 * @param maxX the maximum x of the path bounds
	 * @param maxY the maximum y of the path bounds
	 * @return the data
	 */
	public static int[] getHeader(VGGradient svgGradient, double minX, double minY, double maxX, double maxY) {
		float x1 = svgGradient.getX1();
		float y1 = svgGradient.getY1();
		float x2 = svgGradient.getX2();
		float y2 = svgGradient.getY2();
		float angle = 0f;
		// Length of the start-to-end vector. For example, (0,0)->(3,4) gives 5.
		float length = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
		// A zero-length vector falls back to a horizontal gradient across the path bounds from the
		// min corner, with angle 0.
		if (0f == length) {
			x1 = (float) minX;
			y1 = (float) minY;
			length = (float) (maxX - minX);
		} else {
			// Angle in degrees from atan2, within (-180, 180]. For example, (0,0)->(0,10) gives
			// 90.
			angle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		}

		VGGradientStop[] gradientStops = svgGradient.getStops();
		int count = gradientStops.length;
		// Too many stops is only logged. The header is still built with the full count.
		if (count > MAX_GRADIENT_STOP_COUNT) {
			Logger.logErrString("The number of stops(" + count + ") for gradient ([" + x1 + "," + y1 + "]->[" + x2 + ","
					+ y2 + "]) exceed maximum VGLite value(" + MAX_GRADIENT_STOP_COUNT + ")");
		}

		int[] header = new int[HEADER_SIZE];
		header[OFFSET_COLORS_SIZE] = count;
		// Floats are stored as raw bits so the header stays an int array. Readers get them back
		// with intBitsToFloat.
		header[OFFSET_XSTART] = Float.floatToRawIntBits(x1);
		header[OFFSET_YSTART] = Float.floatToRawIntBits(y1);
		header[OFFSET_ANGLE] = Float.floatToRawIntBits(angle);
		header[OFFSET_LENGTH] = Float.floatToRawIntBits(length);

		// index offset of the colors
		header[OFFSET_COLORS_OFFSET] = HEADER_SIZE;

		// index offset of the positions
		header[OFFSET_POSITION_OFFSET] = HEADER_SIZE + count;

		return header;
	}
}
