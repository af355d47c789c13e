/*
 * Stand-in for the platform's decoded image (ej.microui.display.ResourceImage), part of the
 * device's renderer, which is not rebuilt here. Called members only: the resource is read with
 * ImageIO (see Image); an output format keeps or drops the alpha (A8 makes a mask). Colours keep
 * their 8 bits per channel whatever the format.
 */
package ej.microui.display;

import ej.microui.MicroUIException;

/**
 * An image decoded at run time from a resource.
 */
public class ResourceImage extends Image implements AutoCloseable {

	/**
	 * The formats an image can be decoded to.
	 */
	public enum OutputFormat {
		/** 32 bits, with alpha. */
		ARGB8888,
		/** 24 bits, opaque. */
		RGB888,
		/** 16 bits, opaque. */
		RGB565,
		/** 16 bits, 1 bit of alpha. */
		ARGB1555,
		/** 16 bits, 4 bits of alpha. */
		ARGB4444,
		/** Alpha only. */
		A8
	}

	ResourceImage(java.awt.image.BufferedImage pixels, boolean mask) {
		super(pixels, mask);
	}

	/**
	 * Loads an image of the application's resources.
	 *
	 * @param name
	 *            the resource path.
	 * @return the image.
	 * @throws MicroUIException
	 *             when the resource cannot be read.
	 */
	public static ResourceImage loadImage(String name) {
		Image image = getImage(name);
		return new ResourceImage(image.pixels, image.mask);
	}

	/**
	 * Loads an image of the application's resources in a given format.
	 *
	 * @param name
	 *            the resource path.
	 * @param format
	 *            the format.
	 * @return the image.
	 * @throws MicroUIException
	 *             when the resource cannot be read.
	 */
	public static ResourceImage loadImage(String name, OutputFormat format) {
		boolean mask = format == OutputFormat.A8;
		java.awt.image.BufferedImage pixels = read(name, mask);
		if (format == OutputFormat.RGB888 || format == OutputFormat.RGB565) {
			java.awt.image.BufferedImage opaque = new java.awt.image.BufferedImage(pixels.getWidth(),
					pixels.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < pixels.getHeight(); y++) {
				for (int x = 0; x < pixels.getWidth(); x++) {
					opaque.setRGB(x, y, pixels.getRGB(x, y));
				}
			}
			pixels = opaque;
		}
		return new ResourceImage(pixels, mask);
	}

	/**
	 * Tells whether an image of the application's resources can be loaded.
	 *
	 * @param name
	 *            the resource path.
	 * @return true when the resource exists.
	 */
	public static boolean canLoadImage(String name) {
		return Image.class.getResource(name) != null;
	}

	/**
	 * Frees the image.
	 */
	@Override
	public void close() {
		// the Java heap frees the pixels
	}
}
