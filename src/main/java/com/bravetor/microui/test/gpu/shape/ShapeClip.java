/*
 * Checks, for each outline and filled Painter shape, that drawing it at (0,0) leaves every pixel
 * outside the clip white and every pixel inside it as an unclipped drawing makes it. Each test
 * hands a Runnable to DisplayUtil.testClip, which draws once without clip as a reference, then
 * again under clips cut from that reference's bounds. The display and graphics context are static
 * and shared by all tests, so each test starts from a reset context and ends with a flush.
 */
package com.bravetor.microui.test.gpu.shape;

import com.bravetor.microui.util.DisplayUtil;

import ej.microui.display.Painter;
import ej.microui.display.Display;
import ej.microui.display.GraphicsContext;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks that each {@link Painter} shape drawn at (0,0) respects the clip.
 */
public class ShapeClip {

	/**
	 * Sizes shared by the shapes; the circle methods get only WIDTH, and the rounded rectangles
	 * use CORNER for both corner sizes.
	 */
	private static final int WIDTH = 30;
	private static final int HEIGHT = 20;
	private static final int CORNER = 10;
	/**
	 * Start and span shared by the four arc tests, drawn and filled, circle and ellipse.
	 */
	private static final float START_ANGLE = 30;
	private static final float ARC_ANGLE = 240;

	private static Display display;
	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		// MicroUI is started here only when AllTestClasses.runAllTests() is false; the display is
		// fetched after that.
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
	public void testCircle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// The Runnable holds only the shape call: testClip sets the translation, the clip
				// and the black color before each run.
				Painter.drawCircle(gc, 0, 0, WIDTH);
			}
		});
	}

	@Test
	public void testCircleArc() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawCircleArc(gc, 0, 0, WIDTH, START_ANGLE, ARC_ANGLE);
			}
		});
	}

	@Test
	public void testEllipse() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawEllipse(gc, 0, 0, WIDTH, HEIGHT);
			}
		});
	}

	@Test
	public void testEllipseArc() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawEllipseArc(gc, 0, 0, WIDTH, HEIGHT, START_ANGLE, ARC_ANGLE);
			}
		});
	}

	@Test
	public void testFillCircle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillCircle(gc, 0, 0, WIDTH);
			}
		});
	}

	@Test
	public void testFillCircleArc() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillCircleArc(gc, 0, 0, WIDTH, START_ANGLE, ARC_ANGLE);
			}
		});
	}

	@Test
	public void testFillEllipse() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillEllipse(gc, 0, 0, WIDTH, HEIGHT);
			}
		});
	}

	@Test
	public void testFillEllipseArc() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillEllipseArc(gc, 0, 0, WIDTH, HEIGHT, START_ANGLE, ARC_ANGLE);
			}
		});
	}

	@Test
	public void testFillRectangle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillRectangle(gc, 0, 0, WIDTH, HEIGHT);
			}
		});
	}

	@Test
	public void testFillRoundedRectangle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.fillRoundedRectangle(gc, 0, 0, WIDTH, HEIGHT, CORNER, CORNER);
			}
		});
	}

	@Test
	public void testHorizontalLine() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawHorizontalLine(gc, 0, 0, WIDTH);
			}
		});
	}

	@Test
	public void testLine() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawLine(gc, 0, 0, WIDTH, HEIGHT);
			}
		});
	}

	@Test
	public void testPixel() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				// A pixel makes a 1x1 bounding box, so testClip cuts it with two empty halves (0
				// wide, 0 high), two that hold all of it, and a -1x-1 inner clip under which the
				// whole display must stay white.
				Painter.writePixel(gc, 0, 0);
			}
		});
	}

	@Test
	public void testRectangle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawRectangle(gc, 0, 0, WIDTH, HEIGHT);
			}
		});
	}

	@Test
	public void testRoundedRectangle() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawRoundedRectangle(gc, 0, 0, WIDTH, HEIGHT, CORNER, CORNER);
			}
		});
	}

	@Test
	public void testVerticalLine() {
		DisplayUtil.testClip(new Runnable() {
			@Override
			public void run() {
				Painter.drawVerticalLine(gc, 0, 0, HEIGHT);
			}
		});
	}
}
