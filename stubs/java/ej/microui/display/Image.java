/*
 * Stand-in for the platform's image (ej.microui.display.Image), part of the device's renderer,
 * which is not rebuilt here. Called members only: the pixels are held in a
 * java.awt.image.BufferedImage, and images are read from the class path with ImageIO. An image
 * whose name ends with an alpha-only format (_A1, _A2, _A4, _A8, _A8RLE) is a mask: only its alpha
 * is kept, and it is drawn in the graphics context's colour. The PNG files of the class path stand
 * for the images the build converts (canGetImage); files of other formats (such as GIF) are left to
 * the run-time decoder (ResourceImage.loadImage).
 */
package ej.microui.display;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import ej.microui.MicroUIException;

/**
 * An image.
 */
public class Image {

	/** Error code of a resource that cannot be read. */
	static final int RESOURCE_ERROR = -1;

	private static final String[] MASK_SUFFIXES = { "_A1.png", "_A2.png", "_A4.png", "_A8.png", "_A8RLE.png" };

	java.awt.image.BufferedImage pixels;
	final boolean mask;

	Image(java.awt.image.BufferedImage pixels, boolean mask) {
		this.pixels = pixels;
		this.mask = mask;
	}

	/**
	 * Gets an image of the application's resources.
	 *
	 * @param name
	 *            the resource path.
	 * @return the image.
	 * @throws MicroUIException
	 *             when the resource cannot be read.
	 */
	public static Image getImage(String name) {
		boolean mask = false;
		for (String suffix : MASK_SUFFIXES) {
			mask |= name.toUpperCase().endsWith(suffix.toUpperCase());
		}
		return new Image(read(name, mask), mask);
	}

	/**
	 * Tells whether an image of the application's resources can be got.
	 *
	 * @param name
	 *            the resource path.
	 * @return true when the resource exists and is a PNG file, as the build's converted images are
	 *         here; other image files are decoded at run time only (see ResourceImage).
	 */
	public static boolean canGetImage(String name) {
		return name.endsWith(".png") && Image.class.getResource(name) != null;
	}

	static java.awt.image.BufferedImage read(String name, boolean mask) {
		try (InputStream in = Image.class.getResourceAsStream(name)) {
			java.awt.image.BufferedImage read = in == null ? null : ImageIO.read(in);
			if (read == null) {
				throw new MicroUIException(RESOURCE_ERROR, "cannot read image " + name);
			}
			java.awt.image.BufferedImage argb = new java.awt.image.BufferedImage(read.getWidth(), read.getHeight(),
					java.awt.image.BufferedImage.TYPE_INT_ARGB);
			for (int y = 0; y < read.getHeight(); y++) {
				for (int x = 0; x < read.getWidth(); x++) {
					int pixel = read.getRGB(x, y);
					// a mask keeps only the alpha: it is drawn in the graphics context's colour
					argb.setRGB(x, y, mask ? pixel & 0xFF000000 : pixel);
				}
			}
			return argb;
		} catch (IOException e) {
			throw new MicroUIException(RESOURCE_ERROR, "cannot read image " + name + ": " + e);
		}
	}

	/**
	 * Gets the width.
	 *
	 * @return the width.
	 */
	public int getWidth() {
		return this.pixels.getWidth();
	}

	/**
	 * Gets the height.
	 *
	 * @return the height.
	 */
	public int getHeight() {
		return this.pixels.getHeight();
	}

	/**
	 * Tells whether some pixels are not opaque.
	 *
	 * @return true when a pixel's alpha is below 255.
	 */
	public boolean isTransparent() {
		if (this.pixels.getType() == java.awt.image.BufferedImage.TYPE_INT_RGB) {
			return false;
		}
		for (int y = 0; y < getHeight(); y++) {
			for (int x = 0; x < getWidth(); x++) {
				if (this.pixels.getRGB(x, y) >>> 24 != 0xFF) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Reads a pixel.
	 *
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @return the pixel (0xAARRGGBB).
	 */
	public int readPixel(int x, int y) {
		int[] argb = new int[1];
		readPixels(argb, 0, 1, x, y, 1, 1);
		return argb[0];
	}

	/**
	 * Reads an area of pixels.
	 *
	 * @param argb
	 *            the array that receives the pixels (0xAARRGGBB).
	 * @param offset
	 *            the index of the first pixel in the array.
	 * @param scanLength
	 *            the array distance between two rows.
	 * @param x
	 *            the area's x.
	 * @param y
	 *            the area's y.
	 * @param width
	 *            the area's width.
	 * @param height
	 *            the area's height.
	 */
	public void readPixels(int[] argb, int offset, int scanLength, int x, int y, int width, int height) {
		readPixels(this.pixels, argb, offset, scanLength, x, y, width, height);
	}

	static void readPixels(java.awt.image.BufferedImage source, int[] argb, int offset, int scanLength, int x, int y,
			int width, int height) {
		int length = argb.length;
		if (scanLength < width) {
			throw new IllegalArgumentException("scan length " + scanLength + " < width " + width);
		}
		if (offset < 0 || width < 0 || height < 0 || offset + (height - 1) * scanLength + width > length) {
			throw new ArrayIndexOutOfBoundsException("area does not fit in the array");
		}
		if (x < 0 || y < 0 || x + width > source.getWidth() || y + height > source.getHeight()) {
			throw new IllegalArgumentException("area out of bounds");
		}
		for (int row = 0; row < height; row++) {
			source.getRGB(x, y + row, width, 1, argb, offset + row * scanLength, scanLength);
		}
	}

	/**
	 * Gets the pixels to draw with a graphics context: a mask is filled with the context's colour.
	 * (This stand-in's bridge to its ej.drawing stand-ins.)
	 *
	 * @param gc
	 *            the graphics context.
	 * @return the pixels.
	 */
	public java.awt.image.BufferedImage pixelsFor(GraphicsContext gc) {
		if (!this.mask) {
			return this.pixels;
		}
		java.awt.image.BufferedImage colored = new java.awt.image.BufferedImage(getWidth(), getHeight(),
				java.awt.image.BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < getHeight(); y++) {
			for (int x = 0; x < getWidth(); x++) {
				colored.setRGB(x, y, (this.pixels.getRGB(x, y) & 0xFF000000) | gc.getColor());
			}
		}
		return colored;
	}
}
