/*
 * Checks drawFlippedImage for all eight flip actions on a 20x30 buffered image. testFlip01 draws
 * the actions side by side in one row and compares the drawn area's four corners with the image
 * corners mapped by each action. testFlip02 draws each action flush with each display edge, then
 * half off-screen, then fully off-screen, and compares corners sampled one pixel inside the
 * expected area with mapped corner colors or the background color. testClip passes each action to
 * DisplayUtil.testClip. All tests share the display, graphics context and image set up in pre and
 * released in post.
 */
package com.bravetor.microui.test.gpu.transform;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.TransformPainter;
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
	 * Inset applied in checkFlip02 so corners are sampled one pixel inside the destination
	 * rectangle; a 20-wide drawing at x = 0 is read at columns 1 and 18.
	 */
	private static final int TOLERANCE_OFFSET = 1;
	/**
	 * Row at which testFlip01 draws every flip.
	 */
	private static final int Y = 0;

	private static Display display;
	private static GraphicsContext gc;
	private static BufferedImage bufferedImage;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();
		display = Display.getDisplay();
		gc = display.getGraphicsContext();
		// Width and height differ, so quarter-turn actions produce a 30x20 area that can be told
		// apart from the unrotated 20x30 one.
		bufferedImage = DisplayUtil.createImage(20, 30);
	}

	@AfterClass
	public static void post() {
		bufferedImage.close();
		DisplayUtil.stop();
	}

	@Test
	public static void testFlip01() {
		DisplayUtil.clean(gc);

		int x = 0;
		// Each call draws, checks, and returns the x for the next drawing in the same row.
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_NONE, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_90, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_180, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_270, false);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR, true);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR_90, true);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR_180, true);
		x = drawAndCheckFlip01(gc, bufferedImage, x, TransformPainter.Flip.FLIP_MIRROR_270, true);
		display.flush();
	}

	private static int drawAndCheckFlip01(final GraphicsContext gc, final Image image, int x,
			final TransformPainter.Flip action, final boolean mirror) {
		TransformPainter.drawFlippedImage(gc, image, x, Y, action);
		checkFlip01(gc, image, x, action, mirror);
		// Steps by the larger side plus one so neither a 20-wide nor a 30-wide drawing overlaps
		// the next: x goes 0, 31, 62 and so on.
		return x + Math.max(image.getWidth(), image.getHeight()) + 1;
	}

	private static void checkFlip01(final GraphicsContext gc, final Image image, final int x,
			final TransformPainter.Flip action, final boolean mirror) {
		final int width = image.getWidth();
		final int height = image.getHeight();

		final int itl = DisplayUtil.getDisplayColor(image.readPixel(0, 0));
		final int itr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, 0));
		final int ibl = DisplayUtil.getDisplayColor(image.readPixel(0, height - 1));
		final int ibr = DisplayUtil.getDisplayColor(image.readPixel(width - 1, height - 1));

		// The w-prefixed reads assume the drawing keeps the image's width x height (20x30); the
		// h-prefixed reads assume the swapped 30x20 area of a quarter turn. Both sets are read,
		// and the switch below uses the one that fits the action.
		final int wgtl = gc.readPixel(x, Y);
		final int wgtr = gc.readPixel(x + width - 1, Y);
		final int wgbl = gc.readPixel(x, Y + height - 1);
		final int wgbr = gc.readPixel(x + width - 1, Y + height - 1);

		final int hgtl = gc.readPixel(x, Y);
		final int hgtr = gc.readPixel(x + height - 1, Y);
		final int hgbl = gc.readPixel(x, Y + width - 1);
		final int hgbr = gc.readPixel(x + height - 1, Y + width - 1);


		// mirror picks the switch; an action from the other group lands in that switch's default
		// and asserts nothing.
		if (!mirror) {
			switch (action) {
			case FLIP_NONE:
				Assert.assertEquals("top left", itl, wgtl);
				Assert.assertEquals("top right", itr, wgtr);
				Assert.assertEquals("bottom left", ibl, wgbl);
				Assert.assertEquals("bottom right", ibr, wgbr);
				break;

			// As asserted here, the image's top edge runs up the drawing's left edge: top-left
			// goes to bottom-left and top-right to top-left.
			case FLIP_90:
				Assert.assertEquals("top left", itl, hgbl);
				Assert.assertEquals("top right", itr, hgtl);
				Assert.assertEquals("bottom left", ibl, hgbr);
				Assert.assertEquals("bottom right", ibr, hgtr);
				break;

			case FLIP_180:
				Assert.assertEquals("top left", itl, wgbr);
				Assert.assertEquals("top right", itr, wgbl);
				Assert.assertEquals("bottom left", ibl, wgtr);
				Assert.assertEquals("bottom right", ibr, wgtl);
				break;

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
			// Left and right swap inside the same 20x30 area, while top and bottom stay put.
			case FLIP_MIRROR:
				Assert.assertEquals("top left", itl, wgtr);
				Assert.assertEquals("top right", itr, wgtl);
				Assert.assertEquals("bottom left", ibl, wgbr);
				Assert.assertEquals("bottom right", ibr, wgbl);
				break;

			// Top-left stays at top-left and top-right moves to bottom-left, a transpose across
			// the main diagonal.
			case FLIP_MIRROR_90:
				Assert.assertEquals("top left", itl, hgtl);
				Assert.assertEquals("top right", itr, hgbl);
				Assert.assertEquals("bottom left", ibl, hgtr);
				Assert.assertEquals("bottom right", ibr, hgbr);
				break;

			case FLIP_MIRROR_180:
				Assert.assertEquals("top left", itl, wgbl);
				Assert.assertEquals("top right", itr, wgbr);
				Assert.assertEquals("bottom left", ibl, wgtl);
				Assert.assertEquals("bottom right", ibr, wgtr);
				break;

			// Top-right stays at top-right and top-left moves to bottom-right, a transpose across
			// the other diagonal.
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

		// Sampled right after clean and before any drawing; serves as the expected color wherever
		// a drawing lies off-screen.
		int background = gc.readPixel(0, 0);

		// Image corners are read once; each checkFlip02 call below passes them reordered as the
		// expected top-left, top-right, bottom-left and bottom-right of the drawing, e.g. FLIP_180
		// passes ibr, ibl, itr, itl.
		int itl = DisplayUtil.getDisplayColor(bufferedImage.readPixel(0, 0));
		int itr = DisplayUtil.getDisplayColor(bufferedImage.readPixel(bufferedImage.getWidth() - 1, 0));
		int ibl = DisplayUtil.getDisplayColor(bufferedImage.readPixel(0, bufferedImage.getHeight() - 1));
		int ibr = DisplayUtil.getDisplayColor(
				bufferedImage.readPixel(bufferedImage.getWidth() - 1, bufferedImage.getHeight() - 1));

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_NONE, false,
				itl, itr, ibl, ibr, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_180, false,
				ibr, ibl, itr, itl, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR, true,
				itr, itl, ibr, ibl, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR_180, true,
				ibl, ibr, itl, itr, background);

		// The quarter-turn orders below match the corner mappings asserted in checkFlip01, e.g.
		// FLIP_90 puts itr at top-left and itl at bottom-left.
		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_90, false,
				itr, ibr, itl, ibl, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_270, false,
				ibl, itl, ibr, itr, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR_90, true,
				itl, ibl, itr, ibr, background);

		checkFlip02(display, gc, bufferedImage, TransformPainter.Flip.FLIP_MIRROR_270, true,
				ibr, itr, ibl, itl, background);

		display.getDisplay().flush();
	}

	private static void checkFlip02(Display display, GraphicsContext gc, Image image, TransformPainter.Flip action,
			boolean mirror, int expectedTL, int expectedTR, int expectedBL, int expectedBR, int background) {
		final int destWidth;
		final int destHeight;
		// These four actions keep the 20x30 size; the other four produce 30x20.
		if (action == TransformPainter.Flip.FLIP_NONE || action == TransformPainter.Flip.FLIP_180
				|| action == TransformPainter.Flip.FLIP_MIRROR || action == TransformPainter.Flip.FLIP_MIRROR_180) {
			destWidth = image.getWidth();
			destHeight = image.getHeight();
		} else {
			destWidth = image.getHeight();
			destHeight = image.getWidth();
		}

		// test left and right
		DisplayUtil.clean(gc);
		checkLeftFlip02(display, gc, image, mirror,
						expectedTL, expectedTR, expectedBL, expectedBR,
						destWidth, destHeight, action, background);
		checkRightFlip02(display, gc, image, mirror,
						 expectedTL, expectedTR, expectedBL, expectedBR,
						 destWidth, destHeight, action, background);

		// test top and bottom
		DisplayUtil.clean(gc);
		checkTopFlip02(display, gc, image, mirror,
					   expectedTL, expectedTR, expectedBL, expectedBR,
					   destWidth, destHeight, action, background);
		checkBottomFlip02(display, gc, image, mirror,
						  expectedTL, expectedTR, expectedBL, expectedBR,
						  destWidth, destHeight, action, background);
	}

	private static void checkLeftFlip02(Display display, GraphicsContext gc, Image image, boolean mirror,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight,
			TransformPainter.Flip flip, int background) {
		// test left
		int x0 = 0;
		int y0 = 0;

		// top
		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		// Drawing flush with the left edge must show all four mapped corners.
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		// middle
		y0 += destHeight + 1;
		// Half the drawing is off-screen to the left: with width 20 it spans -10..9, so column 1
		// shows drawing column 11 and expects the drawing's right-hand corner colors, while column
		// 18 lies past the drawing and expects background.
		TransformPainter.drawFlippedImage(gc, image, x0 - destWidth / 2, y0, flip);
		checkFlip02(gc, x0, y0, expectedTR, background, expectedBR, background, destWidth, destHeight, background);

		// bottom
		y0 += destHeight + 1;
		// The drawing spans -destWidth..-1, entirely left of the display, so every read expects
		// background.
		TransformPainter.drawFlippedImage(gc, image, x0 - destWidth, y0, flip);
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkRightFlip02(Display display, GraphicsContext gc, Image image, boolean mirror,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight,
			TransformPainter.Flip flip, int background) {
		// test right
		int x0 = display.getWidth() - destWidth;
		int y0 = 0;

		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		y0 += destHeight + 1;
		// Shifted right by half, only the drawing's left half stays on-screen; the inner read at
		// x0 + destWidth - 2 expects the drawing's left-hand colors and the read at x0 + 1 expects
		// background.
		TransformPainter.drawFlippedImage(gc, image, x0 + destWidth / 2, y0, flip);
		checkFlip02(gc, x0, y0, background, expectedTL, background, expectedBL, destWidth, destHeight, background);

		y0 += destHeight + 1;
		TransformPainter.drawFlippedImage(gc, image, x0 + destWidth, y0, flip);
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkTopFlip02(Display display, GraphicsContext gc, Image image, boolean mirror,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight,
			TransformPainter.Flip flip, int background) {
		// test top
		int x0 = 0;
		int y0 = 0;

		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		x0 += destWidth + 1;
		// Half the drawing is above the display; with height 30 it starts at row -15, so row 1
		// shows drawing row 16 and expects the bottom corner colors, while the lower reads expect
		// background.
		TransformPainter.drawFlippedImage(gc, image, x0, y0 - destHeight / 2, flip);
		checkFlip02(gc, x0, y0, expectedBL, expectedBR, background, background, destWidth, destHeight, background);

		x0 += destWidth + 1;
		// The drawing ends at row -1, so nothing is visible and all reads expect background.
		TransformPainter.drawFlippedImage(gc, image, x0, y0 - destHeight, flip);
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkBottomFlip02(Display display, GraphicsContext gc, Image image, boolean mirror,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR, int destWidth, int destHeight,
			TransformPainter.Flip flip, int background) {
		// test bottom
		int x0 = 0;
		// Places the drawing so its last row is the display's last row.
		int y0 = display.getHeight() - destHeight;

		TransformPainter.drawFlippedImage(gc, image, x0, y0, flip);
		checkFlip02(gc, x0, y0, expectedTL, expectedTR, expectedBL, expectedBR, destWidth, destHeight, background);

		x0 += destWidth + 1;
		// Shifted down by half, only the drawing's top half remains; the lower reads expect the
		// top corner colors and the upper reads expect background.
		TransformPainter.drawFlippedImage(gc, image, x0, y0 + destHeight / 2, flip);
		checkFlip02(gc, x0, y0, background, background, expectedTL, expectedTR, destWidth, destHeight, background);

		x0 += destWidth + 1;
		TransformPainter.drawFlippedImage(gc, image, x0, y0 + destHeight, flip);
		checkFlip02(gc, x0, y0, background, background, background, background, destWidth, destHeight, background);
	}

	private static void checkFlip02(GraphicsContext gc, int x, int y,
			int expectedTL, int expectedTR, int expectedBL, int expectedBR,
			int destWidth, int destHeight, int background) {
		//  get pixel values
		int tl = gc.readPixel(x + TOLERANCE_OFFSET, y + TOLERANCE_OFFSET);
		// With x = 0, destWidth 30 and the inset of 1, reads land at columns 1 and 28.
		int tr = gc.readPixel(x + destWidth - 1 - TOLERANCE_OFFSET, y + TOLERANCE_OFFSET);
		int bl = gc.readPixel(x + TOLERANCE_OFFSET, y + destHeight - 1 - TOLERANCE_OFFSET);
		int br = gc.readPixel(x + destWidth - 1 - TOLERANCE_OFFSET, y + destHeight - 1 - TOLERANCE_OFFSET);

		//  check pixel values
		Assert.assertEquals("top left", expectedTL, tl);
		Assert.assertEquals("top right", expectedTR, tr);
		Assert.assertEquals("bottom left", expectedBL, bl);
		Assert.assertEquals("bottom right", expectedBR, br);
	}

	@Test
	public static void testClip() {
		testClip(bufferedImage, TransformPainter.Flip.FLIP_NONE);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_90);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_180);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_270);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR_90);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR_180);
		testClip(bufferedImage, TransformPainter.Flip.FLIP_MIRROR_270);
	}

	private static void testClip(final BufferedImage image, final TransformPainter.Flip action) {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// image and action are final so the anonymous Runnable can capture them; each
				// action is drawn at the origin.
				TransformPainter.drawFlippedImage(gc, image, 0, 0, action);
			}
		});
	}
}
