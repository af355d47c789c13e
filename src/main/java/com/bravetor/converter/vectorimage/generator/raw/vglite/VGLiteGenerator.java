/*
 * Plugs the VGLite encodings into the raw generator. Colors and fill rules are converted through
 * VGLiteUtils, gradients are wrapped in Gradient, and each path string is encoded by a
 * format-specific encoder and wrapped in a PathBuffer.
 */
package com.bravetor.converter.vectorimage.generator.raw.vglite;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.vg.VGGradient;

import java.awt.Color;

/**
 * VectorGraphics Lite generator
 */
public class VGLiteGenerator extends RawGenerator {

	public VGLiteGenerator(String outputFolder, String outputName, Format format) {
		super(outputFolder, outputName, format);
	}

	@Override
	public int convertColor(Color color, float opacity) {
		return VGLiteUtils.convertColor(color, opacity);
	}

	@Override
	public int convertFillRule(boolean fillRule) {
		return VGLiteUtils.convertFillRule(fillRule);
	}

	@Override
	protected RawGradient newRawGradient(VGGradient gradient, RawPathData pathData) {
		return new Gradient(gradient, pathData);
	}

	@Override
	protected RawPathData newPathData(String name, String pathData, Format format) {
		// The encoder is chosen by format and has already run over pathData by the time PathBuffer
		// receives it.
		return new PathBuffer(VGLiteUtils.newPathBufferEncoder(name, pathData, format));
	}

}
