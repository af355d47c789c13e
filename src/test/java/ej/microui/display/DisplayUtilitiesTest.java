/*
 * Checks DisplayUtilities.getNextFlushBounds, which reports the area drawn since the last flush as
 * x, y, width and height. It only answers when the test-suite support property is set before
 * MicroUI starts. tearDown stops MicroUI and clears that property, so each test starts from a
 * fresh display and the second test runs without the support.
 */
package ej.microui.display;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ej.microui.MicroUI;

import org.junit.After;
import org.junit.Test;

/**
 * {@link DisplayUtilities#getNextFlushBounds(int[])} through the display support natives.
 */
public class DisplayUtilitiesTest {

	@After
	public void tearDown() {
		MicroUI.stop();
		System.clearProperty(DisplayUtilities.MICROUI_TESTSUITE_SUPPORT);
	}

	@Test
	public void flushBoundsAreWhatWasDrawnSinceTheLastFlush() {
		System.setProperty(DisplayUtilities.MICROUI_TESTSUITE_SUPPORT, "true");
		MicroUI.start();
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		int[] bounds = new int[4];
		assertFalse("nothing drawn", DisplayUtilities.getNextFlushBounds(bounds));
		gc.setColor(0x000000);
		Painter.fillRectangle(gc, 10, 20, 30, 40);
		// Filling black over the black display changes no pixel, so nothing is reported.
		assertFalse("black on the fresh, black display", DisplayUtilities.getNextFlushBounds(bounds));

		gc.setColor(0xFF0000);
		Painter.fillRectangle(gc, 10, 20, 30, 40);
		Painter.writePixel(gc, 100, 5);
		assertTrue(DisplayUtilities.getNextFlushBounds(bounds));
		// The rectangle covers x 10 to 39 and y 20 to 59, and the pixel is at (100, 5). Their
		// union runs from x 10 to 100, a width of 91, and from y 5 to 59, a height of 55.
		assertArrayEquals(new int[] { 10, 5, 91, 55 }, bounds);

		display.flush();
		// A flush empties the pending area, so only the pixel drawn next is reported.
		assertFalse("all flushed", DisplayUtilities.getNextFlushBounds(bounds));
		gc.setColor(0x00FF00);
		Painter.writePixel(gc, 0, 271);
		assertTrue(DisplayUtilities.getNextFlushBounds(bounds));
		assertArrayEquals(new int[] { 0, 271, 1, 1 }, bounds);
	}

	@Test
	public void withoutTestSuiteSupportItThrows() {
		// The property was cleared by tearDown, so MicroUI starts without the support, and the
		// call is expected to throw a RuntimeException.
		MicroUI.start();
		try {
			DisplayUtilities.getNextFlushBounds(new int[4]);
			fail("answered without the test-suite support");
		} catch (RuntimeException e) {
			// as written: the support is a build option
		}
	}
}
