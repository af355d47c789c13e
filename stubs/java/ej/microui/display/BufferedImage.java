/*
 * Stand-in for the platform's mutable image (ej.microui.display.BufferedImage), part of the
 * device's renderer, which is not rebuilt here. Called members only: an opaque image with its own
 * graphics context, freed by close.
 */
package ej.microui.display;

/**
 * An image that can be drawn on.
 */
public class BufferedImage extends Image implements AutoCloseable {

	private final GraphicsContext graphicsContext;

	/**
	 * Creates an image, black.
	 *
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 */
	public BufferedImage(int width, int height) {
		super(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), false);
		this.graphicsContext = new GraphicsContext(this.pixels);
	}

	/**
	 * Gets the graphics context that draws on the image (always the same one).
	 *
	 * @return the graphics context.
	 */
	public GraphicsContext getGraphicsContext() {
		return this.graphicsContext;
	}

	/**
	 * Frees the image.
	 */
	@Override
	public void close() {
		// the Java heap frees the pixels
	}
}
