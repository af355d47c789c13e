package com.bravetor.microui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravetor.microui.bench._AllTests_RunBench;
import com.bravetor.microui.test.gpu.display._SingleTest_DisplayApi_testGetDisplayColorDifferent;
import com.bravetor.microui.test.gpu.transform._AllTests_Flip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the display suites as their README commands do, on the display stand-in.
 */
public class DisplaySuitesTest {

	private static final Pattern CLASS_LINE = Pattern
			.compile("(?m)^(com\\.bravetor\\.microui\\.[\\w.]+): (\\d+) passed, (\\d+) failed(, (\\d+) skipped)?$");
	private static final Pattern TOTAL_LINE = Pattern.compile("(?m)^Total: (\\d+) passed, (\\d+) failed(, (\\d+) skipped)?$");

	/** The test classes of the list of _AllTestClasses. */
	private static final int TEST_CLASSES = 60;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * AllTestClasses runs every class of the list, each printing its counts, then the totals.
	 */
	@Test
	public void allTestClasses() throws Exception {
		String out = run("com.bravetor.microui.AllTestClasses");
		Matcher line = CLASS_LINE.matcher(out);
		List<String> classes = new ArrayList<>();
		int passed = 0;
		int failed = 0;
		while (line.find()) {
			classes.add(line.group(1));
			passed += Integer.parseInt(line.group(2));
			failed += Integer.parseInt(line.group(3));
		}
		assertEquals(out, TEST_CLASSES, classes.size());
		assertEquals("com.bravetor.microui.bench.RunBench", classes.get(0));
		assertEquals("com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart2", classes.get(TEST_CLASSES - 1));
		Matcher total = TOTAL_LINE.matcher(out);
		assertTrue(out, total.find());
		assertEquals(passed, Integer.parseInt(total.group(1)));
		assertEquals(failed, Integer.parseInt(total.group(2)));
		// the clip, display API and transform classes pass on the stand-in
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.Clip: 2 passed, 0 failed"));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.display.DisplayApi: 20 passed, 0 failed"));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.transform.Flip: 3 passed, 0 failed"));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.transform.Scale: 6 passed, 0 failed"));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.transform.Deformation: 2 passed, 0 failed"));
		// a corner size below zero draws the plain rectangle
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle: 16 passed, 0 failed"));
		// images created at run time are drawn and closed as the loaded ones
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.reference.transform.BufferedImage: 16 passed, 0 failed"));
		// the reference shape classes run on the display the reference transform classes drew on, with its whole clip
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.reference.shape.RectangleReference: 3 passed, 0 failed"));
	}

	/**
	 * An _AllTests_ wrapper runs each test of its class, a _SingleTest_ wrapper one test.
	 */
	@Test
	public void wrappers() {
		String out = capture(() -> _AllTests_Flip.main(new String[0]));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.transform.Flip: 3 passed, 0 failed"));
		out = capture(() -> _SingleTest_DisplayApi_testGetDisplayColorDifferent.main(new String[0]));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.display.DisplayApi: 1 passed, 0 failed"));
	}

	/**
	 * The benchmark runs every bench its properties enable, here with short calibration and run times, and
	 * prints the score of each destination and of the decoders; every bench image loads (a missing one is a
	 * warning). The reference scores are 0, so no score is checked.
	 */
	@Test
	public void runBench() {
		String[] properties = { "verbose=9", "list.separator=,", "calibration.time.ms=1", "run.time.ms=1", "dest.x=10",
				"dest.y=10", "dest.width=200", "dest.height=150", "display=true", "imageheap=true", "decoder=true",
				"score.tolerance.percentage=10", "score.display=0", "score.imageheap=0", "score.decoder=0",
				"fullscreen=true", "aliased=true", "antialiased=true", "antialiased.fade=1", "antialiased.thickness=3",
				"font=true", "font.sizes=16", "font.bpp=4", "font.text=Bench", "image=true", "image.flip=true",
				"image.rotate=true", "image.scale=true", "image.formats=RGB565,ARGB1555,ARGB4444,ARGB8888,A8",
				"image.transparent=true", "image.globalAlpha=true", "decoder.input.formats=gif",
				"decoder.output.formats=DEFAULT,ARGB8888,A8" };
		for (String property : properties) {
			int equals = property.indexOf('=');
			System.setProperty("ej.microui.bench." + property.substring(0, equals), property.substring(equals + 1));
		}
		try {
			String out = capture(() -> _AllTests_RunBench.main(new String[0]));
			assertTrue(out, out.contains("com.bravetor.microui.bench.RunBench: 3 passed, 0 failed"));
			for (String score : new String[] { "display", "image heap", "decoder" }) {
				assertTrue(out, Pattern.compile("(?m)^\\[Score\\] " + score + " : \\d+$").matcher(out).find());
			}
			assertTrue(out, out.contains("rotate bilinear opaque image A8 with transparency;"));
			assertTrue(out, out.contains("decode transparent gif in A8;"));
			assertFalse(out, out.contains("[warning]"));
		} finally {
			for (String property : properties) {
				System.clearProperty("ej.microui.bench." + property.substring(0, property.indexOf('=')));
			}
		}
	}

	private static String capture(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Runs a main class in a new headless JVM and gives back what it printed.
	 */
	private String run(String mainClass) throws Exception {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-Djava.awt.headless=true");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add(mainClass);
		File output = this.folder.newFile();
		Process process = new ProcessBuilder(command).directory(this.folder.getRoot()).redirectErrorStream(true)
				.redirectOutput(output).start();
		try {
			assertTrue("timed out: " + command, process.waitFor(6, TimeUnit.MINUTES));
		} finally {
			process.destroyForcibly();
		}
		return new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
	}
}
