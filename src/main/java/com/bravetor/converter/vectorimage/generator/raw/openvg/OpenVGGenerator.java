package com.bravetor.converter.vectorimage.generator.raw.openvg;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.vg.VGGradient;

import java.awt.Color;

/**
 * This class generates the data needed to draw an embedded SVG image
 * with OpenVG, in an internal format (aka RAW).
 *
 */
public class OpenVGGenerator extends RawGenerator {

	/**
	 * Fill rule codes written for a path. convertFillRule maps true to even-odd and false to
	 * non-zero.
	 */
	private static final int NEMA_FILL_NON_ZERO = 1;
	private static final int NEMA_FILL_EVEN_ODD = 2;

	/**
	 * Creates a <code>OpenVGGenerator</code> for the given outputName
	 * and folder
	 *
	 * @param outputFolder where the generated files should be generated
	 * @param outputName the name of the file (without suffix)
	 * @param format the format of the RAW file.
	 */
	public OpenVGGenerator(String outputFolder, String outputName, Format format) {
		super(outputFolder, outputName, format);
	}

	/**
	 * Packs the color as ARGB, with alpha in the top byte. For example, red (255,0,0) at opacity
	 * 0.5 gives alpha (int) 127.5 = 127, which is 0x7FFF0000.
	 */
	@Override
	public int convertColor(Color color, float opacity) {
		int newColor = 0;
		newColor |= color.getRed() << 16;
		newColor |= color.getGreen() << 8;
		newColor |= color.getBlue() << 0;
		newColor |= (int) (opacity * 255) << 24;
		return newColor;
	}

	@Override
	public int convertFillRule(boolean fillRule) {
		if (fillRule) {
			return NEMA_FILL_EVEN_ODD;
		} else {
			return NEMA_FILL_NON_ZERO;
		}
	}

	@Override
	protected RawGradient newRawGradient(VGGradient gradient, RawPathData pathData) {
		return new com.bravetor.converter.vectorimage.generator.raw.openvg.Gradient(gradient, pathData);
	}

	/**
	 * Paths from this generator are always encoded with the FP32 encoder, whatever format is
	 * passed.
	 */
	@Override
	protected RawPathData newPathData(String name, String pathString, Format format) {
		PathBufferEncoderFP32 encoder = new PathBufferEncoderFP32();
		encoder.run(name, pathString);
		return new PathBuffer(encoder);
	}

}
