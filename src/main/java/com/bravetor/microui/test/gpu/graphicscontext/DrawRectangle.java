/*
 * Draws an outlined and a filled white rectangle on a black display and checks the pixels against
 * a computed reference through ImageComparison, offset to where the shape was drawn. The clip
 * tests hand their drawing to DisplayUtil.testClip. The display and its graphics context are
 * shared statics set up once, and setUp paints the whole display black before each test.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import com.bravetor.microui.util.DisplayUtil;
import com.bravetor.microui.util.ImageComparison;

import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;
import ej.microui.display.Painter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrawRectangle {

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
		gc.setColor(0);
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
	}

	@Test
	public void testOutlined() {
		gc.setColor(0xFFFFFF);
		Painter.drawRectangle(gc, 1, 2, 30, 20);
		display.flush();

		ImageComparison.Reference reference = new ImageComparison.Reference() {

			@Override
			public int readPixel(int x, int y) {
				// Coordinates are relative to the 30x20 rectangle. Pixels on its border give
				// 0xFF000000, pixels more than 2 away from all four border lines give 0, and the
				// rest give 0x7F000000. For example, (1, 1) is not on the border and not far
				// enough from it, so it yields 0x7F000000.
				int right = getWidth() - 1;
				int bottom = getHeight() - 1;
				if (x == 0 || y == 0 || x == right || y == bottom) {
					return 0xFF000000;
				} else if (Math.abs(x) > 2 && Math.abs(y) > 2 && Math.abs(x - right) > 2 && Math.abs(y - bottom) > 2) {
					return 0;
				}
				return 0x7F000000;
			}

			@Override
			public int getWidth() {
				return 30;
			}

			@Override
			public int getHeight() {
				return 20;
			}
		};
		ImageComparison.compare(gc, reference, 1, 2);
	}

	@Test
	public static void testOutlinedClip() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawRectangle(gc, 0, 0, 30, 20);
			}
		});
	}

	@Test
	public void testFilled() {
		gc.setColor(0xFFFFFF);
		Painter.fillRectangle(gc, 4, 5, 30, 20);
		display.flush();

		ImageComparison.Reference reference = new ImageComparison.Reference() {

			@Override
			public int readPixel(int x, int y) {
				int right = getWidth() - 1;
				int bottom = getHeight() - 1;
				// Pixels before the last column and row, that is the 29x19 area from (0, 0), give
				// 0xFF000000. Any other pixel gives 0 when it is more than 2 away from all four
				// lines, and 0x7F000000 otherwise. For example, (29, 10) lies on the right line,
				// so it yields 0x7F000000.
				if (x < 0 || y < 0 || x >= right || y >= bottom) {
					if (Math.abs(x) > 2 && Math.abs(y) > 2 && Math.abs(x - right) > 2 && Math.abs(y - bottom) > 2) {
						return 0;
					}
					return 0x7F000000;
				}
				return 0xFF000000;
			}

			@Override
			public int getWidth() {
				return 30;
			}

			@Override
			public int getHeight() {
				return 20;
			}
		};
		ImageComparison.compare(gc, reference, 4, 5);
	}

	@Test
	public static void testFilledClip() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillRectangle(gc, 0, 0, 30, 20);
			}
		});
	}
}
