/*
 * Stand-in for the platform's graphics context (ej.microui.display.GraphicsContext), part of the
 * device's renderer, which is not rebuilt here. Called members only: it holds the drawing state
 * (translation, clip, colours) over a java.awt.image.BufferedImage, reads its pixels, and hands
 * the drawing on to Java2D (see Painter).
 */
package ej.microui.display;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Draws on the display or on an image.
 */
public class GraphicsContext {

	private static final int FULL_PERCENT = 100;

	final java.awt.image.BufferedImage target;
	private int translateX;
	private int translateY;
	private int clipX;
	private int clipY;
	private int clipWidth;
	private int clipHeight;
	private int color;
	private int backgroundColor;
	private boolean hasBackgroundColor;

	GraphicsContext(java.awt.image.BufferedImage target) {
		this.target = target;
		reset();
	}

	/**
	 * Converts an opacity percentage to an alpha level.
	 *
	 * @param percent
	 *            the opacity, 0 to 100.
	 * @return the alpha, 0 to 255.
	 */
	public static int getAlpha(int percent) {
		return 0xFF * percent / FULL_PERCENT;
	}

	/**
	 * Gets the width of the drawing area.
	 *
	 * @return the width.
	 */
	public int getWidth() {
		return this.target.getWidth();
	}

	/**
	 * Gets the height of the drawing area.
	 *
	 * @return the height.
	 */
	public int getHeight() {
		return this.target.getHeight();
	}

	/**
	 * Resets the translation, the clip and the colours.
	 */
	public void reset() {
		resetTranslation();
		resetClip();
		this.color = 0;
		removeBackgroundColor();
	}

	/**
	 * Moves the origin.
	 *
	 * @param x
	 *            the horizontal move.
	 * @param y
	 *            the vertical move.
	 */
	public void translate(int x, int y) {
		this.translateX += x;
		this.translateY += y;
	}

	/**
	 * Sets the origin.
	 *
	 * @param x
	 *            the origin's x in the drawing area.
	 * @param y
	 *            the origin's y in the drawing area.
	 */
	public void setTranslation(int x, int y) {
		this.translateX = x;
		this.translateY = y;
	}

	/**
	 * Puts the origin back at the top-left corner.
	 */
	public void resetTranslation() {
		setTranslation(0, 0);
	}

	/**
	 * Sets the clip, within the drawing area.
	 *
	 * @param x
	 *            the clip's x.
	 * @param y
	 *            the clip's y.
	 * @param width
	 *            the clip's width.
	 * @param height
	 *            the clip's height.
	 */
	public void setClip(int x, int y, int width, int height) {
		int left = Math.max(0, x + this.translateX);
		int top = Math.max(0, y + this.translateY);
		int right = Math.min(getWidth(), x + this.translateX + width);
		int bottom = Math.min(getHeight(), y + this.translateY + height);
		this.clipX = left;
		this.clipY = top;
		this.clipWidth = Math.max(0, right - left);
		this.clipHeight = Math.max(0, bottom - top);
	}

	/**
	 * Sets the clip to the whole drawing area.
	 */
	public void resetClip() {
		this.clipX = 0;
		this.clipY = 0;
		this.clipWidth = getWidth();
		this.clipHeight = getHeight();
	}

	/**
	 * Gets the clip's x.
	 *
	 * @return the clip's x.
	 */
	public int getClipX() {
		return this.clipX - this.translateX;
	}

	/**
	 * Gets the clip's y.
	 *
	 * @return the clip's y.
	 */
	public int getClipY() {
		return this.clipY - this.translateY;
	}

	/**
	 * Gets the clip's width.
	 *
	 * @return the clip's width.
	 */
	public int getClipWidth() {
		return this.clipWidth;
	}

	/**
	 * Gets the clip's height.
	 *
	 * @return the clip's height.
	 */
	public int getClipHeight() {
		return this.clipHeight;
	}

	/**
	 * Sets the drawing colour.
	 *
	 * @param rgb
	 *            the colour (0xRRGGBB; the alpha byte is ignored).
	 */
	public void setColor(int rgb) {
		this.color = rgb & 0xFFFFFF;
	}

	/**
	 * Gets the drawing colour.
	 *
	 * @return the colour (0xRRGGBB).
	 */
	public int getColor() {
		return this.color;
	}

	/**
	 * Sets the background colour.
	 *
	 * @param rgb
	 *            the colour (0xRRGGBB).
	 */
	public void setBackgroundColor(int rgb) {
		this.backgroundColor = rgb & 0xFFFFFF;
		this.hasBackgroundColor = true;
	}

	/**
	 * Gets the background colour.
	 *
	 * @return the colour (0xRRGGBB).
	 */
	public int getBackgroundColor() {
		return this.backgroundColor;
	}

	/**
	 * Tells whether a background colour is set.
	 *
	 * @return true when set.
	 */
	public boolean hasBackgroundColor() {
		return this.hasBackgroundColor;
	}

	/**
	 * Removes the background colour.
	 */
	public void removeBackgroundColor() {
		this.hasBackgroundColor = false;
	}

	/**
	 * Reads a pixel.
	 *
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @return the pixel (0xAARRGGBB).
	 * @throws IllegalArgumentException
	 *             when the pixel is out of the drawing area.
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
		Image.readPixels(this.target, argb, offset, scanLength, x + this.translateX, y + this.translateY, width, height);
	}

	/**
	 * Gets the context that native code uses to reach this graphics context.
	 *
	 * @return an empty context: this stand-in has no native side.
	 */
	public byte[] getSNIContext() {
		return new byte[0];
	}

	/**
	 * Creates a Java2D graphics on the drawing area, with this context's translation, clip and
	 * colour. The caller disposes of it. (This stand-in's bridge to its ej.drawing stand-ins.)
	 *
	 * @return the graphics.
	 */
	public Graphics2D createGraphics() {
		Graphics2D g = this.target.createGraphics();
		g.setClip(this.clipX, this.clipY, this.clipWidth, this.clipHeight);
		g.translate(this.translateX, this.translateY);
		g.setColor(new Color(this.color));
		return g;
	}
}
