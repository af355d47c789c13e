/*
 * Stand-in for the platform's display (ej.microui.display.Display), a device that is not rebuilt
 * here. Called members only: a 480x272 frame buffer of 24-bit colours held in a headless
 * java.awt.image.BufferedImage, drawn by Java2D through its GraphicsContext, made anew at each
 * start of the library. Flushing has nothing to send it to, so it returns at once; with the
 * test-suite support (com.bravetor.microui.testsuite.support) it keeps the flushed frame, so that
 * the bounds of what is drawn since can be told.
 */
package ej.microui.display;

import ej.bon.Constants;
import ej.microui.MicroUI;
import ej.microui.MicroUIException;

/**
 * The display of the device.
 */
public class Display {

	private static final int WIDTH = 480;
	private static final int HEIGHT = 272;
	private static final int MAX_LEVEL = 100;

	private static Display display;
	private static int displayStart;

	private final GraphicsContext graphicsContext;
	// the frame as last flushed (at first the blank display), when the test-suite support tracks
	// what is drawn since
	private int[] flushed;
	private int contrast = MAX_LEVEL / 2;
	private int backlight = MAX_LEVEL;

	private Display() {
		this.graphicsContext = new GraphicsContext(
				new java.awt.image.BufferedImage(WIDTH, HEIGHT, java.awt.image.BufferedImage.TYPE_INT_RGB));
		this.flushed = pixels();
	}

	/**
	 * Gets the display.
	 *
	 * @return the display.
	 * @throws MicroUIException
	 *             when the library is not started.
	 */
	public static synchronized Display getDisplay() {
		int start = MicroUI.getStart();
		if (start == 0) {
			throw new MicroUIException(-1, "MicroUI is not started");
		}
		if (start != displayStart) {
			display = new Display();
			displayStart = start;
		}
		return display;
	}

	/**
	 * Gets the graphics context that draws on the display (always the same one).
	 *
	 * @return the display's graphics context.
	 */
	public GraphicsContext getGraphicsContext() {
		return this.graphicsContext;
	}

	/**
	 * Gets the width.
	 *
	 * @return the width in pixels.
	 */
	public int getWidth() {
		return WIDTH;
	}

	/**
	 * Gets the height.
	 *
	 * @return the height in pixels.
	 */
	public int getHeight() {
		return HEIGHT;
	}

	/**
	 * Shows what was drawn (the frame buffer is the screen here).
	 */
	public void flush() {
		if (Constants.getBoolean(DisplayUtilities.MICROUI_TESTSUITE_SUPPORT)) {
			this.flushed = pixels();
		}
	}

	private int[] pixels() {
		return this.graphicsContext.target.getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH);
	}

	/**
	 * Gets the bounds of what was drawn since the last flush: the pixels that differ from the
	 * flushed frame (with the test-suite support, see DisplayUtilitiesNativesHil).
	 *
	 * @param bounds
	 *            x, y, width and height of the bounds.
	 * @return false when nothing was drawn (then the bounds are left).
	 */
	boolean getNextFlushBounds(int[] bounds) {
		int[] pixels = pixels();
		int left = WIDTH;
		int top = HEIGHT;
		int right = -1;
		int bottom = -1;
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] != this.flushed[i]) {
				int x = i % WIDTH;
				left = Math.min(left, x);
				right = Math.max(right, x);
				top = Math.min(top, i / WIDTH);
				bottom = i / WIDTH;
			}
		}
		if (right == -1) {
			return false;
		}
		bounds[0] = left;
		bounds[1] = top;
		bounds[2] = right - left + 1;
		bounds[3] = bottom - top + 1;
		return true;
	}

	/**
	 * Waits for the end of the current flush.
	 */
	public void waitFlushCompleted() {
	}

	/**
	 * Gets the colour the display shows for a colour.
	 *
	 * @param rgb
	 *            the colour (0xRRGGBB).
	 * @return the displayed colour (0xRRGGBB).
	 */
	public int getDisplayColor(int rgb) {
		return rgb & 0xFFFFFF;
	}

	/**
	 * Gets the number of colours.
	 *
	 * @return 2^24.
	 */
	public int getNumberOfColors() {
		return 1 << getPixelDepth();
	}

	/**
	 * Gets the number of bits per pixel.
	 *
	 * @return 24.
	 */
	public int getPixelDepth() {
		return 24;
	}

	/**
	 * Tells whether the display shows colours.
	 *
	 * @return true.
	 */
	public boolean isColor() {
		return true;
	}

	/**
	 * Tells whether the display is double buffered.
	 *
	 * @return false: drawings go straight to the frame buffer.
	 */
	public boolean isDoubleBuffered() {
		return false;
	}

	/**
	 * Tells whether the display has a backlight.
	 *
	 * @return true.
	 */
	public boolean hasBacklight() {
		return true;
	}

	/**
	 * Gets the contrast.
	 *
	 * @return the contrast, 0 to 100.
	 */
	public int getContrast() {
		return this.contrast;
	}

	/**
	 * Sets the contrast.
	 *
	 * @param contrast
	 *            the contrast, kept within 0 to 100.
	 */
	public void setContrast(int contrast) {
		this.contrast = Math.max(0, Math.min(MAX_LEVEL, contrast));
	}

	/**
	 * Gets the backlight.
	 *
	 * @return the backlight, 0 to 100.
	 */
	public int getBacklight() {
		return this.backlight;
	}

	/**
	 * Sets the backlight.
	 *
	 * @param backlight
	 *            the backlight, kept within 0 to 100.
	 */
	public void setBacklight(int backlight) {
		this.backlight = Math.max(0, Math.min(MAX_LEVEL, backlight));
	}
}
