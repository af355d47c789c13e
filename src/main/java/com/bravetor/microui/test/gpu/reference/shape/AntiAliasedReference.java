package com.bravetor.microui.test.gpu.reference.shape;

import com.bravetor.microui.util.DisplayUtil;
import com.bravetor.microui.util.ImageComparison;

import ej.drawing.ShapePainter;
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
 * Tests the rendering of anti-aliased shapes (mainly ellipses and polygons).
 */
public class AntiAliasedReference {

	/**
	 * These offsets and the background color are applied in setUp before every test; changing them
	 * moves or recolors every pixel and breaks the match with the reference images.
	 */
	private static int OFFSET_X = 0;
	private static int OFFSET_Y = 0;
	private static int BACKGROUND_COLOR = 0x000000;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		// Runs before the display is looked up; the display and graphics context kept here are
		// shared by all tests of the class.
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
		// Clearing before the translation is set keeps the fill at (0, 0) whatever the offsets
		// are, so each test starts from a uniform background.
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
	public void testLines() {
		// First test : self-intersecting quadrilaterals.

		// Quadrilateral 1 (Outline).
		gc.setColor(0xFF0000);// Red
		// Coordinates are flattened x, y pairs; the order (0,0), (0,10), (10,0), (10,10) makes two
		// edges cross, giving a bow-tie.
		ShapePainter.drawPolygon(gc, new int[] { //
				0, 0, //
				0, 10, //
				10, 0, //
				10, 10//
		});
		// Quadrilateral 2 (Filled).
		ShapePainter.fillPolygon(gc, new int[] { //
				0, 20, //
				0, 30, //
				10, 20, //
				10, 30//
		});

		// Quadrilateral 3 (Outline).
		gc.setColor(0x00FF00);// Green
		// Same square with the vertices reordered so the crossing edges run the other way: (30,0)
		// to (20,10) and (30,10) back to (20,0).
		ShapePainter.drawPolygon(gc, new int[] { //
				20, 0, //
				30, 0, //
				20, 10, //
				30, 10 //
		});
		// Quadrilateral 4 (Filled).
		ShapePainter.fillPolygon(gc, new int[] { //
				20, 20, //
				30, 20, //
				20, 30, //
				30, 30 //
		});

		// Second test : octagons.

		// Octagon 1 (Outline).
		gc.setColor(0xFFFF00);// Yellow
		// Eight vertices around (50, 10), each within 10 pixels of it; the filled copy is the same
		// shape moved down by 25.
		ShapePainter.drawPolygon(gc, new int[] { //
				50, 0, //
				57, 3, //
				60, 10, //
				57, 17, //
				50, 20, //
				43, 17, //
				40, 10, //
				43, 3 //
		});
		// Octagon 2 (Filled).
		ShapePainter.fillPolygon(gc, new int[] { //
				50, 25, //
				57, 28, //
				60, 35, //
				57, 42, //
				50, 45, //
				43, 42, //
				40, 35, //
				43, 28 //
		});

		// Third test : concave and self-intersected Polygons.

		// Polygon 1.
		gc.setColor(0x00FFFF);// Cyan
		// Edges (85,0)-(85,20) and (70,5)-(90,5) cross, so the outline is concave and
		// self-intersecting; the filled copy is shifted down by 25.
		ShapePainter.drawPolygon(gc, new int[] { //
				75, 0, //
				85, 0, //
				85, 20, //
				70, 20, //
				70, 5, //
				90, 5, //
				90, 15, //
				75, 15 //
		});
		ShapePainter.fillPolygon(gc, new int[] { //
				75, 25, //
				85, 25, //
				85, 45, //
				70, 45, //
				70, 30, //
				90, 30, //
				90, 40, //
				75, 40 //
		});

		// Fourth test : grid of faded points.

		gc.setColor(0xC0C0C0);// Gray
		for (int k = 0; k < 4; k++) {
			for (int j = 0; j < 4; j++) {
				// A 4 x 4 grid spaced 10 pixels apart, from (4, 45) to (34, 75); the last two
				// arguments take every pair of values from 0 to 3.
				ShapePainter.drawThickFadedPoint(gc, 4 + 10 * k, 45 + 10 * j, k, j);
			}
		}

		// Fifth test : straight lines with fade.

		// Periodic alternance between different caps.
		ShapePainter.Cap[] caps = new ShapePainter.Cap[]{ShapePainter.Cap.NONE, ShapePainter.Cap.PERPENDICULAR,
				ShapePainter.Cap.ROUNDED};
		gc.setColor(0xFFFFFF); // White
		for (int k = 0; k < 6; k++) {
			for (int j = 0; j < 4; j++) {
				// Start (120 + 10k, 10 + 40j), end (120 + 15k, 45 + 40j - 4k): k = 0 gives a
				// vertical line, k = 5 runs from (170, 10) to (195, 25). The modulo cycles the
				// caps, so j = 3 wraps to NONE at the start and PERPENDICULAR at the end.
				ShapePainter.drawThickFadedLine(gc, 120 + 10 * k, 10 + 40 * j, 120 + 15 * k, 45 + 40 * j - 4 * k, k, j,
						caps[j % caps.length], caps[(j + 1) % caps.length]);
			}
		}

		// Sixth test : thick straight lines.

		// Draw lines with increasing thickness.
		gc.setColor(0xFFFFFF);// White
		for (int k = 1; k < 6; k++) {
			// Thickness k goes from 1 to 5; k = 1 draws from (15, 90) to (5, 120).
			ShapePainter.drawThickLine(gc, 15 * k, 90, 5 * k, 110 + 10 * k, k);
		}

		// Draw short lines with a large thickness.
		gc.setColor(0xFFFFFF); // White
		// Thickness 20 exceeds the length of each of these lines (15 for the first two, about 7
		// for the last).
		ShapePainter.drawThickLine(gc, 60, 145, 60, 160, 20);
		ShapePainter.drawThickLine(gc, 85, 100, 100, 100, 20);
		ShapePainter.drawThickLine(gc, 65, 125, 75, 130, 20);
		ShapePainter.drawThickLine(gc, 85, 145, 90, 155, 20);
		ShapePainter.drawThickLine(gc, 90, 125, 95, 130, 20);

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testLines.png"), 0, 0);
	}
	
	@Test
	public void testEllipses() {
		int[] colors = new int[] { 0xFF0000, 0x00FF00, 0x00FFFF, 0xFFFF00 };
		// Draw a white circle in the center.
		gc.setColor(0xFFFFFF);
		ShapePainter.drawThickCircle(gc, 90, 90, 21, 1);
		
		for (int i = 0; i < colors.length; i++) {
			// Draw thick ellipses then thick faded ellipses.
			gc.setColor(colors[i]);
			// For i = 0 to 3 the varying size is 21, 16, 11, 6 and the thickness 1 to 4; faded
			// ellipses step by 25 from 116, with the last argument 0, 2, 4, 6.
			ShapePainter.drawThickEllipse(gc, 64 - i * 20, 90, 21 - i * 5, 21, i + 1);
			ShapePainter.drawThickEllipse(gc, 90, 64 - i * 20, 21, 21 - i * 5, i + 1);
			ShapePainter.drawThickFadedEllipse(gc, 116 + i * 25, 90, 21 - i * 5, 21, 2, 2 * i);
			ShapePainter.drawThickFadedEllipse(gc, 90, 116 + i * 25, 21, 21 - i * 5, 2, 2 * i);
		}

		// Draw a grid of faded circles with increasing thickness and fade.
		for (int i = 0; i < 3; i++) {
			gc.setColor(colors[i]);
			for (int j = 0; j < 3; j++) {
				// A 3 x 3 grid spaced 22 pixels apart; i sets the color, the size 10 + i and the
				// last argument i + 1, while j sets the argument j + 1.
				ShapePainter.drawThickFadedCircle(gc, 10 + i * 22, 10 + j * 22, 10 + i, j + 1, i + 1);
			}
		}

		// Draw a bunch of cut circles.
		// There are two occurrences of directed arcs :
		// - a positive arc angle.
		// - a negative arc angle.
		ShapePainter.Cap[] caps = new ShapePainter.Cap[] { ShapePainter.Cap.NONE, ShapePainter.Cap.PERPENDICULAR, ShapePainter.Cap.ROUNDED };
		for (int i = 0; i < colors.length; i++) {
			// Diameters 18, 37, 56, 75; r = diameter >> 1 rounds down (37 gives 18), and
			// subtracting it from each anchor keeps arcs of every size centred near the same
			// point.
			final int diameter = 18 + 19 * i;
			final int r = diameter >> 1;
			// Arc angles are 61, 121, 181 and 241 degrees; the bottom-right arc negates both
			// angles, and the cap index wraps modulo 3.
			gc.setColor(colors[i]);
			
			// Top right
			ShapePainter.drawThickCircleArc(gc, 156 - r, 44 - r, diameter, i * 40, 60 * (i + 1) + 1, i + 1);
			
			// Bottom left
			ShapePainter.drawThickFadedCircleArc(gc, 44 - r, 156 - r, diameter, -(i * 40), 60 * (i + 1) + 1,
				1, i + 1, 
				caps[i % caps.length], caps[(i + 1) % caps.length]);

			// Bottom right
			ShapePainter.drawThickFadedCircleArc(gc, 156 - r, 156 - r, diameter, -(i * 40), -(60 * (i + 1) + 1),
				4 - i, i + 1,
				caps[i % caps.length],
				caps[(i + 1) % caps.length]);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testEllipses.png"), 2, 2);
	}

	@Test
	public void testFullCircleArcs() {
		// Draw cut circles whose arc angle is close to a full turn.
		final int[] colors = new int[] { 0xFF0000, 0x00FF00, 0x00FFFF, 0xFFFF00 };
		for (int i = 0; i < colors.length; i++) {
			// x steps by 40, diameter 15 to 24, start angle 0 to 120; arc angles 358 to 361 fall
			// just short of, equal to and beyond a full turn.
			final int x = 10 + 40 * i;
			final int diameter = 15 + 3 * i;
			final int startAngle = 0 + 40 * i;
			// Arc angles from 358 to 361 degrees.
			final int arcAngle = 358 + i;
			
			gc.setColor(colors[i]);
			// Top row : thick arcs.
			ShapePainter.drawThickCircleArc(gc, x, 10, diameter, startAngle, arcAngle, i + 1);
			
			// Bottom row : faded arcs with negative angles.
			ShapePainter.drawThickFadedCircleArc(gc, x, 50, diameter, -startAngle, -arcAngle,
				2, i,
				ShapePainter.Cap.NONE, ShapePainter.Cap.NONE);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testFullCircleArcs.png"), 10, 8);
	}
}
