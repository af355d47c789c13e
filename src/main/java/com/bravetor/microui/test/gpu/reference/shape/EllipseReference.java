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
 * Tests the rendering of ellipses.
 */
public class EllipseReference {

	private static int OFFSET_X = 0;
	private static int OFFSET_Y = 0;
	private static int BACKGROUND_COLOR = 0x000000;
	
	private static final int CENTER_X = 100;
	private static final int CENTER_Y = 100;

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
	public void testCircles() {
		int[] colors = new int[] { 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw four rows of circles with increasing diameter.
		// First two rows in white, outlined then filled.
		// Last two rows in "random" color, outlined then filled.
		for(int i=0;i < colors.length; i++) {
			// Diameters 1, 4, ..., 16 in columns 15 pixels apart; rows at y = 5, 24, 43, 62 are 19
			// apart, more than the largest diameter, so shapes never overlap.
			int diameter = 3 * i + 1;
			gc.setColor(0xFFFFFF); // White
			Painter.drawCircle(gc, 5 + 15 * i, 5, diameter);
			Painter.fillCircle(gc, 5 + 15 * i, 24, diameter);
			gc.setColor(colors[i]);
			Painter.drawCircle(gc, 5 + 15 * i, 43, diameter);
			Painter.fillCircle(gc, 5 + 15 * i, 62, diameter);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testCircles.png"), 5, 5);
	}
	
	@Test
	public void testEllipses1() {
		int[] colors = new int[] { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw rows of ellipses with increasing width with border leftside and filled then rightside.
		// There is a line in white then several shown in "random" colors.
		for(int i=0;i < colors.length; i++) {
			// d1 + d2 = 40 and the filled ellipse starts 5 pixels after the outlined one, so every
			// row ends at x = 55.
			int d1 = 3 * i + 5;
			int d2 = 40 - d1;
			gc.setColor(colors[i]);
			Painter.drawEllipse(gc, 10, 10 + 15 * i, d1, 11);
			Painter.fillEllipse(gc, 10 + d1 + 5, 10 + 15 * i, d2, 11);
			// Each step moves the box in by 3 and shrinks it by 6, keeping the ellipses
			// concentric; i = 6 gives 9 x 45.
			Painter.drawEllipse(gc, 70 + 3 * i, 10 + 3 * i, 45 - 6 * i, 81 - 6 * i);	
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testEllipses1.png"), 10, 10);
	}
		
	@Test	
	public void testEllipses2() {	
		int[] colors = new int[] { 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x00FFFF, 0xFF00FF, 0xFFFF00 };
		// Draw rows of ellipses with increasing height with border leftside and filled then rightside.
		// There is a line in white then several shown in "random" colors.
		for(int i=0;i < colors.length; i++) {
			int d1 = 3 * i + 5;
			// Transposed layout: d1 + d2 = 40 keeps every column ending at y = 55.
			int d2 = 40 - d1;
			gc.setColor(colors[i]);
			Painter.drawEllipse(gc, 10 + 15 * i, 10, 11, d1);
			Painter.fillEllipse(gc, 10 + 15 * i, 10 + d1 + 5, 11, d2);
			// Each later, smaller filled ellipse is drawn over the previous one, leaving a band of
			// the previous color around it.
			Painter.fillEllipse(gc, 10 + 3 * i, 70 + 3 * i, 81 - 6 * i, 45 - 6 * i);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testEllipses2.png"), 10, 10);	
	}
	
	@Test
	public void testCircleArcs() {
		// Draw concentric circle arcs with increasing diameter, in three colors.
		// The second arc uses a negative start angle and a negative arc angle.
		for(int i=2; i<10; i++) {	
			// i runs from 2 to 9: w = 22 to 99, r = 11 to 49, and the box at 100 - r keeps all
			// arcs centred near (100, 100).
			int w= i*11;
			int r= w>>1;
			gc.setColor(0x00FFFF);	// Cyan
			// Sweep grows by 25 degrees per step, from 50 to 225.
			Painter.drawCircleArc(gc, 100-r, 100-r, w, 0, i*25);
			gc.setColor(0xFF00FF);	// Purple 
			// Start and sweep are both negative, from -10 to -45 degrees.
			Painter.drawCircleArc(gc, 100-r, 100-r, w, -i*5, -i*5);
			
			gc.setColor(0xFFFF00);	// Yellow
			// Start goes from -168 to -126 degrees with a sweep of 6 to 27.
			Painter.drawCircleArc(gc, 100-r, 100-r, w, -180+i*6, i*3);		
		}
		
		
		display.flush();
		// 51 equals 100 - 49, the top-left corner of the largest arc's box.
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testCircleArcs.png"), 51, 51);
	}	
	
	@Test	
	public void testEllipseArcs() {	
		// Draw concentric horizontal and vertical ellipse arcs with increasing size.
		// Colors of the horizontal arcs.
		int[] cHor=new int[]{ 	0xFF0000, 0x008000, 0x0000FF, 0x00FFFF, 
							  	0xFF00FF, 0xFFFF00, 0xFFFFFF };
		// Colors of the vertical arcs, in reverse order.
		int[] cVer=new int[]{ 	0xFFFFFF, 0xFFFF00, 0xFF00FF, 0x00FFFF, 
								0x0000FF, 0x008000, 0xFF0000};
		// cVer is cHor reversed, so the two arcs of a step differ in color except at i = 3, where
		// both are 0x00FFFF.
		for(int i=0;i < cHor.length; i++) {			
			// w = 20 to 170 and h = 20 to 86; the vertical arc swaps w with h and dx with dy, so
			// both sets share the center (100, 100).
			int w= 20+i*25;
			int h= 20+i*11;
			int dx= w>>1;
			int dy= h>>1;
			gc.setColor(cHor[i]);
			Painter.drawEllipseArc(gc, 100-dx, 100-dy, w, h, 0, 45+i*35);
					
			gc.setColor(cVer[i]);
			Painter.drawEllipseArc(gc, 100-dy, 100-dx, h, w, -45-i*35, -200);
		}

		display.flush();
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testEllipseArcs.png"), 14, 14);				
	}

	@Test	
	public void testFilledArcs() {	
		// Draw three sets of filled ellipses and arcs with increasing size.
		int[] colors = new int[]{	0xFF0000, 0x00FF00, 0x0000FF, 	
									0x00FFFF, 0xFF00FF, 0xFFFF00};
		for(int i=0;i < colors.length; i++) {
			// Draw a filled circle arc and two filled ellipse arcs.
			gc.setColor(colors[i]);
			
			// Sweeps run from 60 to 360 degrees, so i = 5 fills a full turn; the middle row goes
			// right to left with starts 0 to -450, and the bottom row sweeps negatively.
			Painter.fillCircleArc(gc, 10+i * 25,		10, 	12+i, i*90, (i+1)*60);
			Painter.fillEllipseArc(gc, 10+(5-i)*25,		40, 	12+i, 9+i, -i*90, (i+1)*60);
			Painter.fillEllipseArc(gc, 10+i * 25,		60, 	12+i, 18+i, i*45, -(i+1)*60);			
		}	
		
		ImageComparison.compare(gc,
				Image.getImage("/com/bravetor/microui/test/gpu/reference/shape/testFilledArcs.png"), 10, 10);
	}
}
