/*
 * Stand-in for the image generator tool of the maker (the host that loads image converter
 * plug-ins): the image it hands to a converter, with the members the converter calls.
 */
package com.bravetor.tool.ui.generator;

import java.io.InputStream;

/**
 * An image to convert.
 */
public interface Image {

	/**
	 * @return the path of the image relative to its source folder, starting with "/"
	 */
	String getRelativePath();

	InputStream getInputData();

	/**
	 * @return the output format requested for the image (e.g. "VGF")
	 */
	String getOutputFormat();
}
