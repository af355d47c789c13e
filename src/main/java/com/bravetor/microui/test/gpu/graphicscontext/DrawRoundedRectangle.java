/*
 * Checks the outlined and filled rounded-rectangle painters pixel by pixel. Each image test clears
 * the display's graphics context to black, draws one white shape at (5,5), flushes, and compares
 * the result with a reference image placed at the same offset. The display and its graphics
 * context are fetched once per class after DisplayUtil.start and shared by every test, which is
 * why setUp repaints the whole surface before each one. Zero and negative corner diameters, on
 * either axis or on both, are all expected to match one invalid reference per drawing mode. Two
 * tests hand the drawing to DisplayUtil.testClip instead.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import com.bravetor.microui.util.DisplayUtil;
import com.bravetor.microui.util.ImageComparison;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrawRoundedRectangle {

	/**
	 * Shape geometry shared by every drawing: a 25 by 35 box at (5,5) with 20-pixel corner
	 * diameters, so each diameter fits within both the width and the height.
	 */
	private static final int X = 5;
	private static final int Y = 5;
	private static final int WIDTH = 25;
	private static final int HEIGHT = 35;
	private static final int CORNER_HORIZONTAL_DIAMETER = 20;
	private static final int CORNER_VERTICAL_DIAMETER = 20;

	/**
	 * Static so that all tests share one display; set in setUpBeforeClass and cleared in
	 * tearDownAfterClass.
	 */
	private static Display display;

	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		// The display and graphics context are fetched only after this start call, and both are
		// kept for the whole class.
		DisplayUtil.start();

		display = Display.getDisplay();

		gc = display.getGraphicsContext();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		// Drops the shared references first, then stops the display that setUpBeforeClass started.
		gc = null;
		display = null;

		DisplayUtil.stop();
	}

	@Before
	public void setUp() {
		// Paints the full surface black (0x00000000) because every test draws on the same shared
		// gc. Without this, pixels left by an earlier test would still be there at the next
		// comparison.
		gc.setColor(0x00000000);
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
	}

	/**
	 * The offsets align the reference image with the shape's top-left corner; every test here
	 * passes X and Y, that is (5,5).
	 */
	private static void compare(Image reference, int refXOffset, int refYOffset) {
		ImageComparison.compare(gc, reference, refXOffset, refYOffset);
	}

	@Test
	public void testOutlined() {
		// White, so the shape stands out from the black surface cleared in setUp.
		gc.setColor(0x00FFFFFF);
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER, CORNER_VERTICAL_DIAMETER);
		// Flushes the drawing before the pixels are compared with the reference image.
		display.flush();

		Image reference = Image.getImage("/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle.png");
		compare(reference, X, Y);
	}

	@Test
	public static void testOutlinedClip() {
		// The runnable sets no color of its own. It repeats the testOutlined drawing with whatever
		// state gc holds when DisplayUtil.testClip runs it.
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER,
						CORNER_VERTICAL_DIAMETER);
			}
		});
	}

	@Test
	public void testFilled() {
		gc.setColor(0x00FFFFFF);
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER, CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage("/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-filled.png");
		compare(reference, X, Y);
	}

	@Test
	public static void testFilledClip() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER,
						CORNER_VERTICAL_DIAMETER);
			}
		});
	}

	@Test
	public void testOutlinedZeroCornerWidth() {
		gc.setColor(0x00FFFFFF);
		// A zero horizontal diameter with a valid vertical one. This case and the next five
		// outlined cases all expect the same rounded-rectangle-invalid.png output.
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, 0, CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid.png");
		compare(reference, X, Y);
	}

	@Test
	public void testOutlinedZeroCornerHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER, 0);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid.png");
		compare(reference, X, Y);
	}

	@Test
	public void testOutlinedZeroCornerWidthAndHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, 0, 0);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid.png");
		compare(reference, X, Y);
	}

	@Test
	public void testOutlinedNegativeCornerWidth() {
		gc.setColor(0x00FFFFFF);
		// Negating the constant gives -20, yet the expected image is still the shared invalid
		// reference, so a negative diameter must render the same as a zero one.
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, -CORNER_HORIZONTAL_DIAMETER, CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid.png");
		compare(reference, X, Y);
	}

	@Test
	public void testOutlinedNegativeCornerHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER, -CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid.png");
		compare(reference, X, Y);
	}

	@Test
	public void testOutlinedNegativeCornerWidthAndHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.drawRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, -CORNER_HORIZONTAL_DIAMETER, -CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid.png");
		compare(reference, X, Y);
	}

	@Test
	public void testFilledZeroCornerWidth() {
		gc.setColor(0x00FFFFFF);
		// Filled counterpart of the zero and negative outlined cases; all six of these filled
		// cases expect rounded-rectangle-invalid-filled.png.
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, 0, CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid-filled.png");
		compare(reference, X, Y);
	}

	@Test
	public void testFilledZeroCornerHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER, 0);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid-filled.png");
		compare(reference, X, Y);
	}

	@Test
	public void testFilledZeroCornerWidthAndHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, 0, 0);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid-filled.png");
		compare(reference, X, Y);
	}

	@Test
	public void testFilledNegativeCornerWidth() {
		gc.setColor(0x00FFFFFF);
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, -CORNER_HORIZONTAL_DIAMETER, CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid-filled.png");
		compare(reference, X, Y);
	}

	@Test
	public void testFilledNegativeCornerHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, CORNER_HORIZONTAL_DIAMETER, -CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid-filled.png");
		compare(reference, X, Y);
	}

	@Test
	public void testFilledNegativeCornerWidthAndHeight() {
		gc.setColor(0x00FFFFFF);
		Painter.fillRoundedRectangle(gc, X, Y, WIDTH, HEIGHT, -CORNER_HORIZONTAL_DIAMETER, -CORNER_VERTICAL_DIAMETER);
		display.flush();

		Image reference = Image.getImage(
				"/com/bravetor/microui/test/gpu/graphicscontext/rounded-rectangle-invalid-filled.png");
		compare(reference, X, Y);
	}

}
