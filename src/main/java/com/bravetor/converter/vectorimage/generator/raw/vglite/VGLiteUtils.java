/*
 * Static helpers that translate generator values into VGLite numeric codes for fill rules, packed
 * colors and coordinate formats, plus a factory that picks the path encoder matching a format and
 * runs it.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.vg.VGColor;

import java.awt.Color;

/**
 * VectorGraphics Lite utilities.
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
		// must be hidden
	}

	/**
	 * true selects even-odd (1) and false selects non-zero (0).
	 */
	public static int convertFillRule(boolean fillRule) {
		if (fillRule) {
			return VG_LITE_FILL_EVEN_ODD;
		}
		return VG_LITE_FILL_NON_ZERO;
	}

	public static int convertColor(VGColor color, float opacity) {
		return convertColor(color.getColor(), opacity);
	}

	/**
	 * Packs ARGB into one int. For example, red 255, green 0, blue 0 at opacity 0.5 gives alpha
	 * 127 because the cast truncates 127.5, so the result is 0x7FFF0000. At opacity 1 the alpha
	 * byte is 0xFF and the int is negative.
	 */
	public static int convertColor(Color color, float opacity) {
		int newColor = 0;

		newColor |= color.getRed() << 16;
		newColor |= color.getGreen() << 8;
		newColor |= color.getBlue() << 0;
		newColor |= (int) (opacity * 255) << 24;

		return newColor;
	}

	/**
	 * Any format other than the three integer ones, null included, maps to the floating-point code
	 * 3.
	 */
	public static int convertFormat(Format format) {
		return format == Format.VG_S8 ? VG_LITE_FORMAT_S8
				: format == Format.VG_S16 ? VG_LITE_FORMAT_S16
						: format == Format.VG_S32 ? VG_LITE_FORMAT_S32 : VG_LITE_FORMAT_FP32;
	}

	public static PathBufferEncoder newPathBufferEncoder(String pathName, String pathData, Format outputFormat) {
		PathBufferEncoder encoder;
		// Switching on a null format throws NullPointerException, and every other non-integer
		// format falls to the FP32 encoder.
		switch (outputFormat) {
		case VG_S8:
			encoder = new PathBufferEncoderS8();
			break;
		case VG_S16:
			encoder = new PathBufferEncoderS16();
			break;
		case VG_S32:
			encoder = new PathBufferEncoderS32();
			break;
		default:
			encoder = new PathBufferEncoderFP32();
			break;
		}

		// The encoder is returned only after run has been called with the given name and path
		// data.
		encoder.run(pathName, pathData);

		return encoder;
	}

}
