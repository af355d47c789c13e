/*
 * Stand-in for the image generator tool of the maker (the host that loads image converter
 * plug-ins): a short example that does the host's part for the vector image converter plug-in.
 */
package com.bravetor.tool.ui.generator;

import com.bravetor.vectorimage.VectorImageConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Converts each image file given with the vector image converter plug-in and prints the result.
 * <p>
 * Usage: <code>ImageGeneratorHost outputDir format image...</code>, format being VG8, VG16, VG32, VGF,
 * SVG or AVD. The system property <code>com.bravetor.microvg.implementation</code> selects the GPU of
 * the raw formats.
 */
public class ImageGeneratorHost {

	public static void main(String[] args) throws Exception {
		File outputDir = new File(args[0]);
		outputDir.mkdirs();
		String format = args[1];
		ImageConverter converter = new VectorImageConverter();
		for (int i = 2; i < args.length; i++) {
			File file = new File(args[i]);
			Image image = new Image() {
				@Override
				public String getRelativePath() {
					return "/" + file.getName(); //$NON-NLS-1$
				}

				@Override
				public InputStream getInputData() {
					try {
						return new FileInputStream(file);
					} catch (FileNotFoundException e) {
						throw new UncheckedIOException(e);
					}
				}

				@Override
				public String getOutputFormat() {
					return format;
				}
			};
			ImageConverter.OutputFile output = converter.generate(image, outputDir);
			System.out.println(image.getRelativePath() + " (" + format + "): " //$NON-NLS-1$ //$NON-NLS-2$
					+ (output == null ? "not converted" : output.getType() + " " + output.getRelativePath())); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
