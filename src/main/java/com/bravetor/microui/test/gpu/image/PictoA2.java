/*
 * Runs the shared PictoUtil clip and corner-drawing checks on the A2 picto resources for four
 * sizes, 24 to 27, with the display started before and stopped after.
 */
package com.bravetor.microui.test.gpu.image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PictoA2 {

	private static final int NB_TESTS = 4;

	@BeforeClass
	public static void pre() {
		PictoUtil.pre(2);
	}

	@AfterClass
	public static void post() {
		PictoUtil.post();
	}

	@Test
	public static void checkClip() {
		PictoUtil.checkClip(NB_TESTS);
	}

	@Test
	public static void drawImageTopLeft() {
		PictoUtil.drawImageTopLeft(NB_TESTS);
	}

	@Test
	public static void drawImageBottomRight() {
		PictoUtil.drawImageBottomRight(NB_TESTS);
	}
}
