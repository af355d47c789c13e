/*
 * Calls drawing primitives from Painter and ShapePainter on the display's graphics context, and
 * checks how that context stores foreground and background colors and converts alpha values. One
 * graphics context is fetched after DisplayUtil.start and shared by all tests, so color state set
 * in one test can still be present in the next. Each color test therefore sets its own value
 * before asserting on it.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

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
 * Most of these tests only call the drawing methods to make sure they
 * complete without error; the color tests check the stored values.
 */
public class Drawing {

	private static GraphicsContext gc;

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();

		// Fetched only after the display has started; tearDownAfterClass clears it again before
		// stopping the display.
		gc = Display.getDisplay().getGraphicsContext();
	}

	@AfterClass
	public static void tearDownAfterClass() {
		gc = null;

		DisplayUtil.stop();
	}

	@Test
	public void testDrawThickFadedPoint() {
		// Thickness 5 and fade 3 at the origin; this test, like the other drawing tests here,
		// passes as long as the call returns without throwing.
		ShapePainter.drawThickFadedPoint(gc, 0, 0, 5, 3);
	}

	@Test
	public void testDrawThickFadedLine() {
		// Uses a different cap style at each end, so both the perpendicular and the rounded end
		// handling run in one call.
		ShapePainter.drawThickFadedLine(gc, 0, 0, 10, 20, 5, 3, ShapePainter.Cap.PERPENDICULAR,
				ShapePainter.Cap.ROUNDED);
	}

	@Test
	public void testDrawThickFadedCircle() {
		ShapePainter.drawThickFadedCircle(gc, 0, 0, 10, 5, 3);
	}

	@Test
	public void testDrawThickFadedCircleArc() {
		// An arc from 0 to 170 degrees, short of a full circle, with a different cap at each end.
		ShapePainter.drawThickFadedCircleArc(gc, 0, 0, 10, 0F, 170F, 5, 3, ShapePainter.Cap.PERPENDICULAR,
				ShapePainter.Cap.ROUNDED);
	}

	@Test
	public void testDrawThickFadedEllipse() {
		ShapePainter.drawThickFadedEllipse(gc, 0, 0, 10, 20, 5, 3);
	}

	@Test
	public void testWritePixel() {
		Painter.writePixel(gc, 0, 0);
	}

	@Test
	public void testDrawLine() {
		Painter.drawLine(gc, 0, 0, 10, 10);
	}

	@Test
	public void testDrawRectangle() {
		Painter.drawRectangle(gc, 0, 0, 10, 20);
	}

	@Test
	public void testFillRectangle() {
		Painter.fillRectangle(gc, 0, 0, 10, 20);
	}

	@Test
	public void testDrawHorizontalLine() {
		Painter.drawHorizontalLine(gc, 0, 0, 10);
	}

	@Test
	public void testDrawVerticalLine() {
		Painter.drawVerticalLine(gc, 0, 0, 10);
	}

	@Test
	public void testDrawCircleArc() {
		Painter.drawCircleArc(gc, 0, 0, 10, 0F, 170F);
	}

	@Test
	public void testFillCircleArc() {
		Painter.fillCircleArc(gc, 0, 0, 10, 0F, 170F);
	}

	@Test
	public void testDrawEllipseArc() {
		Painter.drawEllipseArc(gc, 0, 0, 10, 20, 0F, 170F);
	}

	@Test
	public void testFillEllipseArc() {
		Painter.fillEllipseArc(gc, 0, 0, 10, 20, 0F, 170F);
	}

	@Test
	public void testDrawCircle() {
		Painter.drawCircle(gc, 0, 0, 10);
	}

	@Test
	public void testFillCircle() {
		Painter.fillCircle(gc, 0, 0, 10);
	}

	@Test
	public void testDrawEllipse() {
		Painter.drawEllipse(gc, 0, 0, 10, 20);
	}

	@Test
	public void testFillEllipse() {
		Painter.fillEllipse(gc, 0, 0, 10, 20);
	}

	@Test
	public void testDrawRoundedRectangle() {
		// The corner diameters equal the 10 by 20 size, the largest corners that still fit inside
		// the box.
		Painter.drawRoundedRectangle(gc, 0, 0, 10, 20, 10, 20);
	}

	@Test
	public void testFillRoundedRectangle() {
		Painter.fillRoundedRectangle(gc, 0, 0, 10, 20, 10, 20);
	}

	@Test
	public void testDrawPolygon() {
		// Read as x,y pairs, the eight values give four vertices: (0,0), (10,10), (10,0) and
		// (0,10).
		ShapePainter.drawPolygon(gc, new int[] { 0, 0, 10, 10, 10, 0, 0, 10 });
	}

	@Test
	public void testFillPolygon() {
		ShapePainter.fillPolygon(gc, new int[] { 0, 0, 10, 10, 10, 0, 0, 10 });
	}

	@Test
	public void testSetColor1() {
		gc.setColor(0x00FF0000);
		Assert.assertEquals(0x00FF0000, gc.getColor());
	}

	@Test
	public void testSetColor2() {
		// The assertion expects the alpha byte to be dropped, so 0xFFFF0000 reads back as
		// 0x00FF0000.
		gc.setColor(0xFFFF0000);
		Assert.assertEquals(0x00FF0000, gc.getColor());
	}

	@Test
	public void testSetColor3() {
		gc.setColor(0x00FF0000);
		Assert.assertEquals(0x00FF0000, gc.getColor());
	}

	@Test
	public void testSetColor4() {
		gc.setColor(0x80FF0000);
		// A partial alpha of 0x80 is also expected to be discarded rather than kept in the stored
		// color.
		Assert.assertEquals(0x00FF0000, gc.getColor());
	}

	@Test
	public void testHasBackgroundColor() {
		// Sets a background color first, so the check does not depend on whether another test
		// removed it.
		gc.setBackgroundColor(0x00FF);
		Assert.assertTrue(gc.hasBackgroundColor());
	}

	@Test
	public void testSetBackgroundColor1() {
		gc.setBackgroundColor(0x00FF);
		Assert.assertEquals(0x00FF, gc.getBackgroundColor());
	}

	@Test
	public void testSetBackgroundColor2() {
		gc.setBackgroundColor(0xFF0000FF);
		// As with setColor, the expected background value keeps only the low 24 bits: 0xFF0000FF
		// reads back as 0x0000FF.
		Assert.assertEquals(0x00FF, gc.getBackgroundColor());
	}

	@Test
	public void testSetBackgroundColor3() {
		gc.setBackgroundColor(0x00FF);
		Assert.assertEquals(0x00FF, gc.getBackgroundColor());
	}

	@Test
	public void testSetBackgroundColor4() {
		gc.setBackgroundColor(0x800000FF);
		Assert.assertEquals(0x00FF, gc.getBackgroundColor());
	}

	@Test
	public void testRemoveBackgroundColor() {
		// Runs on the same shared gc, so it also removes any background color that an earlier test
		// left set.
		gc.removeBackgroundColor();
		Assert.assertFalse(gc.hasBackgroundColor());
	}

	/**
	 * 0x32 is 50 and 0x64 is 100. The three assertions expect 0 to give 0, 50 to give 0x7F (127)
	 * and 100 to give 255.
	 */
	@Test
	public void testGetAlpha1() {
		Assert.assertEquals(0, GraphicsContext.getAlpha(0x00));
	}

	@Test
	public void testGetAlpha2() {
		Assert.assertEquals(0x7F, GraphicsContext.getAlpha(0x32));
	}

	@Test
	public void testGetAlpha3() {
		Assert.assertEquals(255, GraphicsContext.getAlpha(0x64));
	}

}
