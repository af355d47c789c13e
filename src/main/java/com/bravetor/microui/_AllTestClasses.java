/*
 * Drives the whole project test run by handing one freshly built per-class suite after another to
 * wrapperRunTestClass, in the fixed sequence written in runTestClasses. The suites cover
 * benchmarks first, then transform, clip and graphics-context drawing, image format transforms,
 * reference shapes, pictos and images, shape clipping and finally display behaviour. The
 * AllTestClasses subclass in this package overrides runTestClasses to set its runAllTests flag and
 * call MicroUI.start before this list and MicroUI.stop after it, so the list itself never starts
 * or stops MicroUI. Run order is exactly the statement order, with no sorting or grouping applied
 * here.
 */
package com.bravetor.microui;

import com.bravetor.microui.bench._AllTests_RunBench;
import com.bravetor.microui.test.gpu._AllTests_Clip;
import com.bravetor.microui.test.gpu.display._AllTests_DisplayARGB8888;
import com.bravetor.microui.test.gpu.display._AllTests_DisplayApi;
import com.bravetor.microui.test.gpu.display._AllTests_GPUAndFlushConcurrency;
import com.bravetor.microui.test.gpu.display._AllTests_OverlapDisplayRegionPart1;
import com.bravetor.microui.test.gpu.display._AllTests_OverlapDisplayRegionPart2;
import com.bravetor.microui.test.gpu.display._AllTests_OverlapDisplayRegionPart3;
import com.bravetor.microui.test.gpu.display._AllTests_OverlapDisplayRegionPart4;
import com.bravetor.microui.test.gpu.display._AllTests_Screenshot;
import com.bravetor.microui.test.gpu.graphicscontext._AllTests_Argb;
import com.bravetor.microui.test.gpu.graphicscontext._AllTests_ChangeDestination;
import com.bravetor.microui.test.gpu.graphicscontext._AllTests_DrawRectangle;
import com.bravetor.microui.test.gpu.graphicscontext._AllTests_DrawRoundedRectangle;
import com.bravetor.microui.test.gpu.graphicscontext._AllTests_Drawing;
import com.bravetor.microui.test.gpu.graphicscontext._AllTests_DrawingCache;
import com.bravetor.microui.test.gpu.image._AllTests_OverlapImageRegion;
import com.bravetor.microui.test.gpu.image._AllTests_PictoA1;
import com.bravetor.microui.test.gpu.image._AllTests_PictoA2;
import com.bravetor.microui.test.gpu.image._AllTests_PictoA4;
import com.bravetor.microui.test.gpu.image._AllTests_PictoA8;
import com.bravetor.microui.test.gpu.image._AllTests_RGBImage;
import com.bravetor.microui.test.gpu.reference.shape._AllTests_AntiAliasedReference;
import com.bravetor.microui.test.gpu.reference.shape._AllTests_EllipseReference;
import com.bravetor.microui.test.gpu.reference.shape._AllTests_RectangleReference;
import com.bravetor.microui.test.gpu.reference.shape._AllTests_RoundedRectangleReference;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_A1;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_A2;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_A4;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_A8;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_A8Rle;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_AC11;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_AC22;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_AC44;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb1555;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb1555Pre;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb1565Rle;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb4444;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb4444Pre;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb8888;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Argb8888Pre;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_BufferedImage;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_C1;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_C2;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_C4;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_DynamicImage;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_DynamicTransparentImage;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_FrameworkImage;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Rgb565;
import com.bravetor.microui.test.gpu.reference.transform._AllTests_Rgb888;
import com.bravetor.microui.test.gpu.shape._AllTests_DrawAntiAliasedArc;
import com.bravetor.microui.test.gpu.shape._AllTests_DrawAntiAliasedCircle;
import com.bravetor.microui.test.gpu.shape._AllTests_ShapeClip;
import com.bravetor.microui.test.gpu.shape._AllTests_ThickFadedShapeClip;
import com.bravetor.microui.test.gpu.shape._AllTests_ThickShapeClip;
import com.bravetor.microui.test.gpu.transform._AllTests_Api;
import com.bravetor.microui.test.gpu.transform._AllTests_Deformation;
import com.bravetor.microui.test.gpu.transform._AllTests_Flip;
import com.bravetor.microui.test.gpu.transform._AllTests_Rotation;
import com.bravetor.microui.test.gpu.transform._AllTests_Scale;

import ej.junit.AbstractAllTestClassesWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * List of test classes.
 */
public class _AllTestClasses extends AbstractAllTestClassesWrapper {

	/**
	 * Each suite object is constructed only when its statement is reached, after the previous
	 * wrapperRunTestClass call has returned, and every statement builds a new instance, so no
	 * suite object is reused between entries.
	 */
	@Override
	protected void runTestClasses() {
		// The benchmark suite is first, so its measurements are taken before any other suite in
		// this list has run.
		wrapperRunTestClass(new _AllTests_RunBench());
		wrapperRunTestClass(new _AllTests_Api());
		wrapperRunTestClass(new _AllTests_Flip());
		wrapperRunTestClass(new _AllTests_Scale());
		wrapperRunTestClass(new _AllTests_Deformation());
		wrapperRunTestClass(new _AllTests_Rotation());
		wrapperRunTestClass(new _AllTests_Clip());
		wrapperRunTestClass(new _AllTests_DrawRoundedRectangle());
		wrapperRunTestClass(new _AllTests_Argb());
		wrapperRunTestClass(new _AllTests_DrawRectangle());
		wrapperRunTestClass(new _AllTests_DrawingCache());
		wrapperRunTestClass(new _AllTests_ChangeDestination());
		wrapperRunTestClass(new _AllTests_Drawing());
		// Image format transform suites follow in an order that is neither alphabetical nor
		// grouped by format family; moving a line changes when that suite runs relative to the
		// rest.
		wrapperRunTestClass(new _AllTests_DynamicTransparentImage());
		wrapperRunTestClass(new _AllTests_A8());
		wrapperRunTestClass(new _AllTests_BufferedImage());
		wrapperRunTestClass(new _AllTests_Argb4444());
		wrapperRunTestClass(new _AllTests_Rgb565());
		wrapperRunTestClass(new _AllTests_Argb1555Pre());
		wrapperRunTestClass(new _AllTests_A8Rle());
		wrapperRunTestClass(new _AllTests_Argb1555());
		wrapperRunTestClass(new _AllTests_DynamicImage());
		wrapperRunTestClass(new _AllTests_AC22());
		wrapperRunTestClass(new _AllTests_FrameworkImage());
		wrapperRunTestClass(new _AllTests_AC11());
		wrapperRunTestClass(new _AllTests_C4());
		wrapperRunTestClass(new _AllTests_A1());
		wrapperRunTestClass(new _AllTests_Argb8888());
		wrapperRunTestClass(new _AllTests_Argb1565Rle());
		wrapperRunTestClass(new _AllTests_A4());
		wrapperRunTestClass(new _AllTests_Rgb888());
		wrapperRunTestClass(new _AllTests_AC44());
		wrapperRunTestClass(new _AllTests_Argb4444Pre());
		wrapperRunTestClass(new _AllTests_C2());
		wrapperRunTestClass(new _AllTests_Argb8888Pre());
		wrapperRunTestClass(new _AllTests_C1());
		wrapperRunTestClass(new _AllTests_A2());
		// Reference shape suites run only after every image transform suite above has finished.
		wrapperRunTestClass(new _AllTests_RectangleReference());
		wrapperRunTestClass(new _AllTests_AntiAliasedReference());
		wrapperRunTestClass(new _AllTests_RoundedRectangleReference());
		wrapperRunTestClass(new _AllTests_EllipseReference());
		wrapperRunTestClass(new _AllTests_PictoA1());
		wrapperRunTestClass(new _AllTests_OverlapImageRegion());
		wrapperRunTestClass(new _AllTests_PictoA4());
		wrapperRunTestClass(new _AllTests_RGBImage());
		wrapperRunTestClass(new _AllTests_PictoA8());
		wrapperRunTestClass(new _AllTests_PictoA2());
		wrapperRunTestClass(new _AllTests_ShapeClip());
		wrapperRunTestClass(new _AllTests_ThickFadedShapeClip());
		wrapperRunTestClass(new _AllTests_DrawAntiAliasedArc());
		wrapperRunTestClass(new _AllTests_ThickShapeClip());
		wrapperRunTestClass(new _AllTests_DrawAntiAliasedCircle());
		// Display suites come last, and the overlap-region parts are not in numeric order (4, 3,
		// 1, then Screenshot, DisplayApi and DisplayARGB8888, then 2), so renumbering or sorting
		// these lines alters the run order.
		wrapperRunTestClass(new _AllTests_GPUAndFlushConcurrency());
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart4());
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart3());
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart1());
		wrapperRunTestClass(new _AllTests_Screenshot());
		wrapperRunTestClass(new _AllTests_DisplayApi());
		wrapperRunTestClass(new _AllTests_DisplayARGB8888());
		// Last suite of the run; anything the AllTestClasses subclass does after
		// super.runTestClasses, such as MicroUI.stop, happens only after this call returns.
		wrapperRunTestClass(new _AllTests_OverlapDisplayRegionPart2());
	}

	/**
	 * Run all the test classes of the current project with command line.
	 *
	 * @param args Command line arguments.
	 */
	public static void main(String[] args) {
		// This entry point instantiates the base class, so the AllTestClasses override never runs:
		// MicroUI.start and MicroUI.stop are not called here and AllTestClasses.runAllTests()
		// keeps returning false for the whole run.
		new _AllTestClasses().run(new CheckHelperTestListener());
	}
}
