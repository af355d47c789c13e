/*
 * Stand-in for the image generator tool of the maker (the host that loads image converter
 * plug-ins): the interface a converter plug-in implements, with the members the converter uses.
 */
package com.bravetor.tool.ui.generator;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Converts images for the image generator.
 */
public interface ImageConverter {

	/** Kind of a generated file. */
	enum OutputFileType {
		RESOURCE
	}

	/** A generated file. */
	interface OutputFile {
		OutputFileType getType();

		/**
		 * @return the path of the file relative to the output folder
		 */
		String getRelativePath();
	}

	/**
	 * @return the generated file, or null if the image is not converted
	 */
	OutputFile generate(Image image, File outputDir) throws IOException;

	boolean generate(Image image, OutputStream output) throws IOException;

	String getOutputFileExtension();

	String[] getListFileExtensions();
}
