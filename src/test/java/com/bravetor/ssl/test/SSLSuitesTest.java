package com.bravetor.ssl.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Runs the SSL suites as a user does, through scripts/ssl-pairs.sh: device tests and remote applications in their
 * own JVMs on the loopback.
 */
public class SSLSuitesTest {

	private static final long LIMIT_SECONDS = 150;

	/**
	 * Runs the script with the given arguments and returns what it prints.
	 */
	private static String runPairs(String... args) throws Exception {
		String[] command = new String[args.length + 2];
		command[0] = "bash";
		command[1] = "scripts/ssl-pairs.sh";
		System.arraycopy(args, 0, command, 2, args.length);
		ProcessBuilder builder = new ProcessBuilder(command).directory(new File(".")).redirectErrorStream(true);
		builder.environment().put("CP", System.getProperty("java.class.path"));
		builder.environment().put("SSL_TIMEOUT", "60");
		Process process = builder.start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		Thread reader = new Thread(() -> {
			try (InputStream in = process.getInputStream()) {
				in.transferTo(output);
			} catch (Exception e) {
				// the process was killed
			}
		});
		reader.start();
		try {
			assertTrue("ssl-pairs.sh ended in time", process.waitFor(LIMIT_SECONDS, TimeUnit.SECONDS));
		} finally {
			process.descendants().forEach(ProcessHandle::destroyForcibly);
			process.destroyForcibly();
			reader.join(5000);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	private static void assertCounts(String output, String test, int passed, int failed) {
		assertTrue(output, output.contains("com.bravetor.ssl.test." + test + ": " + passed + " passed, " + failed + " failed"));
	}

	/**
	 * Device tests against their remote applications, as client (trusted client chain, refused client chain,
	 * PKI trust anchors with name constraints) and as server (the remote application is contacted first).
	 */
	@Test
	public void deviceTestsPassAgainstTheirRemoteApplications() throws Exception {
		String output = runPairs("TestClientAuthentication_3", "integration.TestClientAuthentication_2",
				"handshake.pki.TestHandshakePkiH", "integration.TestSSLServerSocket");
		assertCounts(output, "TestClientAuthentication_3", 3, 0);
		assertCounts(output, "integration.TestClientAuthentication_2", 4, 0);
		assertCounts(output, "handshake.pki.TestHandshakePkiH", 8, 0);
		assertCounts(output, "integration.TestSSLServerSocket", 4, 0);
		assertTrue(output, !output.contains("FAILED"));
	}

	/**
	 * A device test acting as server reports a missing remote application instead of waiting for it.
	 */
	@Test
	public void deviceServerWithoutRemoteApplicationFails() throws Exception {
		ProcessBuilder builder = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				"-Dnetif.name=lo", "-Dremote.machine.ip=127.0.0.1",
				"com.bravetor.ssl.test.integration.TestSSLServerSocketNeedClientAuthentication_1")
						.redirectErrorStream(true);
		Process process = builder.start();
		try {
			assertTrue("device test ended in time", process.waitFor(60, TimeUnit.SECONDS));
			String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(output, output.contains("FAILED: com.bravetor.ssl.test.integration."
					+ "TestSSLServerSocketNeedClientAuthentication_1: could not contact server"));
			assertCounts(output, "integration.TestSSLServerSocketNeedClientAuthentication_1", 0, 1);
		} finally {
			process.destroyForcibly();
		}
	}

	/**
	 * The 13 wrappers of the loopback SSL socket checks each pass.
	 */
	@Test
	public void loopbackChecksPass() throws Exception {
		String output = runPairs("loopback");
		String[] tests = { "TestCloseSocket", "TestCloseSocketException", "TestLoopbackSSLSocket",
				"TestNewSocketMethods", "TestNoExceptionOnClose", "TestNonAutoClose", "TestReadZeroBytes",
				"TestRemoveMarkReset", "TestSSLSocketTimeoutNulls", "TestSetClientMode", "TestSocketCreation",
				"TestUnconnectedSocketWrongExceptions", "integration.TestReadBlocksClose" };
		for (String test : tests) {
			assertCounts(output, test, 1, 0);
		}
		assertEquals(output, tests.length, output.split(": 1 passed, 0 failed", -1).length - 1);
	}
}
