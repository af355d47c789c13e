/*
 * Verifies TransformPainter.drawFlippedImage for all eight Flip values by reading corner pixels
 * back from the display's graphics context after drawing a shared 20x30 buffered image built in
 * pre. testFlip01 draws the flips side by side along row Y and checks where each source corner
 * lands. testFlip02 repeats the corner mapping at each screen edge with the result fully inside,
 * half outside and fully outside, and expects the background color wherever the image is clipped.
 * Callers precompute the expected colors and pass them in top-left, top-right, bottom-left,
 * bottom-right order.
 */
package com.bravetor.microui.test.transform;

import com.bravetor.microui.test.util.DisplayUtil;

import ej.drawing.TransformPainter;
import ej.microui.MicroUI;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class Flip {

	/**
	 * checkFlip02 samples this many pixels inside each corner; for a 20-wide result at x = 0 it
	 * reads columns 1 and 18 rather than 0 and 19.
	 */
	private static final int TOLERANCE_OFFSET = 1;
	/**
	 * Row used for every draw and read in testFlip01.
	 */
	private static final int Y = 0;

	private static Display display;
	private static GraphicsContext gc;
	private static BufferedImage bufferedImage;

	@BeforeClass
	public static void pre() {
		MicroUI.start();
		display = Display.getDisplay();
		gc = display.getGraphicsContext();

		// 20 wide by 30 high, so a quarter-turn flip produces a 30-wide by 20-high result, which
		// changes the destination size used by the checks.
		bufferedImage = DisplayUtil.createImage(20, 30);
	}

	@AfterClass
	public static void post() {
		bufferedImage.close();
		MicroUI.stop();
	}

	@Test
	public static void testFlip01() {
		DisplayUtil.clean(gc);
		int x = 0;
		// The mirror flag is false for the plain rotations and true for the mirror variants; it
		// decides which switch in checkFlip01 handles the action.
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_NONE, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_90, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_180, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_270, false);

		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR, true);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR_90, true);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR_180, true);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR_270, true);

		// All corner reads happen in checkFlip01 before this flush.
		display.flush();
	}

	private static int drawAndCheckFlip01(GraphicsContext gc, Image image, int x, TransformPainter.Flip action,
			boolean mirror) {
		TransformPainter.drawFlippedImage(gc, image, x, Y, action);

		checkFlip01(gc, image, x, action, mirror);
		// The next x adds the larger side plus one pixel so rotated and unrotated results never
		// overlap: max(20, 30) + 1 = 31, giving x = 0, 31, 62, …, 217 for the eight draws.
		return x + Math.max(image.getWidth(), image.getHeight()) + 1;
	}

	private static void checkFlip01(GraphicsContext gc, Image image, int x, TransformPainter.Flip action,
			boolean mirror) {
		// retrieve the image corners color
		int width = image.getWidth();
		int height = image.getHeight();
		int itl = DisplayUtil.getDisplayColor(image.readPixel(0, 0));
		int itr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, 0));
		int ibl = DisplayUtil.getDisplayColor(image.readPixel(0, height - 1));
		int ibr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, height - 1));

		// retrieve the rendered image corners color
		int wgtl = gc.readPixel(x, Y);
		// These reads assume the result keeps the source's width-by-height shape, as in the 0 and
		// 180 cases.
		int wgtr = gc.readPixel(x + width - 1, Y);
		int wgbl = gc.readPixel(x, Y + height - 1);
		int wgbr = gc.readPixel(x + width - 1, Y + height - 1);

		// the other way (hg: height, width instead of width, height)
		int hgtl = gc.readPixel(x, Y);
		// These reads assume the swapped shape, as in the 90 and 270 cases: for the 20x30 image
		// the result spans 30 columns and 20 rows.
		int hgtr = gc.readPixel(x + height - 1, Y);
		int hgbl = gc.readPixel(x, Y + width - 1);
		int hgbr = gc.readPixel(x + height - 1, Y + width - 1);

		// If the mirror flag does not match the action, the default branch runs and nothing is
		// asserted.
		if (!mirror) {
			switch (action) {
			case FLIP_NONE:
				Assert.assertEquals("top left", itl, wgtl);
				Assert.assertEquals("top right", itr, wgtr);
				Assert.assertEquals("bottom left", ibl, wgbl);
				Assert.assertEquals("bottom right", ibr, wgbr);
				break;
			// The expected mapping sends source top-left to the result's bottom-left and source
			// top-right to its top-left, a quarter turn counter-clockwise.
			case FLIP_90:
				Assert.assertEquals("top left", itl, hgbl);
				Assert.assertEquals("top right", itr, hgtl);
				Assert.assertEquals("bottom left", ibl, hgbr);
				Assert.assertEquals("bottom right", ibr, hgtr);
				break;
			// Both diagonals swap: top-left lands at bottom-right and top-right at bottom-left.
			case FLIP_180:
				Assert.assertEquals("top left", itl, wgbr);
				Assert.assertEquals("top right", itr, wgbl);
				Assert.assertEquals("bottom left", ibl, wgtr);
				Assert.assertEquals("bottom right", ibr, wgtl);
				break;
			// The opposite quarter turn: source top-left lands at the result's top-right.
			case FLIP_270:
				Assert.assertEquals("top left", itl, hgtr);
				Assert.assertEquals("top right", itr, hgbr);
				Assert.assertEquals("bottom left", ibl, hgtl);
				Assert.assertEquals("bottom right", ibr, hgbl);
				break;
			default:
				break;
			}
		} else {
			switch (action) {
			// Left and right columns swap and the rows stay in place.
			case FLIP_MIRROR:
				Assert.assertEquals("top left", itl, wgtr);
				Assert.assertEquals("top right", itr, wgtl);
				Assert.assertEquals("bottom left", ibl, wgbr);
				Assert.assertEquals("bottom right", ibr, wgbl);
				break;
			// Top-left and bottom-right stay put while top-right and bottom-left swap, a transpose
			// across the main diagonal.
			case FLIP_MIRROR_90:
				Assert.assertEquals("top left", itl, hgtl);
				Assert.assertEquals("top right", itr, hgbl);
				Assert.assertEquals("bottom left", ibl, hgtr);
				Assert.assertEquals("bottom right", ibr, hgbr);
				break;
			// Top and bottom rows swap and the columns stay in place.
			case FLIP_MIRROR_180:
				Assert.assertEquals("top left", itl, wgbl);
				Assert.assertEquals("top right", itr, wgbr);
				Assert.assertEquals("bottom left", ibl, wgtl);
				Assert.assertEquals("bottom right", ibr, wgtr);
				break;
			// Top-left and bottom-right swap while top-right and bottom-left stay put, a transpose
			// across the other diagonal.
			case FLIP_MIRROR_270:
				Assert.assertEquals("top left", itl, hgbr);
				Assert.assertEquals("top right", itr, hgtr);
				Assert.assertEquals("bottom left", ibl, hgbl);
				Assert.assertEquals("bottom right", ibr, hgtl);
				break;
			default:
				break;
			}
		}
	}

	@Test
	public static void testFlip02() {
		DisplayUtil.clean(gc);
		// Sampled right after clean and before any draw; it becomes the expected value for every
		// clipped or uncovered sample.
		int background = gc.readPixel(0, 0);

		// retrieve the image corners color

		int itl = DisplayUtil.getDisplayColor(bufferedImage.readPixel(0, 0));
		int itr = DisplayUtil.getDisplayColor(bufferedImage.readPixel(bufferedImage.getWidth() - 1, 0));
		int ibl = DisplayUtil.getDisplayColor(bufferedImage.readPixel(0, bufferedImage.getHeight() - 1));
		int ibr = DisplayUtil.getDisplayColor(
				bufferedImage.readPixel(bufferedImage.getWidth() - 1, bufferedImage.getHeight() - 1));

		// The four color arguments are the colors expected at the result's top-left, top-right,
		// bottom-left and bottom-right; for FLIP_180 the result's top-left should hold the
		// source's bottom-right color, so ibr comes first.
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_NONE, false, itl, itr, ibl, ibr, background);
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_180, false, ibr, ibl, itr, itl, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR, true, itr, itl, ibr, ibl, background);
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR_180, true, ibl, ibr, itl, itr,
				background);

		// These orders match checkFlip01's mapping: after FLIP_90 the result's top-left holds the
		// source's top-right color.
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_90, false, itr, ibr, itl, ibl, background);
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_270, false, ibl, itl, ibr, itr, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR_90, true, itl, ibl, itr, ibr,
				background);
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR_270, true, ibr, itr, ibl, itl,
				background);
		Display.getDisplay().flush();
	}

	private static void checkFlip02(Display display, GraphicsContext gc, Image image, TransformPainter.Flip action,
			boolean mirror, int expectedTL, int expectedTR, int expectedBL, int expectedBR, int background) {
		int destWidth;
		int destHeight;
		// The 0 and 180 flips and their mirrors keep the 20x30 size, and the other four swap it to
		// 30x20.
		if ((action == TransformPainter.Flip.FLIP_NONE) || (action == TransformPainter.Flip.FLIP_180)
				|| (action == TransformPainter.Flip.FLIP_MIRROR) || (action == TransformPainter.Flip.FLIP_MIRROR_180)) {
			destWidth = image.getWidth();
			destHeight = image.getHeight();
		} else {
			destWidth = image.getHeight();
			destHeight = image.getWidth();
		}

		// Both the left and top checks draw from (0,0), so the context is cleaned between the
		// left/right pair and the top/bottom pair to keep earlier draws from leaking into later
		// samples.
		DisplayUtil.clean(gc);
		checkLeftFlip02(display, gc, image, mirror, expectedTL, expectedTR, expectedBL, expectedBR, destWidth,
				destHeight, action, background);
		checkRightFlip02(display, gc, image, mirror, expectedTL, expectedTR, expectedBL, expectedBR, destWidth,
				destHeight, action, background);
		DisplayUtil.clean(gc);
		checkTopFlip02(display, gc, image, mirror, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight,
				action, background);
		checkBottomFlip02(display, gc, image, mirror, expectedTL, expectedTR, expectedBL, expectedBR, destWidth,
				destHeight, action, background);
	}

	private static void checkLeftFlip02(Display display, GraphicsContext gc, Image image, boolean mirror, int expectedTL,
			int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight, TransformPainter.Flip flip,
			int background) {

		int x0 = 0;
		int y0 = 0;
		// 1
		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		// half out left
		y0 += destHeight + 1;
		// With destWidth 20 the image starts at x = -10, so the left sample at x0 + 1 falls in its
		// right half and should carry the top-right color, while the right sample at x0 + 18 lies
		// beyond the image and must read background.
		TransformPainter.drawFlippedImage(gc, image, x0 - (destWidth / 2), y0, flip);
		checkFlip02(gc, x0, y0, expectedTR, background, expectedBR, background, destWidth, destHeight, background);

		// totally out left
		y0 += destHeight + 1;
		TransformPainter.drawFlippedImage(gc, image, x0 - destWidth, y0, flip);
		// The image ends just left of column 0, so all four samples must read background.
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkRightFlip02(Display display, GraphicsContext gc, Image image, boolean mirror,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight,
			TransformPainter.Flip flip, int background) {
		// Puts the result's right edge on the display's last column.
		int x0 = display.getWidth() - destWidth;
		int y0 = 0;
		// 1
		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		// half out right
		y0 += destHeight + 1;
		TransformPainter.drawFlippedImage(gc, image, x0 + (destWidth / 2), y0, flip);
		// Shifted right by half the width: the left samples at x0 + 1 come before the image and
		// read background, and the right samples at x0 + destWidth - 2 land in the image's left
		// half, so they should carry the top-left and bottom-left colors.
		checkFlip02(gc, x0, y0, background, expectedTL, background, expectedBL, destWidth, destHeight, background);

		// totally out on right
		y0 += destHeight + 1;
		TransformPainter.drawFlippedImage(gc, image, x0 + destWidth, y0, flip);
		// x0 + destWidth equals the display width, so the whole image is off-screen.
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkTopFlip02(Display display, GraphicsContext gc, Image image, boolean mirror, int expectedTL,
			int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight, TransformPainter.Flip flip,
			int background) {
		int x0 = 0;
		int y0 = 0;
		// 1

		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		// half out top
		x0 += destWidth + 1;
		TransformPainter.drawFlippedImage(gc, image, x0, y0 - (destHeight / 2), flip);
		// The upper half is clipped above row 0, so the top samples fall in the image's lower half
		// and the bottom samples lie below the image on background.
		checkFlip02(gc, x0, y0, expectedBL, expectedBR, background, background, destWidth, destHeight, background);

		// totally out top
		x0 += destWidth + 1;
		TransformPainter.drawFlippedImage(gc, image, x0, y0 - destHeight, flip);
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkBottomFlip02(Display display, GraphicsContext gc, Image image, boolean mirror,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight,
			TransformPainter.Flip flip, int background) {
		int x0 = 0;
		// Puts the result's bottom edge on the display's last row.
		int y0 = display.getHeight() - destHeight;
		// 1
		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		// half out bottom
		x0 += destWidth + 1;
		TransformPainter.drawFlippedImage(gc, image, x0, y0 + (destHeight / 2), flip);
		// The lower half is pushed past the bottom edge, so the top samples lie above the image on
		// background and the bottom samples fall in its upper half.
		checkFlip02(gc, x0, y0, background, background, expectedTL, expectedTR, destWidth, destHeight, background);

		// totally out bottom
		x0 += destWidth + 1;
		TransformPainter.drawFlippedImage(gc, image, x0, y0 + destHeight, flip);
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	/**
	 * Reads the four inset corner samples of a destWidth-by-destHeight box at (x, y) and asserts
	 * them in fixed top-left, top-right, bottom-left, bottom-right order.
	 */
	private static void checkFlip02(GraphicsContext gc, int x, int y, int expectedTL, int expectedTR, int expectedBL,
			int expectedBR, int destWidth, int destHeight, int background) {
		int tl = gc.readPixel(x + TOLERANCE_OFFSET, y + TOLERANCE_OFFSET);
		int tr = gc.readPixel(x + destWidth - 1 - TOLERANCE_OFFSET, y + TOLERANCE_OFFSET);
		int bl = gc.readPixel(x + TOLERANCE_OFFSET, y + destHeight - 1 - TOLERANCE_OFFSET);
		int br = gc.readPixel(x + destWidth - 1 - TOLERANCE_OFFSET, y + destHeight - 1 - TOLERANCE_OFFSET);
		Assert.assertEquals("top left", expectedTL, tl);
		Assert.assertEquals("top right", expectedTR, tr);
		Assert.assertEquals("bottom left", expectedBL, bl);
		Assert.assertEquals("bottom right", expectedBR, br);
	}

	@Test
	public static void testFlushBoundsAndClip() {
		// Each of the eight flips runs through the bound and clip check separately.
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_NONE);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_90);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_180);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_270);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR_90);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR_180);
		testFlushBoundsAndClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR_270);
	}

	/**
	 * The parameters are final so the anonymous Runnable can capture them; it draws the flipped
	 * image at the origin.
	 */
	private static void testFlushBoundsAndClip(final BufferedImage image, final TransformPainter.Flip action) {
		DisplayUtil.testFlushBoundsAndClip(new Runnable() {
			@Override
			public void run() {
				TransformPainter.drawFlippedImage(gc, image, 0, 0, action);
			}

		});
	}

}
