package com.bravetor.converter.vectorimage;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;
import com.bravetor.converter.vectorimage.generator.raw.nema.NemaGenerator;
import com.bravetor.converter.vectorimage.generator.raw.openvg.OpenVGGenerator;
import com.bravetor.converter.vectorimage.generator.raw.vglite.VGLiteGenerator;

/**
 * The GPU kinds a raw file can be generated for.
 */
public enum GPU {
	VGLITE, NEMA, OPENVG;

	/**
	 * @param gpuValue the GPU name, case ignored ("VGLite", "vglite", "Nema", "OpenVG")
	 * @return the GPU or null if the name is unknown
	 */
	public static GPU parse(String gpuValue) {
		for (GPU gpu : values()) {
			if (gpu.name().equalsIgnoreCase(gpuValue)) {
				return gpu;
			}
		}
		return null;
	}

	/**
	 * Creates the raw generator of this GPU.
	 */
	public AbstractGenerator getRawPrinter(String folder, String name, Format format) {
		switch (this) {
		case NEMA:
			return new NemaGenerator(folder, name, format);
		case OPENVG:
			return new OpenVGGenerator(folder, name, format);
		default:
			return new VGLiteGenerator(folder, name, format);
		}
	}
}
