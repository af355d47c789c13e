/*
 * Checks that one fixed drawing gives the same pixels whatever the destination is. Destinations
 * include the display and buffered images of the reference size or larger, used in turn or closed
 * and replaced by new ones. setUpBeforeClass starts the display and draws the pattern once into
 * the 19x15 image ref. Each test then calls useGPUAndCheck on a destination, which redraws the
 * pattern, compares the top-left 19x15 pixels with ref and paints the destination white. ref and
 * gc are shared static state, so setUpBeforeClass must run before any test, and ref stays open
 * until tearDownAfterClass.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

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

public class ChangeDestination {

	private static GraphicsContext gc;
	private static BufferedImage ref;

	@BeforeClass
	public static void setUpBeforeClass() {
		DisplayUtil.start();
		gc = Display.getDisplay().getGraphicsContext();

		// create and fill reference image
		ref = createBufferedImage(19, 15);
		// The reference is drawn through the same useGPU as every destination, so a difference
		// found by compare comes from the change of destination, not from different drawing calls.
		useGPU(ref.getGraphicsContext());
	}

	@AfterClass
	public static void tearDownAfterClass() {
		ref.close();
		gc = null;

		DisplayUtil.stop();
	}

	@Test
	public static void displayImageDisplay() {
		try (BufferedImage image = createBufferedImageLikeRef();) {
			useGPUAndCheck(gc);
			useGPUAndCheck(image.getGraphicsContext());
			useGPUAndCheck(gc);
		}
	}

	@Test
	public static void imageDisplayImage() {
		try (BufferedImage image = createBufferedImageLikeRef();) {
			useGPUAndCheck(image.getGraphicsContext());
			useGPUAndCheck(gc);
			useGPUAndCheck(image.getGraphicsContext());
		}
	}

	/**
	 * image2 is 10 pixels larger each way (29x25), so successive draws alternate between
	 * destinations of different sizes; only the top-left 19x15 area is compared.
	 */
	@Test
	public static void image1Image2Image1() {
		try (BufferedImage image1 = createBufferedImageLikeRef();
				BufferedImage image2 = createBufferedImageBiggerThanRef(10);) {
			useGPUAndCheck(image1.getGraphicsContext());
			useGPUAndCheck(image2.getGraphicsContext());
			useGPUAndCheck(image1.getGraphicsContext());
		}
	}

	@Test
	public static void image2Image1Image2() {
		try (BufferedImage image1 = createBufferedImageLikeRef();
				BufferedImage image2 = createBufferedImageBiggerThanRef(10);) {
			useGPUAndCheck(image2.getGraphicsContext());
			useGPUAndCheck(image1.getGraphicsContext());
			useGPUAndCheck(image2.getGraphicsContext());
		}
	}

	@Test
	public static void closeImageReopen() {
		try (BufferedImage image1 = createBufferedImageLikeRef();) {
			useGPUAndCheck(image1.getGraphicsContext());
		}
		try (BufferedImage image2 = createBufferedImageLikeRef();) {
			useGPUAndCheck(image2.getGraphicsContext());
		}
	}

	/**
	 * image1 is closed before image2 is created, so the second draw goes to a newly allocated
	 * destination; the variants below make the next image 1 or 32 pixels bigger each way (20x16,
	 * 51x47) or smaller.
	 */
	@Test
	public static void closeImageOpenBigger1() {
		try (BufferedImage image1 = createBufferedImageLikeRef();) {
			useGPUAndCheck(image1.getGraphicsContext());
		}
		try (BufferedImage image2 = createBufferedImageBiggerThanRef(1);) {
			useGPUAndCheck(image2.getGraphicsContext());
		}
	}

	@Test
	public static void closeImageOpenSmaller1() {
		try (BufferedImage image1 = createBufferedImageBiggerThanRef(1);) {
			useGPUAndCheck(image1.getGraphicsContext());
		}
		try (BufferedImage image2 = createBufferedImageLikeRef();) {
			useGPUAndCheck(image2.getGraphicsContext());
		}
	}

	@Test
	public static void closeImageOpenBigger32() {
		try (BufferedImage image1 = createBufferedImageLikeRef();) {
			useGPUAndCheck(image1.getGraphicsContext());
		}
		try (BufferedImage image2 = createBufferedImageBiggerThanRef(32);) {
			useGPUAndCheck(image2.getGraphicsContext());
		}
	}

	@Test
	public static void closeImageOpenSmaller32() {
		try (BufferedImage image1 = createBufferedImageBiggerThanRef(32);) {
			useGPUAndCheck(image1.getGraphicsContext());
		}
		try (BufferedImage image2 = createBufferedImageLikeRef();) {
			useGPUAndCheck(image2.getGraphicsContext());
		}
	}

	/**
	 * Looks for leftover content in a new image: temp gets ten red pixels in its only row and is
	 * closed just before bi is created, and bi's first row must then show none of that red.
	 */
	@Test
	public static void cleanCacheBeforeUsingGPU() {
		Display d = Display.getDisplay();
		int w = d.getWidth();
		int h = d.getHeight();
		d.getGraphicsContext().setColor(0x808080);
		Painter.fillRectangle(d.getGraphicsContext(), 0, 0, w, h);

		w = 50;
		h = 50;
		BufferedImage imageForGPU = new BufferedImage(w, h);
		BufferedImage bi = null;
		try {
			imageForGPU.getGraphicsContext().setColor(0x808080);
			Painter.fillRectangle(imageForGPU.getGraphicsContext(), 0, 0, w, h);

			BufferedImage temp = new BufferedImage(10, 1);
			temp.getGraphicsContext().setColor(0xFF0000);
			for (int x = 0; x < 10; x++) {
				Painter.writePixel(temp.getGraphicsContext(), x, 0);
			}
			temp.close();
			bi = new BufferedImage(imageForGPU.getWidth(), imageForGPU.getHeight());
			// bi is not cleared first, and imageForGPU is drawn into it with alpha 240, so bi's
			// starting pixels still take part in the blended result.
			Painter.drawImage(bi.getGraphicsContext(), imageForGPU, 0, 0, 240);

			Painter.drawImage(d.getGraphicsContext(), bi, 150, 150, 240);
			d.flush();
			// The red is converted to the display's color format, and the top byte of each read
			// pixel is masked off so that only the RGB part is compared.
			int unexpected = d.getDisplayColor(0xFF0000);
			for (int x = 0; x < 10; x++) {
				Assert.assertNotEquals("Pixel at x = " + x + " is invalid", unexpected,
						bi.getGraphicsContext().readPixel(x, 0) & 0xFFFFFF);
			}
		} finally {
			imageForGPU.close();
			if (bi != null) {
				bi.close();
			}
		}
	}

	/**
	 * The pattern's size comes from ref, not from gc. It paints a yellow fill, then in red a
	 * diagonal, the top edge, the left edge and a 3-pixel-thick faded anti-diagonal without caps.
	 * A larger destination is painted only in its top-left corner.
	 */
	private static void useGPU(GraphicsContext gc) {
		int w = ref.getWidth();
		int h = ref.getHeight();
		gc.setColor(0xFFFF00);
		Painter.fillRectangle(gc, 0, 0, w, h);
		gc.setColor(0xFF0000);
		Painter.drawLine(gc, 0, 0, w, h);
		Painter.drawHorizontalLine(gc, 0, 0, w);
		Painter.drawVerticalLine(gc, 0, 0, h);
		ShapePainter.drawThickFadedLine(gc, 0, h, w, 0, 3, 1, ShapePainter.Cap.NONE, ShapePainter.Cap.NONE);
	}

	private static void useGPUAndCheck(GraphicsContext gc) {
		useGPU(gc);
		compare(gc);
		// clear image
		gc.setColor(0xFFFFFF);
		Painter.fillRectangle(gc, 0, 0, gc.getWidth(), gc.getHeight());
	}

	private static BufferedImage createBufferedImageLikeRef() {
		return createBufferedImage(ref.getWidth(), ref.getHeight());
	}

	private static BufferedImage createBufferedImageBiggerThanRef(int offset) {
		return createBufferedImage(ref.getWidth() + offset, ref.getHeight() + offset);
	}

	/**
	 * New images are filled black, so they start as ref did before its pattern was drawn.
	 */
	private static BufferedImage createBufferedImage(int width, int height) {
		BufferedImage image = new BufferedImage(width, height);

		GraphicsContext gc = image.getGraphicsContext();
		gc.setColor(0);
		Painter.fillRectangle(gc, 0, 0, width, height);

		return image;
	}

	/**
	 * The loop bounds come from ref's size, so the extra rows and columns of a bigger destination
	 * are ignored; the message names the first pixel that differs.
	 */
	private static void compare(GraphicsContext gc) {
		for (int y = 0; y < ref.getHeight(); y++) {
			for (int x = 0; x < ref.getWidth(); x++) {
				Assert.assertEquals("pixel (" + x + "," + y + ")", ref.readPixel(x, y), gc.readPixel(x, y));
			}
		}
	}
}
