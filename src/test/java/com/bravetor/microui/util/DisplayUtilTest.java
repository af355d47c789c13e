/*
 * Checks that DisplayUtil.testClip accepts a drawing that stays inside the clip. It also checks
 * that testClip rejects, with an AssertionError naming the problem, a drawing that leaks outside
 * the clip, one that draws differently inside it, and one that draws nothing. MicroUI is started
 * once before the tests and stopped after them, and every test draws on the display's single
 * graphics context.
 */
package com.bravetor.microui.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ej.microui.MicroUI;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * {@link DisplayUtil#testClip(Runnable)} passes a drawing that keeps to the clip and catches one
 * that does not.
 */
public class DisplayUtilTest {

	private static GraphicsContext gc;

	@BeforeClass
	public static void start() {
		MicroUI.start();
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void stop() {
		MicroUI.stop();
	}

	@Test
	public void drawingInClipPasses() {
		DisplayUtil.testClip(() -> Painter.fillRectangle(gc, 0, 0, 30, 20));
	}

	@Test
	public void drawingOutsideClipFails() {
		assertClipFails(() -> {
			// Clearing the clip lets the rectangle reach outside the clip testClip set.
			gc.resetClip();
			Painter.fillRectangle(gc, 0, 0, 30, 20);
		}, "outside");
	}

	@Test
	public void otherDrawingInsideClipFails() {
		assertClipFails(() -> {
			Painter.fillRectangle(gc, 0, 0, 30, 20);
			if (gc.getClipWidth() < gc.getWidth()) {
				// a wrong pixel, drawn only when clipped
				gc.setColor(0xFFFFFF);
				Painter.writePixel(gc, 10, 10);
			}
		}, "inside");
	}

	@Test
	public void noDrawingFails() {
		assertClipFails(() -> {
		}, "nothing drawn");
	}

	/**
	 * Passes only when testClip throws an AssertionError whose message contains the given text;
	 * any other exception propagates.
	 */
	private static void assertClipFails(Runnable drawing, String message) {
		try {
			DisplayUtil.testClip(drawing);
		} catch (AssertionError e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
			return;
		}
		fail("no clip error");
	}
}
