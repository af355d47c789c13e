package com.bravetor.microui.util;

import com.bravetor.microui.AllTestClasses;

import ej.microui.MicroUI;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.Assert;

/**
 * Display helpers shared by the test classes.
 */
public class DisplayUtil {

	private static final int WHITE = 0xFFFFFF;
	private static final int OPAQUE = 0xFF000000;
	private static final int CHANNEL = 0xFF;

	private static final int HCENTER = 1;
	private static final int VCENTER = 2;
	private static final int RIGHT = 8;
	private static final int BOTTOM = 32;

	private DisplayUtil() {
	}

	/**
	 * Starts MicroUI, unless all the test classes run inside one start (see
	 * {@link AllTestClasses#runAllTests()}).
	 */
	public static void start() {
		if (!AllTestClasses.runAllTests()) {
			MicroUI.start();
		}
	}

	/**
	 * Stops MicroUI, unless all the test classes run inside one start.
	 */
	public static void stop() {
		if (!AllTestClasses.runAllTests()) {
			MicroUI.stop();
		}
	}

	/**
	 * Fills the clip with white. The color of the graphics context becomes white.
	 *
	 * @param gc
	 *            the graphics context.
	 */
	public static void clean(GraphicsContext gc) {
		gc.setColor(WHITE);
		Painter.fillRectangle(gc, gc.getClipX(), gc.getClipY(), gc.getClipWidth(), gc.getClipHeight());
	}

	/**
	 * Creates an image of four colored quadrants: red top left, green (0x008000) top right, blue
	 * bottom left and yellow bottom right.
	 *
	 * @param width
	 *            the width.
	 * @param height
	 *            the height.
	 * @return the image.
	 */
	public static BufferedImage createImage(int width, int height) {
		BufferedImage image = new BufferedImage(width, height);
		GraphicsContext gc = image.getGraphicsContext();
		// w / 2 + 1 wide fills leave no column unpainted when the width is odd
		gc.setColor(0xFF0000);
		Painter.fillRectangle(gc, 0, 0, width / 2 + 1, height / 2 + 1);
		gc.setColor(0x008000);
		Painter.fillRectangle(gc, width / 2, 0, width / 2 + 1, height / 2 + 1);
		gc.setColor(0x0000FF);
		Painter.fillRectangle(gc, 0, height / 2, width / 2 + 1, height / 2 + 1);
		gc.setColor(0xFFFF00);
		Painter.fillRectangle(gc, width / 2, height / 2, width / 2 + 1, height / 2 + 1);
		return image;
	}

	/**
	 * Gets the color the display shows for a color, opaque, as readPixel returns it.
	 *
	 * @param color
	 *            the color.
	 * @return the display color, with an opaque alpha.
	 */
	public static int getDisplayColor(int color) {
		return OPAQUE | Display.getDisplay().getDisplayColor(color);
	}

	/**
	 * Gets the alpha of a color.
	 *
	 * @param color
	 *            the color.
	 * @return the alpha, 0 to 255.
	 */
	public static int getAlpha(int color) {
		return (color >>> 24) & CHANNEL;
	}

	/**
	 * Gets the red of a color.
	 *
	 * @param color
	 *            the color.
	 * @return the red, 0 to 255.
	 */
	public static int getRed(int color) {
		return (color >> 16) & CHANNEL;
	}

	/**
	 * Gets the green of a color.
	 *
	 * @param color
	 *            the color.
	 * @return the green, 0 to 255.
	 */
	public static int getGreen(int color) {
		return (color >> 8) & CHANNEL;
	}

	/**
	 * Gets the blue of a color.
	 *
	 * @param color
	 *            the color.
	 * @return the blue, 0 to 255.
	 */
	public static int getBlue(int color) {
		return color & CHANNEL;
	}

	/**
	 * Gets a color from its channels.
	 *
	 * @param red
	 *            the red, 0 to 255.
	 * @param green
	 *            the green, 0 to 255.
	 * @param blue
	 *            the blue, 0 to 255.
	 * @return the color (0xRRGGBB).
	 */
	public static int getColor(int red, int green, int blue) {
		return ((red & CHANNEL) << 16) | ((green & CHANNEL) << 8) | (blue & CHANNEL);
	}

	/**
	 * Checks that a pixel shows a color, as the display shows it. The alphas are ignored.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param message
	 *            the message of a failure.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param expectedColor
	 *            the color.
	 */
	public static void checkPixel(GraphicsContext gc, String message, int x, int y, int expectedColor) {
		Assert.assertEquals(message + " at " + x + "," + y, Integer.toHexString(getDisplayColor(expectedColor)),
				Integer.toHexString(OPAQUE | gc.readPixel(x, y)));
	}

	/**
	 * Checks that each channel of a pixel lies between those of two colors.
	 *
	 * @param gc
	 *            the graphics context.
	 * @param message
	 *            the message of a failure.
	 * @param x
	 *            the x.
	 * @param y
	 *            the y.
	 * @param color1
	 *            one bound.
	 * @param color2
	 *            the other bound.
	 */
	public static void checkPixelBetween(GraphicsContext gc, String message, int x, int y, int color1, int color2) {
		int pixel = gc.readPixel(x, y);
		int bound1 = getDisplayColor(color1);
		int bound2 = getDisplayColor(color2);
		for (int shift = 0; shift <= 16; shift += 8) {
			int channel = (pixel >> shift) & CHANNEL;
			int channel1 = (bound1 >> shift) & CHANNEL;
			int channel2 = (bound2 >> shift) & CHANNEL;
			Assert.assertTrue(message + " at " + x + "," + y + ": " + Integer.toHexString(pixel) + " not between "
					+ Integer.toHexString(bound1) + " and " + Integer.toHexString(bound2),
					channel >= Math.min(channel1, channel2) && channel <= Math.max(channel1, channel2));
		}
	}

	/**
	 * Gets the x of the top-left corner of an area anchored at x.
	 *
	 * @param x
	 *            the anchor's x.
	 * @param width
	 *            the area's width.
	 * @param anchor
	 *            the anchor: HCENTER (1), LEFT (4) or RIGHT (8, x is then the area's last column), or'ed
	 *            with a vertical one.
	 * @return the x of the top-left corner.
	 */
	public static int computeXLeftTopCorner(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - width / 2;
		} else if ((anchor & RIGHT) != 0) {
			return x - width + 1;
		}
		return x;
	}

	/**
	 * Gets the y of the top-left corner of an area anchored at y.
	 *
	 * @param y
	 *            the anchor's y.
	 * @param height
	 *            the area's height.
	 * @param anchor
	 *            the anchor: VCENTER (2), TOP (16) or BOTTOM (32, y is then the area's last row), or'ed
	 *            with a horizontal one.
	 * @return the y of the top-left corner.
	 */
	public static int computeYLeftTopCorner(int y, int height, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - height / 2;
		} else if ((anchor & BOTTOM) != 0) {
			return y - height + 1;
		}
		return y;
	}

	/**
	 * Checks that a drawing respects the clip. The drawing is done at (0,0) of the display's graphics
	 * context, once without clip, then once for each of several clips that cut it: inside each clip
	 * the pixels must be those of the drawing without clip, outside they must stay white.
	 *
	 * @param drawAt00
	 *            draws at (0,0) of the display's graphics context.
	 */
	public static void testClip(Runnable drawAt00) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		int width = gc.getWidth();
		int height = gc.getHeight();
		// the drawing is done in the middle of the display, so that it can reach negative
		// coordinates
		int originX = width / 2;
		int originY = height / 2;
		try {
			int[] reference = draw(gc, drawAt00, originX, originY, 0, 0, width, height);
			int background = OPAQUE | WHITE;
			int left = width;
			int top = height;
			int right = -1;
			int bottom = -1;
			for (int i = 0; i < reference.length; i++) {
				if (reference[i] != background) {
					left = Math.min(left, i % width);
					right = Math.max(right, i % width);
					top = Math.min(top, i / width);
					bottom = Math.max(bottom, i / width);
				}
			}
			Assert.assertTrue("nothing drawn", right >= 0);
			int w = right - left + 1;
			int h = bottom - top + 1;
			// the four halves of the drawing, and the drawing less its border
			int[][] clips = { { left, top, w / 2, h }, { left + w / 2, top, w - w / 2, h }, { left, top, w, h / 2 },
					{ left, top + h / 2, w, h - h / 2 }, { left + 1, top + 1, w - 2, h - 2 } };
			for (int[] clip : clips) {
				int[] pixels = draw(gc, drawAt00, originX, originY, clip[0], clip[1], clip[2], clip[3]);
				for (int i = 0; i < pixels.length; i++) {
					int x = i % width;
					int y = i / width;
					boolean inside = x >= clip[0] && x < clip[0] + clip[2] && y >= clip[1] && y < clip[1] + clip[3];
					int expected = inside ? reference[i] : background;
					if (pixels[i] != expected) {
						Assert.fail("clip " + clip[0] + "," + clip[1] + " " + clip[2] + "x" + clip[3] + ": pixel at "
								+ (x - originX) + "," + (y - originY) + (inside ? " inside" : " outside") + " is "
								+ Integer.toHexString(pixels[i]) + " instead of " + Integer.toHexString(expected));
					}
				}
			}
		} finally {
			gc.reset();
			display.flush();
		}
	}

	/**
	 * Cleans the display, draws with the given clip (in display coordinates), and reads the whole
	 * display.
	 */
	private static int[] draw(GraphicsContext gc, Runnable drawAt00, int originX, int originY, int clipX, int clipY,
			int clipWidth, int clipHeight) {
		gc.reset();
		clean(gc);
		gc.setColor(0);
		gc.setTranslation(originX, originY);
		gc.setClip(clipX - originX, clipY - originY, clipWidth, clipHeight);
		drawAt00.run();
		gc.reset();
		int[] pixels = new int[gc.getWidth() * gc.getHeight()];
		gc.readPixels(pixels, 0, gc.getWidth(), 0, 0, gc.getWidth(), gc.getHeight());
		return pixels;
	}
}
