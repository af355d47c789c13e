/*
 * Converts one image by running the command-line converter on a temporary copy of its input data.
 * Vector outputs use the VG8, VG16, VG32 and VGF formats, and resource outputs use SVG and AVD.
 * The public file overload copies the input, tries the vector path first and the resource path
 * second, then deletes the copy. Every failure, whether an unknown format, a false result from
 * Main.run or any thrown Throwable, ends as a null result.
 */
package com.bravetor.vectorimage;

import com.bravetor.converter.vectorimage.Main;
import com.bravetor.tool.ui.generator.Image;
import com.bravetor.tool.ui.generator.ImageConverter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VectorImageConverter implements ImageConverter {

	private static final String VERBOSE = "0"; // log level

	@Override
	public OutputFile generate(Image image, File outputDir) throws IOException {
		try {
			// The copy sits beside the outputs as relative path plus "_temp", and deleteOnExit
			// covers the case where conversion throws before the explicit delete runs.
			File tempFile = new File(outputDir, image.getRelativePath() + "_temp");
			tempFile.deleteOnExit();
			Files.copy(image.getInputData(), tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			OutputFile out = generate(image, tempFile, outputDir);
			tempFile.delete();
			return out;
		} catch (Throwable e) {
			// Signal the error by returning null.
			return null;
		}
	}

	/**
	 * Both switches reject each other's formats, so at most one branch calls Main.run for a given
	 * image.
	 */
	private OutputFile generate(Image image, File source, File outputDir) {
		OutputFile out;
		out = generateVectorImage(image, source, outputDir);
		if (out != null) {
			return out;
		}
		out = generateResourceFile(image, source, outputDir);
		if (out != null) {
			return out;
		}
		return null; // not supported
	}

	private OutputFile generateVectorImage(Image image, File source, File outputDir) {
		// check user format
		String outputFormat;
		String userFormat = getUserFormat(image);
		// A user format of "VG16" becomes "--format S16" for the converter.
		switch (userFormat) {
		case "VG8":
			outputFormat = "S8";
			break;
		case "VG16":
			outputFormat = "S16";
			break;
		case "VG32":
			outputFormat = "S32";
			break;
		case "VGF":
			outputFormat = "FP32";
			break;
		default:
			return null; // not supported
		}

		// generate image
		String imageOut = image.getRelativePath() + getOutputFileExtension();
		// The identifier for "/images/logo.svg" is "images.logo.svg".
		String identifier = image.getRelativePath().substring(1).replaceAll("/", "."); // omit leading "/"
		// The system property value is trimmed, and "vglite" is used when the property is unset.
		String gpu = System.getProperty("com.bravetor.microvg.implementation"); // defaults to "vglite"
		if (gpu != null) {
			gpu = gpu.trim();
		} else {
			gpu = "vglite";
		}
		String[] args = {
				"--input", source.getAbsolutePath(),
				"--format", outputFormat,
				"--folder", outputDir.getAbsolutePath(),
				"--raw", imageOut,
				"--gpu", gpu,
				"--verbose", VERBOSE,
				"--identifier", identifier,
				"--hierarchical"
		};
		if (Main.run(args)) {
			return new ImageConverter.OutputFile() {

				@Override
				public OutputFileType getType() {
					return OutputFileType.RESOURCE;
				}

				@Override
				public String getRelativePath() {
					return imageOut;
				}
			};
		} else {
			return null;
		}
	}

	private OutputFile generateResourceFile(Image image, File source, File outputDir) {
		// check user format
		String output;
		String userFormat = getUserFormat(image);
		switch (userFormat) {
		case "SVG":
			output = "svg";
			break;
		case "AVD":
			output = "avd";
			break;
		default:
			return null; // not supported
		}

		// generate image
		// Update the extension
		String relPath = image.getRelativePath();
		// With AVD, "/images/logo.svg" becomes "/images/logo.avd". A path without '.' makes
		// substring throw, which the outer catch turns into null.
		String imageOut = relPath.substring(0, relPath.lastIndexOf('.')) + "." + output;

		String[] args = {
				"--input", source.getAbsolutePath(),
				"--folder", outputDir.getAbsolutePath(),
				"--" + output, imageOut,
				"--verbose", VERBOSE,
		};
		if (Main.run(args)) {
			return new ImageConverter.OutputFile() {

				@Override
				public OutputFileType getType() {
					return OutputFileType.RESOURCE;
				}

				@Override
				public String getRelativePath() {
					return imageOut;
				}
			};
		} else {
			return null;
		}
	}

	private String getUserFormat(Image image) {
		// Trimming and uppercasing make " vg16 " match "VG16".
		return image.getOutputFormat().trim().toUpperCase();
	}

	@Override
	public boolean generate(Image image, OutputStream output) throws IOException {
		// no stream to file converter.
		return false;
	}

	@Override
	public String getOutputFileExtension() {
		// The suffix is appended after the existing extension, so "/a.svg" becomes "/a.svg_raw".
		return "_raw";
	}

	@Override
	public String[] getListFileExtensions() {
		return new String[] {"vectorimages.list"};
	}
}
