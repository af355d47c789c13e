/*
 * Drives the converter's command line through Main.run with sample resources or inline vector XML
 * and SVG written to a per-test temporary folder, then checks what it produced: raw binary files,
 * an immutables XML file with its list, generated Java source, or captured standard output. Raw
 * files are read little-endian at fixed offsets: floats at 8 and 12 hold the image size, the int
 * at 16 holds the overlap bit or the animation duration, and the int at 20 gives the first
 * element. The element helpers walk that queue from the offset at 20 using each element's kind
 * byte. Tests that replace System.out or user.dir restore them in a finally block.
 */
package com.bravetor.converter.vectorimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs the converter command line through {@link Main#run(String[])} on the sample images.
 */
public class MainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Resolves a resource under /vectorimage/ on the test class path through its URI, so the path
	 * comes back as a file system path rather than a URL string.
	 */
	static String sample(String name) throws URISyntaxException {
		return new File(MainTest.class.getResource("/vectorimage/" + name).toURI()).getPath();
	}

	/**
	 * Places the six fixed arguments first and the caller's options after them, for example
	 * convert("sample.xml", "--raw", "sample.raw") builds eight arguments, and returns the output
	 * folder so the caller can name the file inside it.
	 */
	private File convert(String input, String... options) throws Exception {
		String[] args = new String[options.length + 6];
		args[0] = "--input";
		args[1] = sample(input);
		args[2] = "--folder";
		args[3] = this.tmp.getRoot().getPath();
		args[4] = "--verbose";
		args[5] = "1";
		System.arraycopy(options, 0, args, 6, options.length);
		assertTrue(Main.run(args));
		return this.tmp.getRoot();
	}

	/**
	 * Checks the header and trailer: seven ASCII magic bytes, version byte 1 at offset 7, and a
	 * final 0 byte, the end element. Position is left at 8, but callers only use absolute reads.
	 */
	private static ByteBuffer raw(File file) throws Exception {
		ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		byte[] magic = new byte[7];
		buffer.get(magic);
		assertEquals("MEJ_MVG", new String(magic, StandardCharsets.US_ASCII));
		assertEquals(1, buffer.get());
		assertEquals(0, buffer.get(buffer.limit() - 1));
		return buffer;
	}

	/**
	 * Walks the element queue of a raw file without animations.
	 *
	 * @return the offsets of the elements, the last one being the end byte
	 */
	private static List<Integer> elements(ByteBuffer raw) {
		// sizes of the 32-bit aligned elements: path color, path gradient, group transform, end
		int[] sizes = { 0, 12, 12, 40, 0, 4 };
		// Offsets are collected until the kind byte is 0; each step adds the size indexed by that
		// kind.
		List<Integer> offsets = new ArrayList<>();
		int offset = raw.getInt(20);
		while (raw.get(offset) != 0) {
			offsets.add(offset);
			offset += sizes[raw.get(offset)];
		}
		offsets.add(offset);
		// The walk must land exactly on the last byte, so a wrong entry in the size table fails
		// here. For kinds 3, 1, 2, 5, 1 starting at o, offsets are o, o+40, o+52, o+64, o+68 and
		// the end at o+80.
		assertEquals(raw.limit() - 1, offset);
		return offsets;
	}

	private static byte[] kinds(ByteBuffer raw, List<Integer> offsets) {
		byte[] kinds = new byte[offsets.size()];
		// Includes the final end offset, so every kinds array ends with 0.
		for (int i = 0; i < kinds.length; i++) {
			kinds[i] = raw.get(offsets.get(i));
		}
		return kinds;
	}

	@Test
	public void rawVGLite() throws Exception {
		ByteBuffer raw = raw(new File(convert("sample.xml", "--raw", "sample.raw"), "sample.raw"));
		assertEquals(48f, raw.getFloat(8), 0f);
		assertEquals(48f, raw.getFloat(12), 0f);
		// no overlap, no animation
		assertEquals(0, raw.getInt(16));
		List<Integer> offsets = elements(raw);
		// group "moved" (square, shade), then "dot"
		assertArrayEquals(new byte[] { 3, 1, 2, 5, 1, 0 }, kinds(raw, offsets));
		// even-odd half transparent square, opaque red dot
		assertEquals(1, raw.get(offsets.get(1) + 1));
		// The color is the int at element offset 8, read as ARGB: alpha 0x7f, green 0xff. The byte
		// at offset 1 is the fill rule.
		assertEquals(0x7f00ff00, raw.getInt(offsets.get(1) + 8));
		assertEquals(0xffff0000, raw.getInt(offsets.get(4) + 8));
	}

	@Test
	public void rawEachGpuAndFormat() throws Exception {
		// The lowercase vglite entry must produce the same output as VGLite, including fill rule
		// 1.
		String[][] kinds = { { "VGLite", "S8" }, { "vglite", "S16" }, { "VGLite", "S32" }, { "Nema", "FP32" },
				{ "OpenVG", "FP32" } };
		for (String[] kind : kinds) {
			String name = kind[0] + kind[1];
			ByteBuffer raw = raw(new File(convert("sample.xml", "--raw", name, "--gpu", kind[0], "--format", kind[1]),
					name));
			List<Integer> offsets = elements(raw);
			// Element 4 is the red dot, after the group, square, shade and group end.
			int red = raw.getInt(offsets.get(4) + 8);
			// Nema encodes colors as ABGR and its own fill rules
			assertEquals(name, kind[0].equals("Nema") ? 0xff0000ff : 0xffff0000, red);
			assertEquals(name, kind[0].equals("VGLite") || kind[0].equals("vglite") ? 1 : 2,
					raw.get(offsets.get(1) + 1));
			if (kind[0].equalsIgnoreCase("VGLite")) {
				// the square's path data size: four points and a close, 13 values of the format
				int square = raw.getInt(offsets.get(1) + 4);
				// The int at element offset 4 locates the square's path data, whose size sits 16
				// bytes further. S8 gives 13 * 8 / 8 = 13 bytes, S16 gives 26 and S32 gives 52.
				assertEquals(name, 13 * Integer.parseInt(kind[1].substring(1)) / 8, raw.getInt(square + 16));
			}
		}
	}

	@Test
	public void rawSvg() throws Exception {
		ByteBuffer raw = raw(new File(convert("sample.svg", "--raw", "svg.raw"), "svg.raw"));
		// the red triangle overlaps the gradient rectangle
		assertEquals(1 << 31, raw.getInt(16));
		List<Integer> offsets = elements(raw);
		// One gradient path and two colored paths; the overlap bit above is the top bit of the int
		// at 16.
		assertArrayEquals(new byte[] { 2, 1, 1, 0 }, kinds(raw, offsets));
		// opacity="0.5" applies once
		assertEquals(0x7f008000, raw.getInt(offsets.get(2) + 8));
	}

	@Test
	public void rawSvgInputForms() throws Exception {
		// viewBox with commas and no size, a gradient referring to a later one, 17 stops and a
		// stroke width in pixels
		StringBuilder stops = new StringBuilder();
		for (int i = 0; i <= 16; i++) {
			// Offsets run 0, 0.0625 and on up to 1.0, giving 17 stops.
			stops.append("<stop offset=\"" + i / 16f + "\" stop-color=\"#0000FF\"/>");
		}
		File svg = this.tmp.newFile("forms.svg");
		Files.write(svg.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
				+ "viewBox=\"0,0,100,80\"><linearGradient id=\"a\" xlink:href=\"#b\"/><linearGradient id=\"b\" "
				+ "gradientUnits=\"userSpaceOnUse\" x2=\"100\">" + stops + "</linearGradient><rect width=\"100\" "
				+ "height=\"40\" fill=\"url(#b)\" style=\"stroke: #000000; stroke-width: 2px\"/></svg>")
						.getBytes(StandardCharsets.UTF_8));
		assertTrue(Main.run(new String[] { "--input", svg.getPath(), "--folder", this.tmp.getRoot().getPath(), "--raw",
				"forms.raw", "--verbose", "0" }));
		ByteBuffer raw = raw(new File(this.tmp.getRoot(), "forms.raw"));
		// Without width and height, the size comes from the viewBox 0,0,100,80.
		assertEquals(100f, raw.getFloat(8), 0f);
		assertEquals(80f, raw.getFloat(12), 0f);
		// gradient fill, then the stroke
		assertArrayEquals(new byte[] { 2, 1, 0 }, kinds(raw, elements(raw)));
	}

	@Test
	public void rawAnimated() throws Exception {
		ByteBuffer raw = raw(new File(convert("animated.xml", "--raw", "anim.raw"), "anim.raw"));
		// the rotation lasts 1000 ms
		assertEquals(1000, raw.getInt(16));
		// animated group, holding an animated colored path
		int first = raw.getInt(20);
		// Kind 4 has size 0 in the elements table, so only the first kind byte is checked here.
		assertEquals(4, raw.get(first));
	}

	@Test
	public void rawSmoothCurves() throws Exception {
		File input = this.tmp.newFile("smooth.xml");
		// The morph mixes absolute S and T with relative s and t commands; only the 500 ms
		// duration is checked, so both paths must parse.
		Files.write(input.toPath(), ("<animated-vector xmlns:android=\"http://schemas.android.com/apk/res/android\" "
				+ "xmlns:aapt=\"http://schemas.android.com/aapt\"><aapt:attr name=\"android:drawable\"><vector "
				+ "android:width=\"8dp\" android:height=\"8dp\" android:viewportWidth=\"8\" android:viewportHeight=\"8\">"
				+ "<path android:name=\"p\" android:pathData=\"M0,0 L8,0 L8,8 Z\" android:fillColor=\"#FF0000\"/></vector>"
				+ "</aapt:attr><target android:name=\"p\"><aapt:attr name=\"android:animation\"><objectAnimator "
				+ "android:propertyName=\"pathData\" android:duration=\"500\" android:valueFrom=\"M0,0 S8,0 8,8 T0,8 Z\" "
				+ "android:valueTo=\"M0,0 s8,0 8,8 t-8,0 Z\"/></aapt:attr></target></animated-vector>")
						.getBytes(StandardCharsets.UTF_8));
		assertTrue(Main.run(new String[] { "--input", input.getPath(), "--folder", this.tmp.getRoot().getPath(), "--raw",
				"smooth.raw", "--verbose", "0" }));
		// the path morph lasts 500 ms
		assertEquals(500, raw(new File(this.tmp.getRoot(), "smooth.raw")).getInt(16));
	}

	@Test
	public void rawWithoutFolder() throws Exception {
		String userDir = System.getProperty("user.dir");
		// Without --folder the output is expected in user.dir, so it is pointed at the temporary
		// folder and restored in finally for later tests.
		System.setProperty("user.dir", this.tmp.getRoot().getPath());
		try {
			assertTrue(Main.run(new String[] { "--input", sample("sample.xml"), "--raw", "here.raw", "--verbose", "0" }));
		} finally {
			System.setProperty("user.dir", userDir);
		}
		raw(new File(this.tmp.getRoot(), "here.raw"));
	}

	@Test
	public void immutablesHierarchical() throws Exception {
		File folder = convert("sample.xml", "--immutablesVectorImage", "img.xml", "--list", "--hierarchical",
				"--identifier", "Img");
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder, "img.xml"));
		Set<String> ids = new HashSet<>();
		for (String tag : new String[] { "object", "array" }) {
			NodeList nodes = doc.getElementsByTagName(tag);
			for (int i = 0; i < nodes.getLength(); i++) {
				// Every object and array id must be unique across both tags.
				assertTrue(ids.add(((Element) nodes.item(i)).getAttribute("id")));
			}
		}
		int refs = 0;
		for (String tag : new String[] { "refField", "refElem" }) {
			NodeList nodes = doc.getElementsByTagName(tag);
			for (int i = 0; i < nodes.getLength(); i++, refs++) {
				String ref = ((Element) nodes.item(i)).getAttribute("ref");
				// Every reference from a field or element must point to one of those ids.
				assertTrue(ref, ids.contains(ref));
			}
		}
		assertTrue(ids.contains("Img") && ids.contains("ImgArray") && refs > 10);
		// the transformed group holds its two paths
		assertEquals(2, ((Element) doc.getElementsByTagName("array").item(2)).getElementsByTagName("refElem")
				.getLength());
		// The list file takes the output name plus .immutables.list and ends with the path of the
		// generated XML.
		String list = new String(Files.readAllBytes(new File(folder, "img.xml.immutables.list").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(list.endsWith("/img.xml\n"));
	}

	@Test
	public void javaClass() throws Exception {
		// The class name's package becomes folders under the output folder, and S16 selects the
		// S16 path buffer.
		File file = new File(convert("sample.xml", "--class", "my.pkg.Sample", "--format", "S16"),
				"my/pkg/Sample.java");
		String java = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(java.startsWith("package my.pkg;"));
		assertTrue(java.contains("public class Sample extends SvgImage"));
		assertTrue(java.contains("PathBufferS16 pb = new PathBufferS16();"));
		assertTrue(java.contains("createPath2()"));
	}

	private static String stdout(boolean result, String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush captures everything printed, and the original stream comes back in finally
		// even when the assertion fails.
		System.setOut(new PrintStream(bytes, true));
		try {
			assertEquals(result, Main.run(args));
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void pathInfo() throws Exception {
		String info = stdout(true, "--input", sample("sample.xml"), "--pathinfo");
		// The bounds are those of Path2's points, 30 to 40 and 4 to 14.
		assertTrue(info.contains("ID: Path2\n\tStyle: \n\t\tfill: java.awt.Color[r=255,g=0,b=0]\n\tminX: 30.0\n\tmaxX: 40.0\n\tminY: 4.0\n\tmaxY: 14.0"));
		assertTrue(info.contains("BUILD SUCCESSFUL"));
		File negative = this.tmp.newFile("negative.xml");
		Files.write(negative.toPath(), ("<vector xmlns:android=\"http://schemas.android.com/apk/res/android\" "
				+ "android:width=\"8dp\" android:height=\"8dp\" android:viewportWidth=\"8\" android:viewportHeight=\"8\">"
				+ "<path android:pathData=\"M-10,-10 L-5,-10 L-5,-5 Z\" android:fillColor=\"#FF0000\"/></vector>")
						.getBytes(StandardCharsets.UTF_8));
		info = stdout(true, "--input", negative.getPath(), "--pathinfo");
		// Negative coordinates must survive as minimums and maximums, not be clamped to zero.
		assertTrue(info, info.contains("minX: -10.0\n\tmaxX: -5.0\n\tminY: -10.0\n\tmaxY: -5.0"));
	}

	@Test
	public void argumentErrors() throws Exception {
		String input = sample("sample.xml");
		// Cases are help, an unknown option, format S64, GPU Mali, no output option, a non-numeric
		// verbose level, --raw without a value, and no --input.
		String[][] errors = { { "--help" }, { "--input", input, "--raw", "a.raw", "--unknown" },
				{ "--input", input, "--raw", "a.raw", "--format", "S64" },
				{ "--input", input, "--raw", "a.raw", "--gpu", "Mali" }, { "--input", input },
				{ "--input", input, "--raw", "a.raw", "--verbose", "loud" }, { "--input", input, "--raw" },
				{ "--raw", "a.raw" } };
		for (String[] args : errors) {
			String out = stdout(false, args);
			// Every error must return false and print the usage text.
			assertTrue(String.join(" ", args), out.contains("Usage: java -jar vectorimage-converter.jar --input"));
		}
		// The relative a.raw would resolve against the working directory; no case may write it.
		assertFalse(new File("a.raw").exists());
	}

	@Test
	public void unknownRoot() throws Exception {
		File input = this.tmp.newFile("page.xml");
		Files.write(input.toPath(), "<html/>".getBytes(StandardCharsets.UTF_8));
		// An unrecognized root element makes the run return false.
		assertFalse(Main.run(new String[] { "--input", input.getPath(), "--folder", this.tmp.getRoot().getPath(), "--raw",
				"page.raw", "--verbose", "0" }));
	}
}
