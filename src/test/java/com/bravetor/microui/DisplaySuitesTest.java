package com.bravetor.microui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
	 * M1: AllTestClasses runs every class of the list, each printing its counts, then the totals.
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
	}

	/**
	 * M2: an _AllTests_ wrapper runs each test of its class, a _SingleTest_ wrapper one test.
	 */
	@Test
	public void wrappers() {
		String out = capture(() -> _AllTests_Flip.main(new String[0]));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.transform.Flip: 3 passed, 0 failed"));
		out = capture(() -> _SingleTest_DisplayApi_testGetDisplayColorDifferent.main(new String[0]));
		assertTrue(out, out.contains("com.bravetor.microui.test.gpu.display.DisplayApi: 1 passed, 0 failed"));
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
