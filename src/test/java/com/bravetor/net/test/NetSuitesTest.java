/*
 * Launches network test programs in child JVMs that share this JVM's class path and point at the
 * loopback interface, and checks the pass/fail summaries they print. Each child's stdout and
 * stderr go to a temporary file that the test reads back. For paired tests the remote application
 * starts first, its output is polled until it reports a listening port, then the device program
 * runs, and finally the remote side's output is checked once it has ended.
 */
package com.bravetor.net.test;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Runs network test programs as their users do: each in its own JVM on the loopback interface, a
 * remote application before its device test.
 */
public class NetSuitesTest {

	/**
	 * Same properties for every child: the loopback interface, the loopback peer address and a 60
	 * s remote timeout.
	 */
	private static final String[] PROPERTIES = { "-Dnetif.name=lo", "-Dremote.machine.ip=127.0.0.1",
			"-Dremoteapp.timeout=60000" };

	private static Process start(String mainClass, File output) throws IOException {
		List<String> command = new ArrayList<>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(PROPERTIES));
		command.add(mainClass);
		// Merging stderr into the file makes exception traces part of the text the assertions
		// search.
		return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output).start();
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Runs a program to its end (60 s at most) and returns its output.
	 */
	private static String run(String mainClass) throws Exception {
		File output = File.createTempFile("net", ".log");
		output.deleteOnExit();
		Process process = start(mainClass, output);
		try {
			// waitFor returns false after 60 s, failing the assertion; the finally clause kills
			// the child in every case.
			assertTrue(mainClass + " ends", process.waitFor(60, TimeUnit.SECONDS));
		} finally {
			process.destroyForcibly();
		}
		// Read only after the child has ended, so the file holds its complete output.
		return read(output);
	}

	/**
	 * Returns without failing on timeout or when the peer dies; the device run that follows then
	 * shows the failure.
	 */
	private static void awaitListening(Process peer, File peerOutput) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		// Rereads the whole file every 50 ms, up to 30 s, until the listening message appears.
		while (!read(peerOutput).contains("server opened on port") && peer.isAlive()
				&& System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
	}

	@Test
	public void peerlessTestReportsItsChecks() throws Exception {
		String output = run("com.bravetor.net.test.group.TestServerSocketFactory");
		// Expects the exact count of four passed checks.
		assertTrue(output, output.contains("com.bravetor.net.test.group.TestServerSocketFactory: 4 passed, 0 failed"));
	}

	@Test
	public void pairReportsTheChecksOfBothSides() throws Exception {
		File peerOutput = File.createTempFile("net-peer", ".log");
		peerOutput.deleteOnExit();
		Process peer = start("com.bravetor.net.test.remoteapp.TestSocketTimeout", peerOutput);
		try {
			// the device connects once: wait for the remote application to listen
			awaitListening(peer, peerOutput);
			String output = run("com.bravetor.net.test.group.TestSocketTimeout");
			// (?s) lets .* span lines; the count must be at least 1, and the summary is printed
			// under the standalone socket test's name.
			assertTrue(output, output.matches(
					"(?s).*com\\.bravetor\\.net\\.test\\.standalone\\.socket\\.TestSocketTimeout: [1-9][0-9]* passed, 0 failed.*"));
			// The remote side only finishes after the device has talked to it, so it is awaited
			// here.
			assertTrue("remote application ends", peer.waitFor(60, TimeUnit.SECONDS));
			output = read(peerOutput);
			assertTrue(output, output.contains("com.bravetor.net.test.remoteapp.TestSocketTimeout: "));
			assertTrue(output, !output.contains("FAILED"));
		} finally {
			peer.destroyForcibly();
		}
	}

	@Test
	public void remoteApplicationRetriesUntilTheDeviceListens() throws Exception {
		File peerOutput = File.createTempFile("net-peer", ".log");
		peerOutput.deleteOnExit();
		Process peer = start("com.bravetor.net.test.remoteapp.TestServerSocketTimeout", peerOutput);
		try {
			awaitListening(peer, peerOutput);
			// the remote application first dials before the device listens, then retries
			String output = run("com.bravetor.net.test.group.TestServerSocketTimeout");
			// Matched on the short class name, unlike the full names checked elsewhere.
			assertTrue(output, output.contains("TestServerSocketTimeout: 4 passed, 0 failed"));
			assertTrue("remote application ends", peer.waitFor(60, TimeUnit.SECONDS));
			output = read(peerOutput);
			// The remote side makes no checks of its own here, so both of its counts must be zero.
			assertTrue(output, output.contains("com.bravetor.net.test.remoteapp.TestServerSocketTimeout: 0 passed, 0 failed"));
		} finally {
			peer.destroyForcibly();
		}
	}
}
