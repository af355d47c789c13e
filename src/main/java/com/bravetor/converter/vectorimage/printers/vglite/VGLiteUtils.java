/*
 * Maps the converter's fill-rule flag, colors with opacity, and output formats onto the integer
 * constants declared here, so callers get plain numbers to write out. Each method is a stateless
 * conversion with no shared state between calls.
 */
package com.bravetor.converter.vectorimage.printers.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import java.awt.Color;

/**
 * Utility class to create a VGLite C code.
 */
public class VGLiteUtils {
	public static final int VG_LITE_FILL_NON_ZERO = 0;
	public static final int VG_LITE_FILL_EVEN_ODD = 1;

	public static final int VG_LITE_QUALITY_HIGH = 0;
	public static final int VG_LITE_QUALITY_UPPER = 1;
	public static final int VG_LITE_QUALITY_MEDIUM = 2;
	public static final int VG_LITE_QUALITY_LOW = 3;

	public static final int VG_LITE_FORMAT_S8 = 0;
	public static final int VG_LITE_FORMAT_S16 = 1;
	public static final int VG_LITE_FORMAT_S32 = 2;
	public static final int VG_LITE_FORMAT_FP32 = 3;

	private VGLiteUtils() {
		super();
	}

	/**
	 * A true flag selects even-odd filling and false selects non-zero.
	 */
	public static int convertFillRule(boolean fillRule) {
		return fillRule ? VG_LITE_FILL_EVEN_ODD : VG_LITE_FILL_NON_ZERO;
	}

	public static int convertColor(VGColor color, float opacity) {
		return convertColor(color.getColor(), opacity);
	}

	/**
	 * Packs the color as ARGB in one int, with alpha in the top byte, then red, green and blue.
	 * Opacity is scaled by 255 and truncated. For example, pure red at opacity 0.5 gives alpha
	 * 127, so the result is 0x7FFF0000. For opacity from 0 to 1, alpha stays within its byte.
	 */
	public static int convertColor(Color color, float opacity) {
		int newColor = 0;

		// Red
		int red = color.getRed();
		newColor = newColor | (red << 16);

		// Green
		int green = color.getGreen();
		newColor = newColor | (green << 8);

		// Blue
		int blue = color.getBlue();
		newColor = newColor | (blue << 0);

		// Opacity
		int alphaValue = (int) (opacity * 255);
		newColor = newColor | (alphaValue << 24);

		return newColor;
	}

	public static int convertFormat(Format format) {
		// Any format other than the three signed integer formats, null included, falls through to
		// FP32.
		return format == Format.VG_LITE_S8 ? VG_LITE_FORMAT_S8
				: format == Format.VG_LITE_S16 ? VG_LITE_FORMAT_S16
						: format == Format.VG_LITE_S32 ? VG_LITE_FORMAT_S32 : VG_LITE_FORMAT_FP32;
	}
}
