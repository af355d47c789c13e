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
 * Tests the rendering of rectangles.
 */
public class RectangleReference {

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
		int[] colors = new int[] { 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw four rows of squares with increasing size.
		// First two rows in white, outlined then filled.
		// Last two rows in "random" color, outlined then filled.
		for(int i=0;i < colors.length; i++) {
			// Sides 1, 4, ..., 16 in columns 15 pixels apart and rows 19 apart, so no two squares
			// touch; side 1 is the one-pixel case.
			int s = 3 * i + 1;
			gc.setColor(0xFFFFFF); // White
			Painter.drawRectangle(gc, 5 + 15 * i, 5, s, s);
			Painter.fillRectangle(gc, 5 + 15 * i, 24, s, s);
			gc.setColor(colors[i]);
			Painter.drawRectangle(gc, 5 + 15 * i, 43, s, s);
			Painter.fillRectangle(gc, 5 + 15 * i, 62, s, s);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testSquares.png"), 5, 5);
	}
	
	@Test
	public void testRectangles1() {
		int[] colors = new int[] { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw rows of rectangles with increasing width with border leftside and filled then rightside.
		// There is a line in white then several shown in "random" colors.
		for(int i=0;i<colors.length; i++) {
			// d1 + d2 = 25 and 10 + 3i + 6 equals 10 + d1 + 5, so the filled rectangle starts 5
			// pixels after the outline and every row ends at x = 40.
			int d1 = 3 * i + 1;
			int d2 = 25 - d1;
			gc.setColor(colors[i]);
			Painter.drawRectangle(gc, 10, 10 + 15 * i, d1, 12);
			Painter.fillRectangle(gc, 10 + 3 * i + 6, 10 + 15 * i, d2, 12);
			// Each step moves in by 3 and shrinks by 6, so the outlines are nested and concentric;
			// i = 6 gives 9 x 44.
			Painter.drawRectangle(gc, 50 + 3 * i, 10 + 3 * i, 45 - 6 * i, 80 - 6 * i);	
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testRectangles1.png"), 10, 10);
	}
		
	@Test	
	public void testRectangles2() {	
		int[] colors = new int[] { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw rows of rectangles with increasing height with border leftside and filled then rightside.
		// There is a line in white then several shown in "random" colors.
		for(int i=0;i<colors.length; i++) {
			int d1 = 3 * i + 1;
			int d2 = 25 - d1;
			gc.setColor(colors[i]);
			// Transposed layout: every column ends at y = 40.
			Painter.drawRectangle(gc, 10 + 15 * i, 10, 12, d1);
			Painter.fillRectangle(gc, 10 + 15 * i, 10 + 3 * i + 6, 12, d2);
			// Each later, smaller filled rectangle covers the middle of the previous one, leaving
			// a 3-pixel band of the previous color.
			Painter.fillRectangle(gc, 10 + 3 * i, 50 + 3 * i, 80 - 6 * i, 45 - 6 * i);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testRectangles2.png"), 10, 10);	
	}
	
}
