package com.bravetor.microui.test.gpu.reference.shape;

import com.bravetor.microui.util.DisplayUtil;
import com.bravetor.microui.util.ImageComparison;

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
 * Tests the rendering of rounded rectangles.
 */
public class RoundedRectangleReference {

	private static int OFFSET_X = 0;
	private static int OFFSET_Y = 0;
	private static int BACKGROUND_COLOR = 0x000000;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();
		display = Display.getDisplay();
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		gc = null;
		display = null;
		DisplayUtil.stop();
	}

	@Before
	public void setUp() {
		// Fill the background with the defined color and set the translation.
		gc.setColor(BACKGROUND_COLOR);
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
		gc.setTranslation(OFFSET_X, OFFSET_Y);
	}

	@After
	public void tearDown() {
		// Reset the translation and flush the display.
		gc.resetTranslation();
		display.flush();
	}

	@Test
	public void testSquares() {
		// Draw four rows of rounded squares with increasing size.
		// First two rows in white, outlined then filled.
		// Last two rows in "random" color, outlined then filled.
		int[] colors = new int[] { 0x000000, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Starts at 1, so colors[0], black like the background, is never used; sides run from 5 to
		// 20 in columns starting at x = 25.
		for(int i=1;i < colors.length; i++) {
			int s = 3 * i + 2;
			gc.setColor(0xFFFFFF); // White
			// Corner values are fixed at 4 in the first row, i + 2 (3 to 8) in the second, and 2i
			// (2 to 12) in the last two.
			Painter.drawRoundedRectangle(gc, 5 + 20 * i, 5, s, s, 4, 4);
			Painter.fillRoundedRectangle(gc, 5 + 20 * i, 28, s, s, i + 2, i + 2);
			gc.setColor(colors[i]);
			Painter.drawRoundedRectangle(gc, 5 + 20 * i, 51, s, s, i * 2, i * 2);
			Painter.fillRoundedRectangle(gc, 5 + 20 * i, 74, s, s, i * 2, i * 2);
		}

		display.flush();
		// 25 is the x of the first column, 5 + 20 * 1.
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testRoundedSquares.png"), 25, 5);
	}
	
	@Test
	public void testRectangles1() {
		int[] colors = new int[] { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw rows of rectangles with increasing width with border leftside and filled then rightside.
		// There is a line in white then several shown in "random" colors.
		for(int i=0;i < colors.length; i++) {	
			// d1 + d2 = 37 and the fill starts 5 pixels after the outline, so every row ends at x
			// = 52.
			int d1 = 3 * i + 5;
			int d2 = 37 - d1;
			gc.setColor(colors[i]);
			// The corner value 3i is 0 in the first row.
			Painter.drawRoundedRectangle(gc, 10, 10 + 15 * i, d1, 12, 3 * i, 5);
			Painter.fillRoundedRectangle(gc, 10 + d1+5, 10 + 15 * i, d2, 12, i * 3, i * 3);
			// The box moves in by 3 and shrinks by 6 per step while the two corner values trade
			// size: 21 and 1 at i = 0, 3 and 19 at i = 6.
			Painter.drawRoundedRectangle(gc, 70 + 3 * i, 10 + 3 * i, 45 - 6 * i, 80 - 6 * i, 21 - 3 * i, 3 * i + 1);	
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testRoundedRectangles1.png"), 10, 10);
	}
		
	@Test	
	public void testRectangles2() {	
		int[] colors = new int[] { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw rows of rectangles with increasing height with border leftside and filled then rightside.
		// There is a line in white then several shown in "random" colors.
		for(int i=0;i < colors.length; i++) {
			int d1 = 3 * i + 5;
			// d1 + d2 = 33, so every column ends at y = 48.
			int d2 = 33 - d1;
			gc.setColor(colors[i]);
			Painter.drawRoundedRectangle(gc, 10 + 15 * i, 10, 12, d1, 3 * i, 3 * i);
			Painter.fillRoundedRectangle(gc, 10 + 15 * i, 10 + d1 + 5, 12, d2, 7, 3 * i);
			// Later, smaller filled boxes cover the earlier ones, leaving bands of each color;
			// corner values run from 1 to 19 and from 21 down to 3.
			Painter.fillRoundedRectangle(gc, 10 + 3 * i, 70 + 3 * i, 80 - 6 * i, 45 - 6 * i, 3 * i + 1, 21-3*i);						
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testRoundedRectangles2.png"), 10, 10);	
	}
}
