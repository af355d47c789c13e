/*
 * Adapts RawGenerator to the NemaVG renderer. It packs colors into one int, maps the fill rule
 * flag to the renderer's constants, and builds gradients and path blocks with an FP32 encoder.
 */
package com.bravetor.converter.vectorimage.generator.raw.nema;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.vg.VGGradient;

import java.awt.Color;

/**
 * This raw {@link Generator} generates raw vector image files for NemaVG Renderer.
 */
public class NemaGenerator extends RawGenerator {

	/**
	 * GPU Nema NEMA_FILL_NON_ZERO.
	 */
	private static final int NEMA_FILL_NON_ZERO = 1;

	/**
	 * GPU Nema NEMA_FILL_EVEN_ODD.
	 */
	private static final int NEMA_FILL_EVEN_ODD = 2;

	public NemaGenerator(String outputFolder, String outputName, Format format) {
		super(outputFolder, outputName, format);
	}

	@Override
	public int convertColor(Color color, float opacity) {
		// Red takes bits 0-7, green 8-15, blue 16-23 and alpha 24-31; for example, red 255 at
		// opacity 0.5 gives alpha (int) 127.5 = 127, so the result is 0x7F0000FF.
		int newColor = 0;
		newColor |= (color.getRed() << 0);
		newColor |= (color.getGreen() << 8);
		newColor |= (color.getBlue() << 16);
		newColor |= (int) (opacity * 255) << 24;
		return newColor;
	}

	@Override
	public int convertFillRule(boolean fillRule) {
		// true selects even-odd (2); false selects non-zero (1).
		if (fillRule) {
			return NEMA_FILL_EVEN_ODD;
		}
		return NEMA_FILL_NON_ZERO;
	}

	@Override
	protected RawGradient newRawGradient(VGGradient gradient, RawPathData pathData) {
		return new Gradient(gradient, pathData);
	}

	@Override
	protected RawPathData newPathData(String name, String pathData, Format format) {
		// Parameters are always encoded as 32-bit floats here, whatever format is passed in.
		PathBufferEncoderFP32 encoder = new PathBufferEncoderFP32();
		// run fills the encoder's buffers and lengths before PathBuffer reads them.
		encoder.run(name, pathData);
		return new PathBuffer(encoder);
	}
}
