/*
 * Runs vector images through the converter's command line and checks that each written file parses
 * back to the same drawing. Each test calls Main.run with one decimal digit into a temporary
 * folder. It then parses both the input and the output with the same parser class and passes them
 * to assertSameImage. That method flattens each top group depth first and matches the two lists by
 * position, so the converter must keep element order.
 */
package com.bravetor.converter.vectorimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravetor.converter.vectorimage.svg.SVGParser;
import com.bravetor.converter.vectorimage.vd.VectorDrawableParser;
import com.bravetor.converter.vectorimage.vg.VGElement;
import com.bravetor.converter.vectorimage.vg.VGGradientStop;
import com.bravetor.converter.vectorimage.vg.VGGroup;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGStyle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Writes the sample images as AVD and SVG with {@link Main#run(String[])} and reads them back with the
 * converter's parsers.
 */
public class XmlOutputTest {

	/**
	 * Matches signed decimal numbers such as "-12.5" or "7" and skips command letters and
	 * separators. An exponent form like "1e3" splits into "1" and "3", and ".5" matches as "5".
	 */
	private static final Pattern NUMBER = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards; convert writes its output
	 * there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Asserts that the converter reports success, then returns the output name joined to the
	 * temporary root, so a name like "out/sample.xml" points into a subfolder.
	 */
	private String convert(String input, String option, String output) throws Exception {
		// One decimal digit is why assertSameImage allows a difference of 0.1 for each number.
		assertTrue(Main.run(new String[] { "--input", MainTest.sample(input), "--folder", this.tmp.getRoot().getPath(),
				option, output, "--decimalDigits", "1", "--verbose", "1" }));
		return new File(this.tmp.getRoot(), output).getPath();
	}

	/**
	 * Lists the paths and the transformed groups, depth first.
	 */
	private static void elements(VGGroup group, List<VGElement> elements) {
		// Plain groups are walked but not listed, so the converter may add or drop them without
		// failing the comparison. A transformed group is listed before its children: a group with
		// transform T holding path A, followed by path B, gives [T, A, B].
		for (VGElement child : group.getChildren()) {
			if (!(child instanceof VGGroup)) {
				elements.add(child);
			} else {
				if (child instanceof VGGroupTransform) {
					elements.add(child);
				}
				elements(((VGGroup) child), elements);
			}
		}
	}

	/**
	 * Keeps the numbers in order; "M1000.5,1000.5 L1500,1000.5" gives [1000.5, 1000.5, 1500.0,
	 * 1000.5].
	 */
	private static List<Float> numbers(String pathData) {
		List<Float> numbers = new ArrayList<>();
		Matcher matcher = NUMBER.matcher(pathData);
		while (matcher.find()) {
			numbers.add(Float.valueOf(matcher.group()));
		}
		return numbers;
	}

	/**
	 * The alpha of a stop is its opacity.
	 */
	private static int rgb(VGGradientStop stop) {
		// Masks off the top byte so only red, green and blue are compared: 0x80FF0000 becomes
		// 0xFF0000. The stop's opacity is checked on its own.
		return stop.getColor().getColor().getRGB() & 0xffffff;
	}

	private static void assertSameImage(FileParser expected, FileParser actual) {
		// The width must match exactly, with a delta of 0.
		assertEquals(expected.getSVGWidth(), actual.getSVGWidth(), 0f);
		List<VGElement> expectedElements = new ArrayList<>();
		List<VGElement> actualElements = new ArrayList<>();
		elements(expected.getVGTopGroup(), expectedElements);
		elements(actual.getVGTopGroup(), actualElements);
		// Checking the counts first keeps the pairwise loop from reading past the end of the
		// shorter list.
		assertEquals(expectedElements.size(), actualElements.size());
		for (int i = 0; i < expectedElements.size(); i++) {
			VGElement e = expectedElements.get(i);
			VGElement a = actualElements.get(i);
			// The actual element is cast to the expected element's type, so a type mismatch at the
			// same position ends in a ClassCastException rather than an assertion failure.
			if (e instanceof VGGroupTransform) {
				assertEquals(((VGGroupTransform) e).getTransformation(), ((VGGroupTransform) a).getTransformation());
				continue;
			}
			List<Float> expectedNumbers = numbers(((VGPath) e).getPathData());
			List<Float> actualNumbers = numbers(((VGPath) a).getPathData());
			// Only the numbers are compared, not the command letters between them.
			assertEquals(expectedNumbers.size(), actualNumbers.size());
			for (int n = 0; n < expectedNumbers.size(); n++) {
				// one decimal digit kept
				assertEquals(expectedNumbers.get(n), actualNumbers.get(n), 0.1f);
			}
			VGStyle expectedStyle = ((VGPath) e).getStyle();
			VGStyle actualStyle = ((VGPath) a).getStyle();
			assertEquals(expectedStyle.getFillRule(), actualStyle.getFillRule());
			// The expected style picks the branch. A solid fill compares the colour exactly and
			// the opacity within 0.01; a gradient compares x2 and each stop.
			if (expectedStyle.getGradient() == null) {
				assertEquals(expectedStyle.getFill().getColor(), actualStyle.getFill().getColor());
				assertEquals(expectedStyle.getOpacity(), actualStyle.getOpacity(), 0.01f);
			} else {
				VGGradientStop[] expectedStops = expectedStyle.getGradient().getStops();
				VGGradientStop[] actualStops = actualStyle.getGradient().getStops();
				// x2 is the only gradient coordinate compared.
				assertEquals(expectedStyle.getGradient().getX2(), actualStyle.getGradient().getX2(), 0f);
				assertEquals(expectedStops.length, actualStops.length);
				for (int s = 0; s < expectedStops.length; s++) {
					assertEquals(rgb(expectedStops[s]), rgb(actualStops[s]));
					assertEquals(expectedStops[s].getOpacity(), actualStops[s].getOpacity(), 0.01f);
				}
			}
		}
	}

	@Test
	public void avd() throws Exception {
		String output = convert("sample.xml", "--avd", "out/sample.xml");
		assertSameImage(new VectorDrawableParser(MainTest.sample("sample.xml")), new VectorDrawableParser(output));
	}

	@Test
	public void svg() throws Exception {
		// The output keeps the input's file name but lands in the temporary folder.
		String output = convert("sample.svg", "--svg", "sample.svg");
		assertSameImage(new SVGParser(MainTest.sample("sample.svg")), new SVGParser(output));
	}

	@Test
	public void largeCoordinates() throws Exception {
		// A 2000 viewport with values up to 1500 and halves like 1000.5 checks that one-digit
		// output keeps large coordinates within 0.1.
		File input = this.tmp.newFile("large.xml");
		Files.write(input.toPath(), ("<vector xmlns:android=\"http://schemas.android.com/apk/res/android\" "
				+ "android:width=\"20dp\" android:height=\"20dp\" android:viewportWidth=\"2000\" android:viewportHeight=\"2000\">"
				+ "<path android:pathData=\"M1000.5,1000.5 L1500,1000.5 L1000,1500 Z\" android:fillColor=\"#FF0000\"/></vector>")
						.getBytes(StandardCharsets.UTF_8));
		File output = new File(this.tmp.getRoot(), "large_avd.xml");
		// Calls Main.run directly because convert only resolves sample names.
		assertTrue(Main.run(new String[] { "--input", input.getPath(), "--folder", this.tmp.getRoot().getPath(), "--avd",
				output.getName(), "--decimalDigits", "1", "--verbose", "1" }));
		assertSameImage(new VectorDrawableParser(input.getPath()), new VectorDrawableParser(output.getPath()));
	}
}
