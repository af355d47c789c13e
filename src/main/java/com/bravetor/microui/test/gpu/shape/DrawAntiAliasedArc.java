package com.bravetor.microui.test.gpu.shape;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.ShapePainter;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This class tests
 * {@link ShapePainter#drawThickFadedCircleArc(GraphicsContext, int, int, int, int, int, int, int, ShapePainter.Cap, ShapePainter.Cap)}
 * (without checking cap).
 */
public class DrawAntiAliasedArc {

	/**
	 * Drawing is shifted by this offset so that the anti-aliased fringes around the arcs stay on
	 * the display.
	 */
	private static final int OFFSET_X = 100;
	private static final int OFFSET_Y = 100;
	private static final boolean DEBUG = false;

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

	@Test
	public void testEven() {
		// Test even diameters from 40 to 58
		for (int diameter = 40; diameter <= 58; diameter += 6) {
			testArcs(diameter);
		}
	}

	@Test
	public void testOdd() {
		// Test odd diameters from 41 to 59
		for (int diameter = 41; diameter <= 59; diameter += 6) {
			testArcs(diameter);
		}
	}

	private static void testArcs(int diameter) {
		testArcs(0, 0, diameter);
		testArcs(1, 0, diameter);
		testArcs(0, 1, diameter);
	}

	private static void testArcs(int x, int y, int diameter) {
		// Test thickness even = 4 and odd = 5
		testArcs(x, y, diameter, 4);
		testArcs(x, y, diameter, 5);
	}

	private static void testArcs(int x, int y, int diameter, int thickness) {
		// Test fade of 1 and 2
		testArcs(x, y, diameter, thickness, 1);
		testArcs(x, y, diameter, thickness, 2);
	}

	private static void testArcs(int x, int y, int diameter, int thickness, int fade) {
		// Test angle from 1 to 3
		for (int angle = 1; angle <= 3; angle++) {
			testArcs(x, y, diameter, thickness, fade, angle);
		}
	}

	private static void testArcs(int x, int y, int diameter, int thickness, int fade, int angle) {
		// Test different start angles
		testArcs(x, y, diameter, thickness, fade, angle, 0);
		testArcs(x, y, diameter, thickness, fade, angle, 15);
		testArcs(x, y, diameter, thickness, fade, angle, 30);
		testArcs(x, y, diameter, thickness, fade, angle, 45);
	}

	private static void testArcs(int x, int y, int diameter, int thickness, int fade, int angle, int start) {
		int width = display.getWidth();
		int height = display.getHeight();

		// Reset clears the translation left by the previous call, because translate calls would
		// otherwise accumulate.
		gc.reset();
		// Fill background with black
		gc.setColor(0x000000);
		Painter.fillRectangle(gc, 0, 0, width, height);

		gc.translate(OFFSET_X, OFFSET_Y);

		int[] colors = new int[] { 0xFF0000, 0x0000FF, 0x00FF00, 0xFFFF00, 0x00FFFF, 0xFF00FF };
		int color = 0;

		// The circle's center is the center of its bounding square: diameter 41 at x = 1 gives
		// radius 20.5 and cx 21.5.
		double radius = diameter;
		double cx = x;
		double cy = y;
		radius /= 2;
		cx += radius;
		cy += radius;

		// Start is at most 45, so there are always six arcs, 60 degrees apart and each angle
		// degrees long, and each gets its own color.
		for (int deg = start; deg < 360; deg += 60) {
			// Change color
			gc.setColor(colors[color++]);
			if (color >= colors.length) {
				color = 0;
			}

			// Draw arc
			ShapePainter.drawThickFadedCircleArc(gc, x, y, diameter, deg, angle, thickness, fade,
					ShapePainter.Cap.ROUNDED, ShapePainter.Cap.ROUNDED);
		}

		display.flush();

		int error = 0;
		// Pixel is outside the circle, so it has not been changed, so it's still background color
		int backgroundColor = gc.readPixel(0, 0);
		for (int deg = start; deg < 360; deg += 60) {
			// Get a point on the circle halfway between two arcs
			double rad = Math.toRadians(deg + 30);
			double px = Math.cos(rad) * radius + cx;
			// The sine is negated because display y grows downward.
			double py = Math.sin(-rad) * radius + cy;
			int drawnColor = gc.readPixel((int) px, (int) py);
			if (backgroundColor != drawnColor) {
				error++;
			}
		}

		// Nothing drawn between arcs
		Assert.assertEquals("At least one pixel has been drawn outside an arc: " + error, 0, error);

		for (int degrees = start; degrees < 360; degrees += 60) {
			// Get point exactly on circle line
			double radians = Math.toRadians(degrees);
			double arcX = cx + Math.cos(radians) * radius;
			double arcY = cy - Math.sin(radians) * radius;

			// Get bounding box
			double radiusToCheck = Math.sqrt(thickness / 2f * (thickness / 2f)) / 2;

			// The check radius works out to thickness / 4: 1 for thickness 4 and 1.25 for
			// thickness 5. At most a 3 by 3 pixel box around each arc's start point must differ
			// from the background.
			int minX = (int) Math.ceil(arcX - radiusToCheck);
			int maxX = (int) Math.floor(arcX + radiusToCheck);
			int minY = (int) Math.ceil(arcY - radiusToCheck);
			int maxY = (int) Math.floor(arcY + radiusToCheck);
			for (int xx = minX; xx <= maxX; xx++) {
				for (int yy = minY; yy <= maxY; yy++) {
					Assert.assertNotEquals("Pixel (" + xx + "," + yy + ") (degrees = " + degrees + ") should be drawn",
							backgroundColor, gc.readPixel(xx, yy));
				}
			}
		}
	}
}
