package com.bravetor.microui.test.reference.shape;

import com.bravetor.microui.test.util.ImageComparison;

import ej.microui.MicroUI;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reference test with rounded rectangles.
 */
public class RoundedRectangleReference {

	/**
	 * Display X origin.
	 */
	private static int OFFSET_X = 0;

	/**
	 * Display Y origin.
	 */
	private static int OFFSET_Y = 0;

	/**
	 * Background color.
	 */
	private static int BACKGROUND_COLOR = 0x000000;

	/**
	 * Underlying display device.
	 */
	private static Display display;

	/**
	 * Underlying graphics context.
	 */
	private static GraphicsContext gc;

	/**
	 * Executed once before all tests.
	 */
	@BeforeClass
	public static void setUpBeforeClass() {
		// MicroUI must be started before the display is fetched; the graphics context is shared by
		// every test in the class.
		MicroUI.start();
		display = Display.getDisplay();
		gc = Display.getDisplay().getGraphicsContext();
	}

	/**
	 * Executed once after all tests.
	 */
	@AfterClass
	public static void tearDownAfterClass() {
		// References are cleared before stopping MicroUI so no stale display or context survives
		// into another test class.
		gc = null;
		display = null;
		MicroUI.stop();
	}

	/**
	 * Executed before each test.
	 */
	@Before
	public void setUp() {
		// Each test starts from a fully cleared screen in the background color, so drawings from a
		// previous test cannot leak into its comparison.
		gc.setColor(RoundedRectangleReference.BACKGROUND_COLOR);
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
		// The translation is set only after the clear, so the clear always covers the whole
		// display whatever the offsets are.
		gc.setTranslation(RoundedRectangleReference.OFFSET_X, RoundedRectangleReference.OFFSET_Y);
	}

	/**
	 * Executed after each test.
	 */
	@After
	public void tearDown() {
		// Translation is reset so the next setUp clears from the real display origin.
		gc.resetTranslation();
		display.flush();
	}

	/**
	 * Squares with rounded borders and rounded filled squares.
	 */
	@Test
	public void testSquares() {
		// Index 0 is never drawn because the loop starts at 1; the entry only keeps colors aligned
		// with i.
		int[] colors = { 0, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };

		for (int i = 1; i < colors.length; i++) {
			// Sizes grow by 3 per step: i = 1 gives 5, i = 6 gives 20, so each square fits inside
			// its 20-pixel column.
			int size = 3 * i + 2;

			gc.setColor(0xFFFFFF);

			// Squares with rounded border
			Painter.drawRoundedRectangle(gc, 5 + 20 * i, 5, size, size, 4, 4);

			// Squares are filled
			Painter.fillRoundedRectangle(gc, 5 + 20 * i, 28, size, size, i + 2, i + 2);

			// White rows are drawn first and the colored rows second; this order matches the
			// reference image.
			gc.setColor(colors[i]);

			// Colored squares with rounded border
			Painter.drawRoundedRectangle(gc, 5 + 20 * i, 51, size, size, 2 * i, 2 * i);

			// Colored filled squares
			Painter.fillRoundedRectangle(gc, 5 + 20 * i, 74, size, size, 2 * i, 2 * i);

		}
		// The display is flushed before comparing so the drawn content is the one checked.
		display.flush();
		// The last two arguments must match the region the reference image was produced for.
		ImageComparison.compare(gc, Image.getImage("/com/bravetor/microui/test/reference/shape/testRoundedSquares.png"),
				25, 5);

	}

	/**
	 * Rounded rectangles growing horizontally.
	 */
	@Test
	public void testRectangles1() {
		int[] colors = { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };

		for (int i = 0; i < colors.length; i++) {
			int left = 5 + 3 * i;
			// left plus right is always 32: i = 0 gives 5 and 27, i = 6 gives 23 and 9, so each
			// row keeps the same total width.
			int right = 5 + 32 - left;

			gc.setColor(colors[i]);

			// Rounded Rectangles with rounded border
			Painter.drawRoundedRectangle(gc, 10, 10 + 15 * i, left, 12, 3 * i, 5);

			// Rounded filled Rectangles
			Painter.fillRoundedRectangle(gc, 15 + left, 10 + 15 * i, right, 12, 3 * i, 3 * i);

			// Rounded Rectangles with rounded border
			Painter.drawRoundedRectangle(gc, 70 + i * 3, 10 + i * 3, 45 - i * 6, 80 - i * 6, 21 - 3 * i, i * 3 + 1);
		}
		// Flushed before comparison so the reference check sees the final frame.
		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/reference/shape/testRoundedRectangles1.png"), 10, 10);

	}

	/**
	 * Rounded rectangles growing vertically.
	 */
	@Test
	public void testRectangles2() {
		int[] colors = { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };

		for (int i = 0; i < colors.length; i++) {
			int top = 5 + 3 * i;
			// top plus bottom is always 28, so each column keeps the same total height as the
			// split point moves down.
			int bottom = 5 + 28 - top;

			gc.setColor(colors[i]);

			// Rounded Rectangles with rounded border
			Painter.drawRoundedRectangle(gc, 10 + 15 * i, 10, 12, top, 3 * i, 3 * i);

			// Rounded filled Rectangles
			Painter.fillRoundedRectangle(gc, 10 + 15 * i, 15 + top, 12, bottom, 7, 3 * i);

			// Rounded filled rectangles
			Painter.fillRoundedRectangle(gc, 10 + i * 3, 70 + i * 3, 80 - 6 * i, 45 - 6 * i, 3 * i + 1, 21 - 3 * i);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/reference/shape/testRoundedRectangles2.png"), 10, 10);

	}

}
