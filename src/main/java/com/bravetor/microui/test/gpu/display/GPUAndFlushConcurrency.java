/*
 * Runs drawing operations over and over alongside display flushes, to catch a hang between the
 * two. Each test wraps one Painter or ShapePainter call in a Drawer and passes it to testDeadlock,
 * which runs testFlushAndDraw and then testDrawAndFlush. Both loops fill and flush the display
 * while rendering into an offscreen BufferedImage, in opposite orders. Each loop spins until a
 * watchdog thread sets the shared lastLoop flag after TEST_TIME_MS, and the loop then clears the
 * flag. The watchdog waits WATCHDOG_TIMEOUT_MS more and asserts that the flag was cleared.
 */
package com.bravetor.microui.test.gpu.display;

import com.bravetor.microui.util.DisplayUtil;

import ej.drawing.ShapePainter;
import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class GPUAndFlushConcurrency {

	/**
	 * Grace period of 100 ms after lastLoop is raised. A loop stuck in a draw or flush for longer
	 * leaves the flag set, and the watchdog's assertion fails.
	 */
	private static final long WATCHDOG_TIMEOUT_MS = 100;
	private static final long TEST_TIME_MS = 1_000;

	/**
	 * Written by both the watchdog thread and the drawing loop. It is volatile so the loop sees
	 * the watchdog's true, and the watchdog sees the loop's reset to false.
	 */
	private static volatile boolean lastLoop;

	@BeforeClass
	public static void pre() {
		DisplayUtil.start();
	}

	@AfterClass
	public static void post() {
		DisplayUtil.stop();
	}

	@Test
	public static void testFillRect() {
		testDeadlock(new Drawer() {
			@Override
			public void render(GraphicsContext g, int w, int h) {
				Painter.fillRectangle(g, 0, 0, w, h);
			}
		});
	}

	@Test
	public static void testDrawLine() {
		testDeadlock(new Drawer() {
			@Override
			public void render(GraphicsContext g, int w, int h) {
				Painter.drawLine(g, 0, 0, w, h);
			}
		});
	}

	@Test
	public static void testThickLine() {
		testDeadlock(new Drawer() {
			@Override
			public void render(GraphicsContext g, int w, int h) {
				ShapePainter.drawThickLine(g, 0, 0, w, h, w / 3);
			}
		});
	}

	@Test
	public static void testThickFadedLine() {
		testDeadlock(new Drawer() {
			@Override
			public void render(GraphicsContext g, int w, int h) {
				ShapePainter.drawThickFadedLine(g, 0, 0, w, h, w / 3, h / 4, ShapePainter.Cap.NONE, ShapePainter.Cap.NONE);
			}
		});
	}

	@Test
	public static void testDrawImage() {
		// The image stays open through both loops, because try-with-resources closes it only after
		// testDeadlock returns.
		try (BufferedImage image = new BufferedImage(20, 20);) {
			testDeadlock(new Drawer() {
				@Override
				public void render(GraphicsContext g, int w, int h) {
					Painter.drawImageRegion(g, image, 0, 0, w, h, 0, 0, 128);
				}
			});
		}
	}

	private interface Drawer {

		void render(GraphicsContext g, int w, int h);

	}

	/**
	 * Runs flush-first, then draw-first. The second loop starts only after the first has exited
	 * and reset lastLoop.
	 */
	private static void testDeadlock(Drawer d) {
		testFlushAndDraw(d);
		testDrawAndFlush(d);
	}

	private static void testFlushAndDraw(Drawer d) {
		int iw = 10;
		int ih = 10;
		try (BufferedImage image = new BufferedImage(iw, ih);) {

			GraphicsContext igc = image.getGraphicsContext();
			Display display = Display.getDisplay();
			GraphicsContext gc = display.getGraphicsContext();
			// Reset before the watchdog starts, so a leftover true from an earlier loop cannot end
			// this loop at once.
			lastLoop = false;

			// watchdog: ends the loop after the test time and checks that the loop has stopped
			new Thread(new Runnable() {

				@Override
				public void run() {
					sleep(TEST_TIME_MS);
					lastLoop = true;
					sleep(WATCHDOG_TIMEOUT_MS);
					Assert.assertTrue("watchdog -> deadlock", !lastLoop);
				}

			}).start();
			// Each pass fills the display, flushes it, renders into the 10 by 10 image, and then
			// writes one display pixel. Offscreen work therefore directly follows every flush.
			while (!lastLoop) {
				Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
				display.flush();
				d.render(igc, iw, ih);
				Painter.writePixel(gc, 0, 0);
			}
			// Clearing the flag tells the watchdog the loop has ended, and the watchdog checks for
			// this after WATCHDOG_TIMEOUT_MS.
			lastLoop = false;
			Assert.assertTrue("no deadlock", true);
		}
	}

	private static void testDrawAndFlush(Drawer d) {
		int iw = 100;
		int ih = 100;
		try (BufferedImage image = new BufferedImage(iw, ih);) {
			GraphicsContext igc = image.getGraphicsContext();
			Display display = Display.getDisplay();
			GraphicsContext gc = display.getGraphicsContext();
			lastLoop = false;
			// watchdog: ends the loop after the test time and checks that the loop has stopped
			new Thread(new Runnable() {

				@Override
				public void run() {
					sleep(TEST_TIME_MS);
					lastLoop = true;
					sleep(WATCHDOG_TIMEOUT_MS);
					Assert.assertTrue("watchdog -> deadlock", !lastLoop);
				}

			}).start();
			// Here rendering into the 100 by 100 image comes before the flush, and the pixel write
			// afterwards targets the image rather than the display.
			while (!lastLoop) {
				Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
				d.render(igc, iw, ih);
				display.flush();
				Painter.writePixel(igc, 0, 0);
			}
			lastLoop = false;
			Assert.assertTrue("no deadlock", true);
		}
	}

	/**
	 * Interruption is ignored, so a sleep can end early and shorten the test time or the grace
	 * period.
	 */
	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

}
