package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.vg.VGStyle;

import java.io.IOException;

/**
 * Alignment helpers of the raw format, and the opacity of a style.
 */
public class RawUtils {

	private RawUtils() {
		// static only
	}

	/**
	 * Adds zero bytes so that the buffer offset is aligned to 4 bytes.
	 *
	 * @param buffer to add padding
	 */
	public static void addPadding(final LittleEndianDataOutputStream buffer) throws IOException {
		// Example: offset 13 gives 3 zero bytes; offset 16 gives none.
		int padding = getPadding(buffer.getOffset());
		for (int p = 0; p < padding; p++) {
			buffer.write(0);
		}
	}

	/**
	 * Align to 4 bytes.
	 *
	 * @param value to align.
	 *
	 * @return aligned value.
	 */
	public static int align32(final int value) {
		// Rounds up to a multiple of 4: 5 becomes 8, 8 stays 8, 0 stays 0. Values within 3 of
		// Integer.MAX_VALUE overflow to negative.
		return (value + 3) & ~3;
	}

	/**
	 * Retrieves the number of bytes to add to align to 4 bytes.
	 *
	 * @param value to pad.
	 *
	 * @return padding value from 0 to 3.
	 */
	public static int getPadding(final int value) {
		// Example: 13 aligns to 16, so the padding is 3.
		return align32(value) - value;
	}

	public static float getOpacity(VGStyle style) {
		// A shape with no fill gets opacity 0, so its alpha byte is zero.
		return style.getNoFill() ? 0.0f : style.getOpacity();
	}
}
