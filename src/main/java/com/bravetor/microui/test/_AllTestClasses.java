/*
 * Runs a fixed list of test wrappers named after test classes, from a main entry point. The
 * wrappers cover shape flush bounds and clipping, reference shapes, reference transforms per image
 * format, transforms, graphics-context drawing, images, clipping and display behavior.
 * runTestClasses hands each wrapper to the inherited wrapperRunTestClass in the order written. The
 * Clip wrapper, for one, runs Clip.pre and Clip.post around its own tests, so MicroUI is started
 * and stopped within that single call.
 */
package com.bravetor.microui.test;

import com.bravetor.microui.test.display._AllTests_DisplayARGB8888;
import com.bravetor.microui.test.display._AllTests_DisplayApi;
import com.bravetor.microui.test.display._AllTests_GPUAndFlushConcurrency;
import com.bravetor.microui.test.display._AllTests_OverlapDisplayRegionPart1;
import com.bravetor.microui.test.display._AllTests_OverlapDisplayRegionPart2;
import com.bravetor.microui.test.display._AllTests_OverlapDisplayRegionPart3;
import com.bravetor.microui.test.display._AllTests_OverlapDisplayRegionPart4;
import com.bravetor.microui.test.display._AllTests_Screenshot;
import com.bravetor.microui.test.graphicscontext._AllTests_Argb;
import com.bravetor.microui.test.graphicscontext._AllTests_ChangeDestination;
import com.bravetor.microui.test.graphicscontext._AllTests_DrawRectangle;
import com.bravetor.microui.test.graphicscontext._AllTests_DrawRoundedRectangle;
import com.bravetor.microui.test.graphicscontext._AllTests_Drawing;
import com.bravetor.microui.test.graphicscontext._AllTests_DrawingCache;
import com.bravetor.microui.test.image._AllTests_ImageFormat;
import com.bravetor.microui.test.image._AllTests_OutputFormatA8;
import com.bravetor.microui.test.image._AllTests_OverlapImageRegion;
import com.bravetor.microui.test.image._AllTests_PictoA1;
import com.bravetor.microui.test.image._AllTests_PictoA2;
import com.bravetor.microui.test.image._AllTests_PictoA4;
import com.bravetor.microui.test.image._AllTests_PictoA8;
import com.bravetor.microui.test.image._AllTests_RGBImage;
import com.bravetor.microui.test.reference.shape._AllTests_AntiAliasedReference;
import com.bravetor.microui.test.reference.shape._AllTests_EllipseReference;
import com.bravetor.microui.test.reference.shape._AllTests_RectangleReference;
import com.bravetor.microui.test.reference.shape._AllTests_RoundedRectangleReference;
import com.bravetor.microui.test.reference.transform._AllTests_A1;
import com.bravetor.microui.test.reference.transform._AllTests_A2;
import com.bravetor.microui.test.reference.transform._AllTests_A4;
import com.bravetor.microui.test.reference.transform._AllTests_A8;
import com.bravetor.microui.test.reference.transform._AllTests_A8Rle;
import com.bravetor.microui.test.reference.transform._AllTests_AC11;
import com.bravetor.microui.test.reference.transform._AllTests_AC22;
import com.bravetor.microui.test.reference.transform._AllTests_AC44;
import com.bravetor.microui.test.reference.transform._AllTests_Argb1555;
import com.bravetor.microui.test.reference.transform._AllTests_Argb1565Rle;
import com.bravetor.microui.test.reference.transform._AllTests_Argb4444;
import com.bravetor.microui.test.reference.transform._AllTests_Argb8888;
import com.bravetor.microui.test.reference.transform._AllTests_BufferedImage;
import com.bravetor.microui.test.reference.transform._AllTests_C1;
import com.bravetor.microui.test.reference.transform._AllTests_C2;
import com.bravetor.microui.test.reference.transform._AllTests_C4;
import com.bravetor.microui.test.reference.transform._AllTests_FrameworkDynamicImage;
import com.bravetor.microui.test.reference.transform._AllTests_FrameworkDynamicTransparentImage;
import com.bravetor.microui.test.reference.transform._AllTests_FrameworkImage;
import com.bravetor.microui.test.reference.transform._AllTests_Rgb565;
import com.bravetor.microui.test.reference.transform._AllTests_Rgb888;
import com.bravetor.microui.test.shape._AllTests_ShapeFlushBoundsAndClip;
import com.bravetor.microui.test.shape._AllTests_ThickFadedShapeFlushBoundsAndClip;
import com.bravetor.microui.test.shape._AllTests_ThickShapeFlushBoundsAndClip;
import com.bravetor.microui.test.transform._AllTests_Api;
import com.bravetor.microui.test.transform._AllTests_Deformation;
import com.bravetor.microui.test.transform._AllTests_Flip;
import com.bravetor.microui.test.transform._AllTests_Rotation;
import com.bravetor.microui.test.transform._AllTests_Scale;

import ej.junit.AbstractAllTestClassesWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Extends the library's all-classes wrapper, which supplies run and wrapperRunTestClass; only the
 * list of classes to run is defined here.
 */
public class _AllTestClasses extends AbstractAllTestClassesWrapper {
	
	/**
	 * Wrappers are created and run one at a time in source order, so a class listed later runs
	 * after every earlier one; to change when a class runs, move its line.
	 */
	@Override
	protected void runTestClasses() {
		// Flush-bounds and clip suites for thick, thick faded and plain shapes from the shape
		// package.
		wrapperRunTestClass(new _AllTests_ThickShapeFlushBoundsAndClip());
		wrapperRunTestClass(new _AllTests_ThickFadedShapeFlushBoundsAndClip());
		wrapperRunTestClass(new _AllTests_ShapeFlushBoundsAndClip());
		// Reference shape suites for ellipses, rectangles, anti-aliased shapes and rounded
		// rectangles.
		wrapperRunTestClass(new _AllTests_EllipseReference());
		wrapperRunTestClass(new _AllTests_RectangleReference());
		wrapperRunTestClass(new _AllTests_AntiAliasedReference());
		wrapperRunTestClass(new _AllTests_RoundedRectangleReference());
		// Reference transform suites, one per suffix such as C1, Rgb565, A8Rle or BufferedImage;
		// they run in this call order, not in import order.
		wrapperRunTestClass(new _AllTests_C1());
		wrapperRunTestClass(new _AllTests_FrameworkImage());
		wrapperRunTestClass(new _AllTests_Rgb565());
		wrapperRunTestClass(new _AllTests_FrameworkDynamicTransparentImage());
		wrapperRunTestClass(new _AllTests_AC22());
		wrapperRunTestClass(new _AllTests_AC44());
		wrapperRunTestClass(new _AllTests_Argb1555());
		wrapperRunTestClass(new _AllTests_A8Rle());
		wrapperRunTestClass(new _AllTests_A1());
		wrapperRunTestClass(new _AllTests_A4());
		wrapperRunTestClass(new _AllTests_BufferedImage());
		wrapperRunTestClass(new _AllTests_A8());
		wrapperRunTestClass(new _AllTests_Argb4444());
		wrapperRunTestClass(new _AllTests_Argb1565Rle());
		wrapperRunTestClass(new _AllTests_Rgb888());
		wrapperRunTestClass(new _AllTests_AC11());
		wrapperRunTestClass(new _AllTests_FrameworkDynamicImage());
		wrapperRunTestClass(new _AllTests_A2());
		wrapperRunTestClass(new _AllTests_Argb8888());
		wrapperRunTestClass(new _AllTests_C2());
		wrapperRunTestClass(new _AllTests_C4());
		// Transform suites for deformation, rotation, flip, the API and scale.
		wrapperRunTestClass(new _AllTests_Deformation());
		wrapperRunTestClass(new _AllTests_Rotation());
		wrapperRunTestClass(new _AllTests_Flip());
		wrapperRunTestClass(new _AllTests_Api());
		wrapperRunTestClass(new _AllTests_Scale());
		// Graphics context suites, including the drawing cache, rectangle drawing and changes of
		// destination.
		wrapperRunTestClass(new _AllTests_DrawingCache());
		wrapperRunTestClass(new _AllTests_Argb());
		wrapperRunTestClass(new _AllTests_DrawRectangle());
		wrapperRunTestClass(new _AllTests_ChangeDestination());
		wrapperRunTestClass(new _AllTests_DrawRoundedRectangle());
		wrapperRunTestClass(new _AllTests_Drawing());
		// Image suites for formats, the Picto suffixes, RGB images, the A8 output format and
		// overlapping image regions.
		wrapperRunTestClass(new _AllTests_ImageFormat());
		wrapperRunTestClass(new _AllTests_PictoA8());
		wrapperRunTestClass(new _AllTests_PictoA4());
		wrapperRunTestClass(new _AllTests_RGBImage());
		wrapperRunTestClass(new _AllTests_OutputFormatA8());
		wrapperRunTestClass(new _AllTests_OverlapImageRegion());
		wrapperRunTestClass(new _AllTests_PictoA2());
		wrapperRunTestClass(new _AllTests_PictoA1());
		// The Clip wrapper lives in this package, so it needs no import; it runs Clip.pre before
		// its two tests and Clip.post after them.
		wrapperRunTestClass(new _AllTests_Clip());
		// Display suites, including the overlapping region parts, screenshots and GPU and flush
		// concurrency; the overlap parts run in the order 4, 3, 1, 2 as listed, not in numeric
		// order.
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart4());
		wrapperRunTestClass(new _AllTests_DisplayApi());
		wrapperRunTestClass(new _AllTests_DisplayARGB8888());
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart3());
		wrapperRunTestClass(new _AllTests_Screenshot());
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart1());
		wrapperRunTestClass(new _AllTests_GPUAndFlushConcurrency());
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart2());
	}

	/**
	 * Entry point for the whole list; the CheckHelperTestListener is handed to the inherited run,
	 * which drives runTestClasses.
	 */
	public static void main(String[] args) {
		new _AllTestClasses().run(new CheckHelperTestListener());
	}
}
