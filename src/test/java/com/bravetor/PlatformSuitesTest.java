package com.bravetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravetor.ecom.wifi.testsuite.EcomWifiCapabilityTest;
import com.bravetor.ecom.wifi.testsuite.EcomWifiSTATest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the platform suites (file system, external resources, serial, wifi) as their README
 * commands do: one JVM each, in a scratch working folder.
 */
public class PlatformSuitesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A file-system check program, with its files under the folder given by testDisk.
	 */
	@Test
	public void fileSystemChecks() throws Exception {
		char[] bigData = new char[3000];
		Arrays.fill(bigData, 'x');
		File disk = this.folder.newFolder("disk");
		String out = run(null, "-DbigData=" + new String(bigData), "-DtestDisk=" + disk,
				"com.bravetor.fs.tests.scenarios.TestFileAccess");
		assertTrue(out, out.contains("com.bravetor.fs.tests.scenarios.TestFileAccess: 9 passed, 0 failed"));
		out = run(null, "com.bravetor.fs.tests.UtilTests");
		assertTrue(out, out.contains("com.bravetor.fs.tests.methods.TestGetCanonicalFile: 5 passed, 0 failed"));
	}

	/**
	 * The external-resource API tests and the read benchmark, over a class-path folder. Three
	 * tests fail on a JDK, whose resource streams differ from the device's (see README).
	 */
	@Test
	public void externalResources() throws Exception {
		File resources = this.folder.newFolder("resources");
		String dir = "-Dextres.test.dir=" + resources;
		String out = run(resources, dir, "org.junit.runner.JUnitCore", "com.bravetor.extres.test.TestExternalResource");
		assertTrue(out, out.contains("Tests run: 17,  Failures: 3"));
		for (String test : new String[] { "resetNoMark", "callMethodsStreamClosed", "skipMoreThanFile" }) {
			assertTrue(out, out.contains(") " + test + "("));
		}
		out = run(resources, dir, "-Dextres.test.size=64", "org.junit.runner.JUnitCore",
				"com.bravetor.extres.test.TestBenchmarkReadExternalResource");
		assertTrue(out, out.contains("\n4096;") && out.contains("OK (1 test)"));
		assertTrue(new File(resources, "external").list().length == 0);
	}

	/**
	 * The serial port suite over the in-memory null-modem between its two ports.
	 */
	@Test
	public void serialPorts() throws Exception {
		String suite = "com.bravetor.testsuite.serial.";
		String out = run(null, "-Dserial.port.rx=COM_RX", "-Dserial.port.tx=COM_TX",
				"-Dserial.port.config=115200-8-N-1", "org.junit.runner.JUnitCore", suite + "TestConfiguration",
				suite + "TestConfigurationValidation", suite + "TestConnectionLifecycle", suite + "TestConnectionState",
				suite + "TestDataTransfer", suite + "TestInvalidPort");
		assertTrue(out, out.contains("OK (60 tests)"));
	}

	/**
	 * The wifi station and capability tests over the simulated radio, in this JVM, so that the
	 * UTF-8 network name does not depend on the locale of a command line. The soft access point
	 * test is left out: it waits a fixed 30 s for manual joins.
	 */
	@Test
	public void wifi() {
		String prefix = "ecom.wifi.testsuite.";
		System.setProperty(prefix + "init.delay", "0");
		System.setProperty(prefix + "softap.ssid", "BravetorAP");
		System.setProperty(prefix + "softap.password", "softap-pass");
		System.setProperty(prefix + "wifi.ssid", "HomeNet");
		System.setProperty(prefix + "wifi.password", "home-pass");
		System.setProperty(prefix + "wifi.utf8.ssid", "Caf\u00e9-\u00dcn\u00efcode");
		System.setProperty(prefix + "wifi.utf8.password", "p\u00e4ssw\u00f6rd");
		Result result = JUnitCore.runClasses(EcomWifiCapabilityTest.class, EcomWifiSTATest.class);
		assertTrue(result.getFailures().toString(), result.wasSuccessful());
		assertEquals(4, result.getRunCount());
	}

	/**
	 * Runs a main class in a new JVM in the scratch folder and gives back what it printed.
	 *
	 * @param extraClassPath
	 *            a folder to add to the class path, or null.
	 * @param args
	 *            JVM options, then the main class and its arguments.
	 */
	private String run(File extraClassPath, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path")
				+ (extraClassPath == null ? "" : File.pathSeparator + extraClassPath));
		command.addAll(Arrays.asList(args));
		File output = this.folder.newFile();
		Process process = new ProcessBuilder(command).directory(this.folder.getRoot()).redirectErrorStream(true)
				.redirectOutput(output).start();
		try {
			assertTrue("timed out: " + command, process.waitFor(60, TimeUnit.SECONDS));
		} finally {
			process.destroyForcibly();
		}
		return new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
	}
}
