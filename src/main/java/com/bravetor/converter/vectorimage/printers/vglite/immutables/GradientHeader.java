/*
 * Builds the seven-int header for a linear gradient: stop count, start point, angle, length, and
 * the indices where the color and position arrays begin. Start, angle and length are stored as raw
 * float bits, so the reader must reinterpret them as floats. The colors follow the header
 * directly, and the positions follow the colors. A gradient with no extent takes its start and
 * length from the shape bounds passed in.
 */
package com.bravetor.converter.vectorimage.printers.vglite.immutables;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;

/**
 * Describe the gradient header format used in .immutables file.
 */
public class GradientHeader {

	public static final int OFFSET_COLORS_SIZE = 0;
	public static final int OFFSET_XSTART = 1;
	public static final int OFFSET_YSTART = 2;
	public static final int OFFSET_ANGLE = 3;
	public static final int OFFSET_LENGTH = 4;
	public static final int OFFSET_COLORS_OFFSET = 5;
	public static final int OFFSET_POSITION_OFFSET = 6;
	private static final int HEADER_SIZE = OFFSET_POSITION_OFFSET + 1;
	private static final int MAX_GRADIENT_STOP_COUNT = 16;

	public static int[] getHeader(VGGradient svgGradient, double minX, double minY, double maxX, double maxY) {
		float x1 = svgGradient.getX1();
		float y1 = svgGradient.getY1();
		float x2 = svgGradient.getX2();
		float y2 = svgGradient.getY2();

		// This is the Euclidean distance from start to end. For example, (0,0) to (10,10) gives
		// about 14.142, with an angle of 45 degrees.
		float length = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
		float angle = 0;

		// If length is 0, gradient size is the whole shape
		if (0 == length) {
			x1 = (float) minX;
			y1 = (float) minY;
			length = (float) (maxX - minX);
		} else {
			float dx = x2 - x1;
			float dy = y2 - y1;
			angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		}

		VGGradientStop[] gradientStops = svgGradient.getStops();
		int count = gradientStops.length;
		// Exceeding the limit only logs an error. The header is still built with the full count,
		// so both offsets below use it.
		if (count > MAX_GRADIENT_STOP_COUNT) {
			Logger.logErrString("The number of stops(" + count + ") for gradient ([" + x1 + "," + y1 + "]->[" + x2 + ","
					+ y2 + "]) exceed maximum VGLite value(" + MAX_GRADIENT_STOP_COUNT + ")");
		}

		int[] header = new int[HEADER_SIZE];
		header[OFFSET_COLORS_SIZE] = count;
		header[OFFSET_XSTART] = Float.floatToRawIntBits(x1);
		header[OFFSET_YSTART] = Float.floatToRawIntBits(y1);
		header[OFFSET_ANGLE] = Float.floatToRawIntBits(angle);
		header[OFFSET_LENGTH] = Float.floatToRawIntBits(length);
		// The colors start right after the header at index 7. With 3 stops, the positions then
		// start at index 10.
		header[OFFSET_COLORS_OFFSET] = HEADER_SIZE;
		header[OFFSET_POSITION_OFFSET] = HEADER_SIZE + count;

		return header;
	}
}
