/*
 * Exercises each TransformPainter drawing call on one resource image drawn at the display origin:
 * flips, rotations at several angles with both interpolations, scaling with zero and positive
 * factors, and deformation. Only the scale test asserts anything, requiring a negative factor to
 * raise IllegalArgumentException; the others pass if no call throws. The image and graphics
 * context are set up once in pre and released in post.
 */
package com.bravetor.microui.test.gpu.transform;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.TransformPainter;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.ResourceImage;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * {@link TransformPainter} API tests.
 */
public class Api {
	private static Image image;
	private static GraphicsContext gc;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();
		// post casts this field back to ResourceImage to close it, so it must hold the loaded
		// ResourceImage.
		image = ResourceImage.loadImage("/com/bravetor/microui/test/gpu/transform/_AllTests_Api.png");
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void post() {
		((ResourceImage) image).close();
		DisplayUtil.stop();
	}

	@Test
	public static void testFlip() {
		flip(gc, image, TransformPainter.Flip.FLIP_NONE);
		flip(gc, image, TransformPainter.Flip.FLIP_90);
		flip(gc, image, TransformPainter.Flip.FLIP_180);
		flip(gc, image, TransformPainter.Flip.FLIP_270);
	}

	private static void flip(GraphicsContext gc, Image image, TransformPainter.Flip action) {
		TransformPainter.drawFlippedImage(gc, image, 0, 0, action);
	}

	@Test
	public static void testRotate() {
		rotate(gc, image, 0);
		rotate(gc, image, 75);
		rotate(gc, image, 148);
		rotate(gc, image, 223);
		rotate(gc, image, 342);
	}

	private static void rotate(GraphicsContext gc, Image image, int angle) {
		// Each angle runs both interpolation variants twice, once with the first coordinate pair
		// at (0,0) and once at (1,1), keeping the second pair at (0,0).
		TransformPainter.drawRotatedImageBilinear(gc, image, 0, 0, 0, 0, angle);
		TransformPainter.drawRotatedImageNearestNeighbor(gc, image, 0, 0, 0, 0, angle);
		TransformPainter.drawRotatedImageBilinear(gc, image, 1, 1, 0, 0, angle);
		TransformPainter.drawRotatedImageNearestNeighbor(gc, image, 1, 1, 0, 0, angle);
	}

	@Test
	public static void testScale() {
		scale(gc, image);
	}

	private static void scale(GraphicsContext gc, Image image) {
		TransformPainter.drawScaledImageBilinear(gc, image, 0, 0, 3, 4);
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 3, 4);
		// Zero factors on one or both axes are expected to draw without throwing; only the
		// negative factor below must be rejected.
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 0, 0);
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 1, 0);
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 0, 1);

		boolean exception;
		try {
			// If this call returns normally, exception stays false and the assertion fails with
			// "Factor lower than 0".
			TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, -1, 1);
			exception = false;
		} catch (IllegalArgumentException e) {
			exception = true;
		}
		Assert.assertTrue("Factor lower than 0", exception);
	}

	@Test
	public static void testDeform() {
		deform(gc, image);
	}

	private static void deform(GraphicsContext gc, Image image) {
		// Eight ints form four x/y pairs; left all zero, every pair names the same point (0,0).
		int[] xy = new int[8];
		TransformPainter.drawDeformedImage(gc, image, 0, 0, xy);
	}
}
