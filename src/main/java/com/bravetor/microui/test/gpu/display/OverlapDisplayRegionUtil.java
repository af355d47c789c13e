package com.bravetor.microui.test.gpu.display;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.BufferedImage;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Image;
import ej.microui.display.Painter;

import org.junit.Assert;

/**
 * Helpers for checking Painter.drawDisplayRegion when the display copies a region onto itself. The
 * expected pixels are built off-screen before the on-screen copy, so a copy whose source and
 * destination overlap is judged against the pixels as they were before it.
 */
public class OverlapDisplayRegionUtil {

	static void pre() {
		DisplayUtil.start();
	}

	static void post() {
		DisplayUtil.stop();
	}

	static void drawAndCheckRegion(String msg, int srcX, int srcY, int width, int height, int dstX, int dstY) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		reset(gc);
		// draw area that should be checked
		gc.setColor(0xFFFFFF);
		Painter.drawRectangle(gc, srcX, srcY, width, height);
		display.flush();
		sleep(500);
		// The region is checked once opaque and once half-transparent. Each pass starts again from
		// the reset background.
		drawAndCheckRegion(msg, srcX, srcY, width, height, dstX, dstY, 0xFF);
		drawAndCheckRegion(msg, srcX, srcY, width, height, dstX, dstY, 0x80);
	}

	private static void drawAndCheckRegion(String msg, int srcX, int srcY, int width, int height, int dstX, int dstY,
			int alpha) {
		Display display = Display.getDisplay();
		GraphicsContext gc = display.getGraphicsContext();
		reset(gc);
		// draw copy of display
		try (BufferedImage compare = getCopyOfDisplay(gc, srcX, srcY, width, height, dstX, dstY, alpha);) {
			Painter.drawDisplayRegion(gc, srcX, srcY, width, height, dstX, dstY, alpha);
			display.flush();
			sleep(500);
			// assert: check area of display
			checkRegion(msg, gc, compare, dstX, dstY);
		}
	}

	private static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// ignore
		}
	}

	private static BufferedImage getCopyOfDisplay(GraphicsContext gc, int srcX, int srcY, int width, int height,
			int dstX, int dstY, int alpha) {
		// Two pixels larger, giving a one-pixel border on each side that catches a copy spilling
		// past the destination. For example, a 10x10 region gives a 12x12 image.
		BufferedImage image = new BufferedImage(width + 2, height + 2);
		GraphicsContext igc = image.getGraphicsContext();
		// draw the background of the overlapping area completely in original color
		// (1 pixel bigger border)
		Painter.drawDisplayRegion(igc, dstX - 1, dstY - 1, width + 2, height + 2, 0, 0);
		// draw the image from the general display source area to the area for the
		// bordered overlap (destination area + 1pix)
		Painter.drawDisplayRegion(igc, srcX, srcY, width, height, 1, 1, alpha);
		return image;
	}

	/**
	 * Compares the display area around the destination with the reference image,
	 * clipped to the bounds of the graphics context.
	 */
	private static void checkRegion(String msg, GraphicsContext gc, Image compare, int dstX, int dstY) {
		System.out.println(msg);
		int width = compare.getWidth();
		int height = compare.getHeight();
		int srcX = 0, srcY = 0;
		// the compare buffer starts 1 pix before the destination area
		dstX -= 1;
		dstY -= 1;
		// When the destination touches the left edge, the border column is off-screen and is
		// skipped. For example, dstX 0 becomes -1, then 0; width 12 becomes 11; the reference
		// starts at column 1.
		if (dstX < 0) {
			dstX = 0;
			width -= 1;
			srcX += 1;
		}
		if (dstY < 0) {
			dstY = 0;
			height -= 1;
			srcY += 1;
		}
		int gcw = gc.getWidth();
		int gch = gc.getHeight();
		int dstEndX = dstX + width - 1;
		int dstEndY = dstY + height - 1;
		// Clip the right and bottom border to the context. For example, gcw 100, dstX 89 and width
		// 12 give an end of 100, clamped to 99, so width becomes 11.
		dstEndX = (dstEndX >= gcw) ? gcw - 1 : dstEndX;
		dstEndY = (dstEndY >= gch) ? gch - 1 : dstEndY;
		width = dstEndX - dstX + 1;
		height = dstEndY - dstY + 1;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				Assert.assertEquals("(" + x + "," + y + ")\t", compare.readPixel(srcX + x, srcY + y),
						gc.readPixel(dstX + x, dstY + y));
			}
		}
	}

	/**
	 * Four differently coloured quadrants, so a copy from the wrong place shows up as a colour
	 * mismatch. With an odd size, the last column or row is not repainted: for a width of 101, w
	 * is 50 and column 100 keeps its old content.
	 */
	private static void reset(GraphicsContext gc) {
		int w = gc.getWidth() / 2;
		int h = gc.getHeight() / 2;
		gc.setColor(0xFF0000);
		Painter.fillRectangle(gc, 0, 0, w, h);
		gc.setColor(0x008000);
		Painter.fillRectangle(gc, w, 0, w, h);
		gc.setColor(0x0000FF);
		Painter.fillRectangle(gc, 0, h, w, h);
		gc.setColor(0xFFFF00);
		Painter.fillRectangle(gc, w, h, w, h);
	}

}
