/*
 * Reference tests for image drawing through Painter and TransformPainter: plain draw, scale, flip
 * and rotate. Each kind of drawing runs in four variants that pair opaque or transparent images
 * with or without a global alpha of ALPHA. Each variant walks the shared static images array and
 * keeps only images whose transparent flag matches the variant. A Position lays out one padded,
 * clipped, cleaned cell per drawing, left to right, wrapping rows at MAX_WIDTH. After drawing and
 * flushing, expected colors are derived by blending each image's four quadrant colors over white,
 * then sampled: white just outside the image edges, and the quadrant color near each corner and
 * around the center. preClass must start the display before any test, and postClass closes the
 * images and stops it.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.TransformPainter;
import ej.drawing.TransformPainter.Flip;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FrameworkImage {
	/**
	 * Global opacity, 0x7F out of 0xFF, passed to every *_ALPHA draw call and reused by getColor
	 * to predict the resulting blend.
	 */
	private static final int ALPHA = 0x7F;
	/**
	 * Right limit for a row of cells: Position.pre starts a new row when the next cell's right
	 * edge would pass it.
	 */
	private static final int MAX_WIDTH = 200;
	/**
	 * Gap between cells, and also the margin by which each cell's clip extends beyond the drawing,
	 * so white samples just outside the image fall inside the cleaned area.
	 */
	private static final int PADDING = 10;
	private static final int X = 0;
	private static final int Y = 0;
	/**
	 * Distance in pixels that sample points sit inside the image (quadrant colors) or outside it
	 * (white); for scaled images it is multiplied by the scale factor.
	 */
	private static final int OFFSET = 2;
	/**
	 * Images every test walks; it starts empty, in which case each test loop draws and checks
	 * nothing. postClass closes each entry and replaces the array with an empty one.
	 */
	static TestedImage[] images = {};

	/**
	 * Each value pairs an image kind (opaque or transparent, matched against
	 * TestedImage.transparent) with whether the drawing uses the global ALPHA. It decides which
	 * images are drawn, which draw overload is called and how expected colors are computed.
	 */
	private enum TestType {
		OPAQUE, OPAQUE_ALPHA, TRANSPARENT, TRANSPARENT_ALPHA;
	}

	@BeforeClass
	public static void preClass() {
		// The display is started once for the whole class; every test draws on its graphics
		// context.
		DisplayUtil.start();
	}

	@AfterClass
	public static void postClass() throws Exception {
		// Images are closed before the display is stopped, then the array is emptied so nothing
		// closed remains in it.
		for (TestedImage testedImage : images) {
			((AutoCloseable) testedImage.image).close();
		}
		images = new TestedImage[0];
		// The last cell's clip stays on the display's context: the classes run next need the whole display.
		Display.getDisplay().getGraphicsContext().resetClip();
		DisplayUtil.stop();
	}

	@Before
	public static void pre() {
		// Runs before each test so every test begins from a freshly reset and cleaned context
		// rather than the last test's drawings.
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		gc.reset();
		DisplayUtil.clean(gc);
	}

	@Test
	public static void testDrawImage() {
		// The four draw tests differ only in TestType; each draws every matching image once.
		testDrawImage(TestType.OPAQUE);
	}

	@Test
	public static void testDrawImageAlpha() {
		testDrawImage(TestType.OPAQUE_ALPHA);
	}

	@Test
	public static void testDrawTransparentImage() {
		testDrawImage(TestType.TRANSPARENT);
	}

	@Test
	public static void testDrawTransparentImageAlpha() {
		testDrawImage(TestType.TRANSPARENT_ALPHA);
	}

	/**
	 * Shared loop for the four draw tests: it skips images whose kind does not match testType,
	 * reserves a cell of the image's own size, draws at the cell origin and checks it.
	 * Position.pre must come before the draw because it sets the clip and clears the cell, and
	 * post must come after it because it advances to the next cell.
	 */
	private static void testDrawImage(TestType testType) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		Position position = new Position(gc);

		for (int i = 0; i < images.length; i++) {
			TestedImage testedImage = images[i];

			if (!processImage(testedImage.transparent, testType)) {
				continue;
			}

			Image image = testedImage.image;
			String name = testedImage.name;

			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();

			position.pre(imageWidth, imageHeight);
			testDrawImage(position.x, position.y, gc, image, name, testedImage.topLeft, testedImage.topRight,
					testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();
		}
	}

	/**
	 * Draws the image unscaled at (x, y) with or without ALPHA, flushes, and only then checks the
	 * image's own bounds with the plain OFFSET.
	 */
	private static void testDrawImage(int x, int y, GraphicsContext gc, Image image, String name, int topLeft,
			int topRight, int bottomLeft, int bottomRight, TestType testType) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		switch (testType) {
		case OPAQUE:
		case TRANSPARENT:
			Painter.drawImage(gc, image, x, y);
			break;
		case OPAQUE_ALPHA:
		case TRANSPARENT_ALPHA:
			Painter.drawImage(gc, image, x, y, ALPHA);
			break;
		default:
			throw new IllegalArgumentException();
		}
		Display.getDisplay().flush();
		checkPixels(gc, "Draw image " + name + " drawn at (" + x + "," + y + ")", x, y, imageWidth, imageHeight, OFFSET,
				OFFSET, topLeft, topRight, bottomLeft, bottomRight, testType);
	}

	@Test
	public static void testScaleImage() {
		testScaleImage(TestType.OPAQUE);
	}

	@Test
	public static void testScaleImageAlpha() {
		testScaleImage(TestType.OPAQUE_ALPHA);
	}

	@Test
	public static void testScaleTransparentImage() {
		testScaleImage(TestType.TRANSPARENT);
	}

	@Test
	public static void testScaleTransparentImageAlpha() {
		testScaleImage(TestType.TRANSPARENT_ALPHA);
	}

	/**
	 * Draws four cells per image: 2x nearest neighbor, 2x bilinear, 0.5x nearest neighbor and 0.5x
	 * bilinear. Each cell is sized by truncating the scaled size; for example, a 15 px wide image
	 * at 0.5 gets a 7 px cell.
	 */
	private static void testScaleImage(TestType testType) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		Position position = new Position(gc);

		for (int i = 0; i < images.length; i++) {
			TestedImage testedImage = images[i];

			if (!processImage(testedImage.transparent, testType)) {
				continue;
			}

			Image image = testedImage.image;
			String name = testedImage.name;
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();

			position.pre((int) (imageWidth * 2f), (int) (imageHeight * 2f));
			testScaleImage(position.x, position.y, gc, image, name, 2f, 2f, false, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre((int) (imageWidth * 2f), (int) (imageHeight * 2f));
			testScaleImage(position.x, position.y, gc, image, name, 2f, 2f, true, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre((int) (imageWidth * 0.5f), (int) (imageHeight * 0.5f));
			testScaleImage(position.x, position.y, gc, image, name, 0.5f, 0.5f, false, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre((int) (imageWidth * 0.5f), (int) (imageHeight * 0.5f));
			testScaleImage(position.x, position.y, gc, image, name, 0.5f, 0.5f, true, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();
		}
	}

	/**
	 * Scales by factorX and factorY with the chosen filter and optional ALPHA, then checks the
	 * truncated scaled bounds. The sample offset is scaled too: OFFSET 2 becomes 4 at 2x and 1 at
	 * 0.5x, which keeps the samples at the same relative spot inside the image.
	 */
	private static void testScaleImage(int x, int y, GraphicsContext gc, Image image, String name, float factorX,
			float factorY, boolean bilinear, int topLeft, int topRight, int bottomLeft, int bottomRight,
			TestType testType) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		switch (testType) {
		case OPAQUE:
		case TRANSPARENT:
			if (bilinear) {
				TransformPainter.drawScaledImageBilinear(gc, image, x, y, factorX, factorY);
			} else {
				TransformPainter.drawScaledImageNearestNeighbor(gc, image, x, y, factorX, factorY);
			}
			break;
		case OPAQUE_ALPHA:
		case TRANSPARENT_ALPHA:
			if (bilinear) {
				TransformPainter.drawScaledImageBilinear(gc, image, x, y, factorX, factorY, ALPHA);
			} else {
				TransformPainter.drawScaledImageNearestNeighbor(gc, image, x, y, factorX, factorY, ALPHA);
			}
			break;
		default:
			throw new IllegalArgumentException();
		}
		Display.getDisplay().flush();
		checkPixels(gc, "Scale " + name + " " + factorX + "x" + factorY + " drawn at (" + x + "," + y + ")", x, y,
				(int) (imageWidth * factorX), (int) (imageHeight * factorY), (int) (OFFSET * factorX),
				(int) (OFFSET * factorY), topLeft, topRight, bottomLeft, bottomRight, testType);
	}

	@Test
	public static void testFlipImage() {
		testFlipImage(TestType.OPAQUE);
	}

	@Test
	public static void testFlipImageAlpha() {
		testFlipImage(TestType.OPAQUE_ALPHA);
	}

	@Test
	public static void testFlipTransparentImage() {
		testFlipImage(TestType.TRANSPARENT);
	}

	@Test
	public static void testFlipTransparentImageAlpha() {
		testFlipImage(TestType.TRANSPARENT_ALPHA);
	}

	/**
	 * Draws each image under all eight Flip values, one cell each. Flips whose name contains 90 or
	 * 270 get a cell with width and height swapped, matching getWidthForFlip and getHeightForFlip.
	 */
	private static void testFlipImage(TestType testType) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		Position position = new Position(gc);

		for (int i = 0; i < images.length; i++) {
			TestedImage testedImage = images[i];

			if (!processImage(testedImage.transparent, testType)) {
				continue;
			}

			Image image = testedImage.image;
			String name = testedImage.name;
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();

			position.pre(imageWidth, imageHeight);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_NONE, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageHeight, imageWidth);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_90, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageWidth, imageHeight);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_180, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageHeight, imageWidth);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_270, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageWidth, imageHeight);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_MIRROR, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageHeight, imageWidth);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_MIRROR_90, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageWidth, imageHeight);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_MIRROR_180, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageHeight, imageWidth);
			testFlipImage(position.x, position.y, gc, image, name, Flip.FLIP_MIRROR_270, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();
		}
	}

	/**
	 * Draws with the given flip, then moves the four quadrant colors and the bounds to where the
	 * flip is expected to put them, and checks those with the plain OFFSET.
	 */
	private static void testFlipImage(int x, int y, GraphicsContext gc, Image image, String name, Flip flip,
			int topLeft, int topRight, int bottomLeft, int bottomRight, TestType testType) {

		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		switch (testType) {
		case OPAQUE:
		case TRANSPARENT:
			TransformPainter.drawFlippedImage(gc, image, x, y, flip);
			break;
		case OPAQUE_ALPHA:
		case TRANSPARENT_ALPHA:
			TransformPainter.drawFlippedImage(gc, image, x, y, flip, ALPHA);
			break;
		default:
			throw new IllegalArgumentException();
		}
		Display.getDisplay().flush();

		int topLeftColor = getTopLeftColorForFlip(flip, topLeft, topRight, bottomLeft, bottomRight);
		int topRightColor = getTopRightColorForFlip(flip, topLeft, topRight, bottomLeft, bottomRight);
		int bottomLeftColor = getBottomLeftColorForFlip(flip, topLeft, topRight, bottomLeft, bottomRight);
		int bottomRightColor = getBottomRightColorForFlip(flip, topLeft, topRight, bottomLeft, bottomRight);
		int width = getWidthForFlip(flip, imageWidth, imageHeight);
		int height = getHeightForFlip(flip, imageWidth, imageHeight);
		checkPixels(gc, "Flip " + flip + " " + name + " drawn at (" + x + "," + y + ")", x, y, width, height, OFFSET,
				OFFSET, topLeftColor, topRightColor, bottomLeftColor, bottomRightColor, testType);
	}

	/**
	 * Quarter-turn flips (90, 270 and their mirrored forms) swap width and height; the others keep
	 * them. The final throw is reached only for a Flip constant not listed here; a null flip fails
	 * in the switch with NullPointerException.
	 */
	private static int getWidthForFlip(Flip flip, int imageWidth, int imageHeight) {
		switch (flip) {
		case FLIP_NONE:
		case FLIP_180:
		case FLIP_MIRROR:
		case FLIP_MIRROR_180:
			return imageWidth;
		case FLIP_90:
		case FLIP_270:
		case FLIP_MIRROR_90:
		case FLIP_MIRROR_270:
			return imageHeight;
		}
		throw new IllegalStateException();
	}

	/**
	 * Counterpart of getWidthForFlip that returns the other dimension, so each 90 or 270 variant
	 * yields imageHeight wide by imageWidth high.
	 */
	private static int getHeightForFlip(Flip flip, int imageWidth, int imageHeight) {
		switch (flip) {
		case FLIP_NONE:
		case FLIP_180:
		case FLIP_MIRROR:
		case FLIP_MIRROR_180:
			return imageHeight;
		case FLIP_90:
		case FLIP_270:
		case FLIP_MIRROR_90:
		case FLIP_MIRROR_270:
			return imageWidth;
		}
		throw new IllegalStateException();
	}

	/**
	 * Gives the original quadrant color expected in the top-left of the flipped drawing. Together
	 * with the three sibling tables it encodes FLIP_90 as a counter-clockwise quarter turn,
	 * FLIP_270 as clockwise, FLIP_180 as a half turn and FLIP_MIRROR as a left-right swap. It also
	 * encodes FLIP_MIRROR_180 as a top-bottom swap, FLIP_MIRROR_90 as a swap across the top-left
	 * to bottom-right diagonal and FLIP_MIRROR_270 as a swap across the other diagonal.
	 */
	private static int getTopLeftColorForFlip(Flip flip, int topLeftColor, int topRightColor, int bottomLeftColor,
			int bottomRightColor) {
		switch (flip) {
		case FLIP_NONE:
		case FLIP_MIRROR_90:
			return topLeftColor;
		case FLIP_90:
		case FLIP_MIRROR:
			return topRightColor;
		case FLIP_180:
		case FLIP_MIRROR_270:
			return bottomRightColor;
		case FLIP_270:
		case FLIP_MIRROR_180:
			return bottomLeftColor;
		}
		throw new IllegalStateException();
	}

	/**
	 * Top-right entry of the same mapping; for example, FLIP_90 puts the original bottom-right
	 * there and FLIP_MIRROR puts the original top-left there.
	 */
	private static int getTopRightColorForFlip(Flip flip, int topLeftColor, int topRightColor, int bottomLeftColor,
			int bottomRightColor) {
		switch (flip) {
		case FLIP_NONE:
		case FLIP_MIRROR_270:
			return topRightColor;
		case FLIP_90:
		case FLIP_MIRROR_180:
			return bottomRightColor;
		case FLIP_180:
		case FLIP_MIRROR_90:
			return bottomLeftColor;
		case FLIP_270:
		case FLIP_MIRROR:
			return topLeftColor;
		}
		throw new IllegalStateException();
	}

	/**
	 * Bottom-left entry; FLIP_90 shows the original top-left there, which is consistent with a
	 * counter-clockwise turn.
	 */
	private static int getBottomLeftColorForFlip(Flip flip, int topLeftColor, int topRightColor, int bottomLeftColor,
			int bottomRightColor) {
		switch (flip) {
		case FLIP_NONE:
		case FLIP_MIRROR_270:
			return bottomLeftColor;
		case FLIP_90:
		case FLIP_MIRROR_180:
			return topLeftColor;
		case FLIP_180:
		case FLIP_MIRROR_90:
			return topRightColor;
		case FLIP_270:
		case FLIP_MIRROR:
			return bottomRightColor;
		}
		throw new IllegalStateException();
	}

	/**
	 * Bottom-right entry. For every flip the four tables pick four distinct quadrants, so the
	 * expected colors are always a permutation of the inputs.
	 */
	private static int getBottomRightColorForFlip(Flip flip, int topLeftColor, int topRightColor, int bottomLeftColor,
			int bottomRightColor) {
		switch (flip) {
		case FLIP_NONE:
		case FLIP_MIRROR_90:
			return bottomRightColor;
		case FLIP_90:
		case FLIP_MIRROR:
			return bottomLeftColor;
		case FLIP_180:
		case FLIP_MIRROR_270:
			return topLeftColor;
		case FLIP_270:
		case FLIP_MIRROR_180:
			return topRightColor;
		}
		throw new IllegalStateException();
	}

	@Test
	public static void testRotateImage() {
		testRotateImage(TestType.OPAQUE);
	}

	@Test
	public static void testRotateImageAlpha() {
		testRotateImage(TestType.OPAQUE_ALPHA);
	}

	@Test
	public static void testRotateTransparentImage() {
		testRotateImage(TestType.TRANSPARENT);
	}

	@Test
	public static void testRotateTransparentImageAlpha() {
		testRotateImage(TestType.TRANSPARENT_ALPHA);
	}

	/**
	 * Draws ten cells per image: angle 0 in an image-sized cell, then 45, -45, 90 and -90 in
	 * square cells of the larger side, each angle with nearest neighbor first and then bilinear.
	 */
	private static void testRotateImage(TestType testType) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		Position position = new Position(gc);

		for (int i = 0; i < images.length; i++) {
			TestedImage testedImage = images[i];

			if (!processImage(testedImage.transparent, testType)) {
				continue;
			}

			Image image = testedImage.image;
			String name = testedImage.name;

			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();
			// A square of the larger side holds the image after a quarter turn in either
			// direction.
			int maxSize = Math.max(imageWidth, imageHeight);

			position.pre(imageWidth, imageHeight);
			testRotateImage(position.x, position.y, gc, image, name, false, 0, testedImage.topLeft, testedImage.topRight,
					testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(imageWidth, imageHeight);
			testRotateImage(position.x, position.y, gc, image, name, true, 0, testedImage.topLeft, testedImage.topRight,
					testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, false, 45, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, true, 45, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, false, -45, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, true, -45, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, false, 90, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, true, 90, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, false, -90, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();

			position.pre(maxSize, maxSize);
			testRotateImage(position.x, position.y, gc, image, name, true, -90, testedImage.topLeft,
					testedImage.topRight, testedImage.bottomLeft, testedImage.bottomRight, testType);
			position.post();
		}
	}

	/**
	 * Rotates about the image center (rx, ry), which is computed from the unrotated draw position;
	 * integer halving puts it at x + 7 for a 15 px wide image. testRotateImageCheck then picks the
	 * checks by angle.
	 */
	private static void testRotateImage(int x, int y, GraphicsContext gc, Image image, String name, boolean bilinear,
			int angle, int topLeft, int topRight, int bottomLeft, int bottomRight, TestType testType) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		int rx = x + (imageWidth / 2);
		int ry = y + (imageHeight / 2);
		switch (testType) {
		case OPAQUE:
		case TRANSPARENT:
			if (bilinear) {
				TransformPainter.drawRotatedImageBilinear(gc, image, x, y, rx, ry, angle);
			} else {
				TransformPainter.drawRotatedImageNearestNeighbor(gc, image, x, y, rx, ry, angle);
			}
			break;
		case OPAQUE_ALPHA:
		case TRANSPARENT_ALPHA:
			if (bilinear) {
				TransformPainter.drawRotatedImageBilinear(gc, image, x, y, rx, ry, angle, ALPHA);
			} else {
				TransformPainter.drawRotatedImageNearestNeighbor(gc, image, x, y, rx, ry, angle, ALPHA);
			}
			break;
		default:
			throw new IllegalArgumentException();
		}
		Display.getDisplay().flush();
		testRotateImageCheck(x, y, gc, name + " drawn at (" + x + "," + y + ")", imageWidth, imageHeight, rx, ry, angle,
				topLeft, topRight, bottomLeft, bottomRight, testType);
	}

	private static void testRotateImageCheck(int x, int y, GraphicsContext gc, String name, int imageWidth,
			int imageHeight, int rx, int ry, int angle, int topLeftColor, int topRightColor, int bottomLeftColor,
			int bottomRightColor, TestType testType) {
		// Only the angles that testRotateImage uses are handled; any other angle throws
		// IllegalStateException.
		switch (angle) {
		case 0:
			checkPixels(gc, "Rotate " + rx + " " + ry + " 0° " + name, x, y, imageWidth, imageHeight, OFFSET, OFFSET,
					topLeftColor, topRightColor, bottomLeftColor, bottomRightColor, testType);
			break;
		// A quarter turn about the center yields a box imageHeight wide and imageWidth high with
		// the same center; for a 40x20 image its top-left corner is (x + 10, y - 10). The colors
		// expect a counter-clockwise turn, in which the original top-right becomes the top-left.
		case 90:
			checkPixels(gc, "Rotate " + rx + " " + ry + " 90° " + name,
					x + ((imageWidth - imageHeight) / 2), y + ((imageHeight - imageWidth) / 2), imageHeight, imageWidth,
					OFFSET, OFFSET, topRightColor, bottomRightColor, topLeftColor, bottomLeftColor, testType);
			break;
		// Uses the same box as for 90, with the colors of a clockwise turn: the original
		// bottom-left becomes the top-left.
		case -90:
			checkPixels(gc, "Rotate " + rx + " " + ry + " -90° " + name,
					x + ((imageWidth - imageHeight) / 2), y + ((imageHeight - imageWidth) / 2), imageHeight, imageWidth,
					OFFSET, OFFSET, bottomLeftColor, topLeftColor, bottomRightColor, topRightColor, testType);
			break;
		case 45:
			testRotateImage45Check(gc, name, imageWidth, imageHeight, rx, ry, topLeftColor, topRightColor,
					bottomLeftColor, bottomRightColor, testType);
			break;
		case -45:
			testRotateImageM45Check(gc, name, imageWidth, imageHeight, rx, ry, topLeftColor, topRightColor,
					bottomLeftColor, bottomRightColor, testType);
			break;
		default:
			throw new IllegalStateException();
		}

	}

	/**
	 * Checks a 45° rotation without a bounding box. It samples four white pixels 2 px beyond the
	 * midpoints of the rotated edges, and one pixel per quadrant halfway between the center and
	 * the rotated corner. The rotation is assumed counter-clockwise on screen with y pointing
	 * down, so the left edge midpoint (-halfWidth, 0) maps to (-cos, +sin) times its distance.
	 */
	private static void testRotateImage45Check(GraphicsContext gc, String name, int imageWidth, int imageHeight, int rx,
			int ry, int topLeftColor, int topRightColor, int bottomLeftColor, int bottomRightColor,
			TestType testType) {
		boolean transparent = isTransparent(testType); // checkPixelBetween for transparency
		topLeftColor = getColor(topLeftColor, testType);
		topRightColor = getColor(topRightColor, testType);
		bottomLeftColor = getColor(bottomLeftColor, testType);
		bottomRightColor = getColor(bottomRightColor, testType);

		double angleRadian = Math.toRadians(45);
		double cos = Math.cos(angleRadian);
		double sin = Math.sin(angleRadian);

		int halfWidth = imageWidth / 2;
		int halfHeight = imageHeight / 2;

		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (int) (rx - cos * (halfWidth + 2)),
				(int) (ry + sin * (halfWidth + 2)), 0xFFFFFF);
		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (int) (rx + cos * (halfWidth + 2)),
				(int) (ry - sin * (halfWidth + 2)), 0xFFFFFF);
		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (int) (rx - sin * (halfHeight + 2)),
				(int) (ry - cos * (halfHeight + 2)), 0xFFFFFF);
		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (int) (rx + sin * (halfHeight + 2)),
				(int) (ry + cos * (halfHeight + 2)), 0xFFFFFF);

		// Each point is the rotated corner, cast to int and then halved by integer division. For a
		// 40x20 image, xTopLeft = (int)(-7.07 - 14.14) / 2 = -10 and yTopLeft = (int)(-7.07 +
		// 14.14) / 2 = 3. The opposite quadrant is sampled at the negated offset.
		int xTopLeft = (int) ((-sin * halfHeight) + (-cos * halfWidth)) / 2;
		int yTopLeft = (int) ((-cos * halfHeight) + (sin * halfWidth)) / 2;
		int xTopRight = (int) ((-sin * halfHeight) + (cos * halfWidth)) / 2;
		int yTopRight = (int) ((-cos * halfHeight) + (-sin * halfWidth)) / 2;

		if (transparent) {
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx + xTopLeft),
					ry + yTopLeft, topLeftColor, 0xFFFFFF);
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx - xTopLeft),
					ry - yTopLeft, bottomRightColor, 0xFFFFFF);
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx + xTopRight),
					ry + yTopRight, topRightColor, 0xFFFFFF);
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx - xTopRight),
					ry - yTopRight, bottomLeftColor, 0xFFFFFF);
		} else {
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx + xTopLeft), ry + yTopLeft,
					topLeftColor);
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx - xTopLeft), ry - yTopLeft,
					bottomRightColor);
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx + xTopRight), ry + yTopRight,
					topRightColor);
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " 45° " + name, (rx - xTopRight), ry - yTopRight,
					bottomLeftColor);
		}
	}

	/**
	 * Mirror of testRotateImage45Check for a clockwise 45° turn. The sin terms change sign, so the
	 * left edge midpoint maps to (-cos, -sin) times its distance, and the top-left sample for a
	 * 40x20 image lands at (rx - 3, ry - 10).
	 */
	private static void testRotateImageM45Check(GraphicsContext gc, String name, int imageWidth, int imageHeight,
			int rx, int ry, int topLeftColor, int topRightColor, int bottomLeftColor, int bottomRightColor,
			TestType testType) {
		boolean transparent = isTransparent(testType); // checkPixelBetween for transparency
		topLeftColor = getColor(topLeftColor, testType);
		topRightColor = getColor(topRightColor, testType);
		bottomLeftColor = getColor(bottomLeftColor, testType);
		bottomRightColor = getColor(bottomRightColor, testType);

		// The angle stays +45 here; the clockwise direction comes only from the signs in the
		// formulas below.
		double angleRadian = Math.toRadians(45);
		double cos = Math.cos(angleRadian);
		double sin = Math.sin(angleRadian);

		int halfWidth = imageWidth / 2;
		int halfHeight = imageHeight / 2;

		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (int) (rx - cos * (halfWidth + 2)),
				(int) (ry - sin * (halfWidth + 2)), 0xFFFFFF);
		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (int) (rx + cos * (halfWidth + 2)),
				(int) (ry + sin * (halfWidth + 2)), 0xFFFFFF);
		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (int) (rx + sin * (halfHeight + 2)),
				(int) (ry - cos * (halfHeight + 2)), 0xFFFFFF);
		DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (int) (rx - sin * (halfHeight + 2)),
				(int) (ry + cos * (halfHeight + 2)), 0xFFFFFF);

		int xTopLeft = (int) ((sin * halfHeight) + (-cos * halfWidth)) / 2;
		int yTopLeft = (int) ((-cos * halfHeight) + (-sin * halfWidth)) / 2;
		int xTopRight = (int) ((sin * halfHeight) + (cos * halfWidth)) / 2;
		int yTopRight = (int) ((-cos * halfHeight) + (sin * halfWidth)) / 2;

		if (transparent) {
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx + xTopLeft),
					ry + yTopLeft, topLeftColor, 0xFFFFFF);
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx - xTopLeft),
					ry - yTopLeft, bottomRightColor, 0xFFFFFF);
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx + xTopRight),
					ry + yTopRight, topRightColor, 0xFFFFFF);
			DisplayUtil.checkPixelBetween(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx - xTopRight),
					ry - yTopRight, bottomLeftColor, 0xFFFFFF);
		} else {
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx + xTopLeft), ry + yTopLeft,
					topLeftColor);
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx - xTopLeft), ry - yTopLeft,
					bottomRightColor);
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx + xTopRight), ry + yTopRight,
					topRightColor);
			DisplayUtil.checkPixel(gc, "Rotate " + rx + " " + ry + " -45° " + name, (rx - xTopRight), ry - yTopRight,
					bottomLeftColor);
		}
	}

	/**
	 * Returns true for every variant that blends with the white background, which is all but
	 * OPAQUE; callers then sample the image area with checkPixelBetween.
	 */
	private static boolean isTransparent(TestType testType) {
		switch (testType) {
		case OPAQUE:
			return false;
		case OPAQUE_ALPHA:
		case TRANSPARENT:
		case TRANSPARENT_ALPHA:
			return true;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Filters images per variant. OPAQUE and OPAQUE_ALPHA take only images flagged as not
	 * transparent, and the TRANSPARENT variants take only flagged ones, so each image is drawn by
	 * exactly two of the four variants of each test.
	 */
	private static boolean processImage(boolean transparentImage, TestType testType) {
		switch (testType) {
		case OPAQUE:
		case OPAQUE_ALPHA:
			return !transparentImage;
		case TRANSPARENT:
		case TRANSPARENT_ALPHA:
			return transparentImage;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Predicts the screen color of an image pixel drawn over white: unchanged for OPAQUE, blended
	 * by the pixel's own alpha for TRANSPARENT, and blended by its own alpha and then by ALPHA for
	 * the two *_ALPHA variants.
	 */
	private static int getColor(int color, TestType testType) {
		switch (testType) {
		case OPAQUE:
			return color;
		case OPAQUE_ALPHA:
		case TRANSPARENT_ALPHA:
			return computeAlphaColor(color, ALPHA);
		case TRANSPARENT:
			return computeAlphaColor(color);
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Converts the four quadrant colors to expected screen colors once, then picks the sampler:
	 * exact checkPixel matches for OPAQUE, and checkPixelBetween samples for the blended variants.
	 */
	private static void checkPixels(GraphicsContext gc, String message, int x, int y, int imageWidth, int imageHeight,
			int offsetX, int offsetY, int topLeftColor, int topRightColor, int bottomLeftColor, int bottomRightColor,
			TestType testType) {
		topLeftColor = getColor(topLeftColor, testType);
		topRightColor = getColor(topRightColor, testType);
		bottomLeftColor = getColor(bottomLeftColor, testType);
		bottomRightColor = getColor(bottomRightColor, testType);

		switch (testType) {
		case OPAQUE:
			checkPixels(gc, message, x, y, imageWidth, imageHeight, offsetX, offsetY, topLeftColor, topRightColor,
					bottomLeftColor, bottomRightColor);
			break;
		case OPAQUE_ALPHA:
		case TRANSPARENT:
		case TRANSPARENT_ALPHA:
			checkTransparentPixels(gc, message, x, y, imageWidth, imageHeight, offsetX, offsetY, topLeftColor,
					topRightColor, bottomLeftColor, bottomRightColor);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Samples the rectangle (x, y, imageWidth, imageHeight). It reads one white pixel offset
	 * outside each edge midpoint and, per quadrant, one pixel inset from its outer corner and one
	 * next to the center, both in that quadrant's color. This assumes each quadrant of the drawn
	 * image is filled with a single color.
	 */
	private static void checkPixels(GraphicsContext gc, String message, int x, int y, int imageWidth, int imageHeight,
			int offsetX, int offsetY, int topLeftColor, int topRightColor, int bottomLeftColor, int bottomRightColor) {
		int imageHalfX = x + (imageWidth / 2);
		int imageHalfY = y + (imageHeight / 2);
		int imageRightX = x + imageWidth;
		int imageBottomY = y + imageHeight;

		DisplayUtil.checkPixel(gc, message, x - offsetX, imageHalfY, 0xFFFFFF);
		DisplayUtil.checkPixel(gc, message, imageRightX + offsetX, imageHalfY, 0xFFFFFF);
		DisplayUtil.checkPixel(gc, message, imageHalfX, y - offsetY, 0xFFFFFF);
		DisplayUtil.checkPixel(gc, message, imageHalfX, imageBottomY + offsetY, 0xFFFFFF);

		DisplayUtil.checkPixel(gc, message, x + offsetX, y + offsetY, topLeftColor);
		DisplayUtil.checkPixel(gc, message, imageHalfX - offsetX, imageHalfY - offsetY, topLeftColor);
		DisplayUtil.checkPixel(gc, message, imageRightX - offsetX, y + offsetY, topRightColor);
		DisplayUtil.checkPixel(gc, message, imageHalfX + offsetX, imageHalfY - offsetY, topRightColor);
		DisplayUtil.checkPixel(gc, message, x + offsetX, imageBottomY - offsetY, bottomLeftColor);
		DisplayUtil.checkPixel(gc, message, imageHalfX - offsetX, imageHalfY + offsetY, bottomLeftColor);
		DisplayUtil.checkPixel(gc, message, imageRightX - offsetX, imageBottomY - offsetY, bottomRightColor);
		DisplayUtil.checkPixel(gc, message, imageHalfX + offsetX, imageHalfY + offsetY, bottomRightColor);
	}

	/**
	 * Uses the same sample points as the exact checkPixels. The outside points still need exact
	 * white, while each inside point passes the expected blend together with white to
	 * checkPixelBetween.
	 */
	private static void checkTransparentPixels(GraphicsContext gc, String message, int x, int y, int imageWidth,
			int imageHeight, int offsetX, int offsetY, int topLeftColor, int topRightColor, int bottomLeftColor,
			int bottomRightColor) {
		int imageHalfX = x + (imageWidth / 2);
		int imageHalfY = y + (imageHeight / 2);
		int imageRightX = x + imageWidth;
		int imageBottomY = y + imageHeight;

		DisplayUtil.checkPixel(gc, message, x - offsetX, imageHalfY, 0xFFFFFF);
		DisplayUtil.checkPixel(gc, message, imageRightX + offsetX, imageHalfY, 0xFFFFFF);
		DisplayUtil.checkPixel(gc, message, imageHalfX, y - offsetY, 0xFFFFFF);
		DisplayUtil.checkPixel(gc, message, imageHalfX, imageBottomY + offsetY, 0xFFFFFF);

		DisplayUtil.checkPixelBetween(gc, message, x + offsetX, y + offsetY, topLeftColor, 0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, imageHalfX - offsetX, imageHalfY - offsetY, topLeftColor,
				0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, imageRightX - offsetX, y + offsetY, topRightColor,
				0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, imageHalfX + offsetX, imageHalfY - offsetY, topRightColor,
				0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, x + offsetX, imageBottomY - offsetY, bottomLeftColor,
				0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, imageHalfX - offsetX, imageHalfY + offsetY, bottomLeftColor,
				0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, imageRightX - offsetX, imageBottomY - offsetY, bottomRightColor,
				0xFFFFFF);
		DisplayUtil.checkPixelBetween(gc, message, imageHalfX + offsetX, imageHalfY + offsetY, bottomRightColor,
				0xFFFFFF);
	}

	/**
	 * Applies the color's own transparency onto the white background.
	 */
	private static int computeAlphaColor(int color) {
		// Blends against white using the alpha that DisplayUtil.getAlpha reads from the color
		// itself.
		int alpha = DisplayUtil.getAlpha(color);
		return applyAlpha(color, alpha);
	}

	/**
	 * Applies two blends in sequence: first the color's own alpha over white, then the global
	 * alpha over white again, matching an image pixel drawn with an extra global opacity.
	 */
	private static int computeAlphaColor(int color, int alpha) {
		color = computeAlphaColor(color);
		return applyAlpha(color, alpha);
	}

	/**
	 * The background is fixed to white, the same color the outside samples expect; each channel is
	 * blended separately and recombined with DisplayUtil.getColor.
	 */
	private static int applyAlpha(int color, int alpha) {
		int red = DisplayUtil.getRed(color);
		int green = DisplayUtil.getGreen(color);
		int blue = DisplayUtil.getBlue(color);

		int backgroundRed = DisplayUtil.getRed(0xFFFFFF);
		int backgroundGreen = DisplayUtil.getGreen(0xFFFFFF);
		int backgroundBlue = DisplayUtil.getBlue(0xFFFFFF);

		int alphaRed = applyAlpha(red, backgroundRed, alpha);
		int alphaGreen = applyAlpha(green, backgroundGreen, alpha);
		int alphaBlue = applyAlpha(blue, backgroundBlue, alpha);

		return DisplayUtil.getColor(alphaRed, alphaGreen, alphaBlue);
	}

	private static int applyAlpha(int component, int backgroundComponent, int alpha) {
		// Integer blend per channel, with each term rounded down. With alpha 0x7F, a 0x00 channel
		// gives 0 + 255 * 128 / 255 = 128, and a 0xFF channel gives 127 + 128 = 255.
		return ((component * alpha) / 0xFF) + ((backgroundComponent * (0xFF - alpha)) / 0xFF);
	}

	/**
	 * Lays out cells in rows on the display and prepares each one: pre places the next cell and
	 * clips and cleans it, and post advances past it. Calls must alternate pre then post, because
	 * pre stores the size that post consumes.
	 */
	private static class Position {
		final GraphicsContext gc;
		int x;
		int y;
		/**
		 * Height of the tallest cell in the current row, used as the row height when wrapping.
		 */
		int maxHeight;
		int width;
		int height;

		Position(GraphicsContext gc) {
			this.gc = gc;
			this.x = PADDING;
			this.y = PADDING;
		}

		void pre(int width, int height) {
			this.width = width;
			this.height = height;

			// Wrap example: after a 100 px cell at x = 10, post leaves x = 120. A second 100 px
			// cell gives 220 > 200, so it starts at x = 10 on the next row.
			if (x + width > MAX_WIDTH) {
				// new line
				x = PADDING;
				y += maxHeight + PADDING;
				maxHeight = 0;
			}

			// The clip covers the cell plus PADDING on every side, so cleaning clears the margin
			// where the white samples lie without erasing the neighboring cells.
			gc.setClip(x - PADDING, y - PADDING, width + PADDING * 2, height + PADDING * 2);
			// The current color is saved and restored around clean so the color already set on the
			// context survives it.
			int color = gc.getColor();
			DisplayUtil.clean(gc);
			gc.setColor(color);
		}

		void post() {
			// The next cell starts PADDING to the right of this one.
			x += width + PADDING;
			maxHeight = Math.max(height, maxHeight);
		}
	}

	/**
	 * One image under test, with the colors of its four quadrants and whether it counts as
	 * transparent. The transparent flag selects the variants it is drawn in, and the corner colors
	 * are the raw values that getColor later blends.
	 */
	static class TestedImage {
		final Image image;
		final String name;
		private final int topLeft;
		private final int topRight;
		private final int bottomLeft;
		private final int bottomRight;
		boolean transparent;

		public TestedImage(Image image, String name, boolean transparent, int topLeftColor, int topRightColor,
				int bottomLeftColor, int bottomRightColor) {
			this.image = image;
			this.name = name;
			this.transparent = transparent;
			this.topLeft = topLeftColor;
			this.topRight = topRightColor;
			this.bottomLeft = bottomLeftColor;
			this.bottomRight = bottomRightColor;
		}
	}
}
