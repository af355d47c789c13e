/*
 * Applies DisplayUtil.testClip to the thick, faded ShapePainter strokes of a line, a point, a
 * circle, an ellipse and a circle arc, all drawn at (0,0). MicroUI is started once for the class,
 * and the shared graphics context is reset before each test and the display flushed after it.
 */
package com.bravetor.microui.test.gpu.shape;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.ShapePainter;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks that each thick anti-aliased {@link ShapePainter} shape drawn at (0,0) respects the clip.
 */
public class ThickFadedShapeClip {

	private static final int WIDTH = 30;
	private static final int HEIGHT = 20;
	/**
	 * THICKNESS and FADE go to every shape, so all five are cut with the same stroke settings;
	 * testClip compares each clipped pixel exactly with the unclipped one.
	 */
	private static final int THICKNESS = 5;
	private static final int FADE = 2;
	private static final float START_ANGLE = 30;
	private static final float ARC_ANGLE = 240;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();

		display = Display.getDisplay();
		gc = display.getGraphicsContext();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		gc = null;
		display = null;
		DisplayUtil.stop();
	}

	@Before
	public void setUp() {
		gc.reset();
	}

	@After
	public void tearDown() {
		display.flush();
	}

	@Test
	public void testLine() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// Both ends of the line, and later of the arc, get rounded caps, so the caps are
				// part of the bounding box the clips are cut from.
				ShapePainter.drawThickFadedLine(gc, 0, 0, WIDTH, HEIGHT, THICKNESS, FADE, ShapePainter.Cap.ROUNDED, ShapePainter.Cap.ROUNDED);
			}
		});
	}

	@Test
	public void testCircle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				ShapePainter.drawThickFadedCircle(gc, 0, 0, WIDTH, THICKNESS, FADE);
			}
		});
	}

	@Test
	public void testCircleArc() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				ShapePainter.drawThickFadedCircleArc(gc, 0, 0, WIDTH, START_ANGLE, ARC_ANGLE, THICKNESS, FADE, ShapePainter.Cap.ROUNDED, ShapePainter.Cap.ROUNDED);
			}
		});
	}

	@Test
	public void testEllipse() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				ShapePainter.drawThickFadedEllipse(gc, 0, 0, WIDTH, HEIGHT, THICKNESS, FADE);
			}
		});
	}

	@Test
	public void testPoint() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				ShapePainter.drawThickFadedPoint(gc, 0, 0, THICKNESS, FADE);
			}
		});
	}
}
