/*
 * Calls each TransformPainter entry point (flip, rotate, scale, deform) on the display's graphics
 * context with one resource image that pre loads and post closes. Most calls only check that
 * drawing completes: the one assertion requires a negative scale factor to throw
 * IllegalArgumentException. MicroUI must be started before the image is loaded and the context is
 * fetched, and post closes the image before stopping MicroUI.
 */
package com.bravetor.microui.test.transform;

import ej.drawing.TransformPainter;
import ej.microui.MicroUI;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.ResourceImage;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class Api {

	/**
	 * Shared by every test; post casts it back to ResourceImage so it can be closed.
	 */
	private static Image image;
	private static GraphicsContext gc;

	@BeforeClass
	public static void pre() {
		MicroUI.start();
		image = ResourceImage.loadImage("/com/bravetor/microui/test/transform/_AllTests_Api.png");
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void post() {
		((ResourceImage) image).close();
		MicroUI.stop();
	}

	@Test
	public static void testFlip() {
		// Only the four non-mirrored Flip values are used, and nothing is asserted, so a failure
		// shows up only as an exception.
		flip(gc, image, TransformPainter.Flip.FLIP_NONE);
		flip(gc, image, TransformPainter.Flip.FLIP_90);
		flip(gc, image, TransformPainter.Flip.FLIP_180);
		flip(gc, image, TransformPainter.Flip.FLIP_270);
	}

	/**
	 * Draws the image flipped with the given action.
	 */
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

	/**
	 * Each angle goes through both interpolation variants twice: the second pair moves the first
	 * two int arguments from 0,0 to 1,1 and keeps the other pair at 0,0.
	 */
	private static void rotate(GraphicsContext gc, Image image, int angle) {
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

		// scaling factor = 0
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 0, 0);
		// A zero factor on one axis only must also be accepted, because no try block surrounds
		// these calls.
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 1, 0);
		TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, 0, 1);

		// scaling factor < 0
		boolean exception;
		try {
			TransformPainter.drawScaledImageNearestNeighbor(gc, image, 0, 0, -1, 1);
			// The flag is set on both paths, so the assertion sees a value in every case; it stays
			// false only if the call returns normally.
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
		// Eight zeros, i.e. four x,y pairs all at the origin.
		int[] xy = new int[2 * 4];
		TransformPainter.drawDeformedImage(gc, image, 0, 0, xy);
	}

}
