/*
 * Runs the security test suite in a child JVM on the JDK's own providers, then parses the JUnit
 * text output. The failure lines "N) method(package.Class)" must name exactly the expected set,
 * with one known chance failure allowed. The summary line must report 170 tests and a failure
 * count that agrees with that set.
 */
package com.bravetor.security.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Runs the security test suite as the README starts it, on the JDK's own providers, and
 * checks that exactly the tests that can't pass there fail.
 */
public class SecuritySuiteTest {

	/**
	 * Group 1 is the test method and group 2 the simple class name in the
	 * com.bravetor.security.test package; MULTILINE anchors each line.
	 */
	private static final Pattern FAILURE = Pattern.compile("^\\d+\\) (\\w+)\\(com\\.bravetor\\.security\\.test\\.(\\w+)\\)$",
			Pattern.MULTILINE);
	/**
	 * Matches the runner's summary, which has two spaces before "Failures".
	 */
	private static final Pattern COUNTS = Pattern.compile("^Tests run: (\\d+),  Failures: (\\d+)$", Pattern.MULTILINE);

	/** The tests that fail on the JDK's providers; the README says why. */
	private static final List<String> EXPECTED_FAILURES = Arrays.asList( //
			"CertificateTest.testCertPem", //
			"CertificateTest.verifyCertificateWithValidKey_EC_P192", //
			"CertificateTest.verifyCertificateWithValidKey_EC_P224", //
			"KeyFactoryTest.testGeneratePublicKeyFromECNamedCurveAndAffineCoordinates", //
			"SignatureTest.testVerifySHA256withRSA_key_1024", //
			"SignatureTest.testVerifySHA256withRSA_key_2048", //
			"SignatureTest.testVerifySHA256withECDSA_key_192", //
			"SignatureTest.testVerifySHA256withECDSA_key_224", //
			"SignatureTest.testVerifySHA256withECDSA_key_256", //
			"SignatureTest.testInvalidVerifySHA256withRSA_key_1024", //
			"SignatureTest.testInvalidVerifySHA256withRSA_key_2048", //
			"SignatureTest.testInvalidVerifySHA256withECDSA_key_192", //
			"SignatureTest.testInvalidVerifySHA256withECDSA_key_224", //
			"SignatureTest.testInvalidVerifySHA256withECDSA_key_256", //
			"SignatureTest.testSignSHA256withRSA_key_1024", //
			"SignatureTest.testSignSHA256withRSA_key_2048", //
			"SignatureTest.testSignSHA256withECDSA_key_192", //
			"SignatureTest.testSignSHA256withECDSA_key_224", //
			"SignatureTest.testSignSHA256withECDSA_key_256", //
			"SignatureTest.testMalformedVerifySHA256withRSA_key_1024", //
			"SignatureTest.testMalformedVerifySHA256withRSA_key_2048", //
			"SignatureTest.testMalformedVerifySHA256withECDSA_key_192", //
			"SignatureTest.testMalformedVerifySHA256withECDSA_key_224", //
			"SignatureTest.testMalformedVerifySHA256withECDSA_key_256");

	/**
	 * Fails by chance, about one run in fifty: it decrypts with a wrong key five times, and a wrong
	 * key gives a valid padding about once in 256.
	 */
	private static final String CHANCE_FAILURE = "PBES2CipherTest.testPBES2_No_Params";

	@Test
	public void suiteRunsOnJdkProviders() throws Exception {
		File output = File.createTempFile("security-suite", ".txt");
		try {
			// The @ argument tells the java launcher to read the main class and options from that
			// file.
			Process process = new ProcessBuilder(
					new File(System.getProperty("java.home"), "bin/java").getPath(), //
					"-cp", System.getProperty("java.class.path"), //
					"@src/main/config/security-suite.args") //
					.redirectErrorStream(true).redirectOutput(output).start();
			try {
				// Fails if the suite has not ended within 150 s; the finally clause kills the
				// child either way.
				assertTrue("suite still running after 150 s", process.waitFor(150, TimeUnit.SECONDS));
			} finally {
				process.destroyForcibly();
			}
			// ISO_8859_1 maps every byte to a character, so the decoding never fails whatever the
			// output holds.
			String text = new String(Files.readAllBytes(output.toPath()), StandardCharsets.ISO_8859_1);

			TreeSet<String> failures = new TreeSet<>();
			Matcher failure = FAILURE.matcher(text);
			while (failure.find()) {
				// Builds "Class.method" to match the entries of EXPECTED_FAILURES; the TreeSet
				// sorts the names and drops duplicates.
				failures.add(failure.group(2) + '.' + failure.group(1));
			}
			// remove returns true when the chance failure occurred, and that is remembered for the
			// failure count.
			boolean chanceFailure = failures.remove(CHANCE_FAILURE);
			// Any extra failure, or any expected failure that passed, breaks equality.
			assertEquals(new TreeSet<>(EXPECTED_FAILURES), failures);

			Matcher counts = COUNTS.matcher(text);
			assertTrue("no JUnit summary in:\n" + text, counts.find());
			assertEquals("170", counts.group(1));
			// With 24 expected failures the count must be 24, or 25 when the chance failure
			// occurred.
			assertEquals(String.valueOf(EXPECTED_FAILURES.size() + (chanceFailure ? 1 : 0)), counts.group(2));
		} finally {
			// The output file is removed whether or not the assertions pass.
			output.delete();
		}
	}
}
