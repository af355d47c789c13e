/*
 * Benchmarks reading a generated classpath resource with read buffers of increasing size. The
 * class setup creates the resource and the class teardown removes it, both using the size from
 * ResourceUtilities.getResourceSize. The test reads the whole stream once per buffer size, times
 * each pass with StopWatch, and prints one semicolon-separated row per pass.
 */
package com.bravetor.extres.test;

import com.bravetor.extres.test.utility.ResourceUtilities;
import com.bravetor.extres.test.utility.StopWatch;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestBenchmarkReadExternalResource {

	private static final Logger logger = Logger.getLogger(TestBenchmarkReadExternalResource.class.getSimpleName());

	private static final int BENCH_LOOP_SIZE = 6; // buffer sizes from 128B to 4096B

	private static final float MS_TO_SEC_DIVIDER = 1000f; // divide by this value to convert from milliseconds to
															// seconds

	@BeforeClass
	public static void init() throws IOException {
		int fileSize = ResourceUtilities.getResourceSize();
		ResourceUtilities.createTestResource(fileSize);
	}

	@AfterClass
	public static void teardown() {
		int fileSize = ResourceUtilities.getResourceSize();
		String filename = ResourceUtilities.getResourceName(fileSize);
		ResourceUtilities.removeTestResource(filename);
	}

	@Test
	public void run() throws IOException {

		int resourceSize = ResourceUtilities.getResourceSize();
		String resourcename = ResourceUtilities.getResourceName(resourceSize);
		int bufferSize = 128;
		logger.log(Level.INFO, "resourcename = " + resourcename);
		logger.log(Level.INFO, "Read benchmark on a resource of the size " + resourceSize + " KB.");
		System.out.println("Buffer size (B) ; Time (ms) ; speed (KB/s) ");
		for (int loop = 0; loop < BENCH_LOOP_SIZE; loop++) {
			final byte[] buffer = new byte[bufferSize];

			StopWatch.start();
			// The lookup goes through org.junit.Test's Class, so a name without a leading slash
			// resolves against that class's package.
			try (InputStream resourceInputStream = Test.class.getResourceAsStream(resourcename)) {
				if (resourceInputStream == null) {
					logger.log(Level.WARNING, "Could not open external resource " + resourcename);
				} else {
					// noinspection StatementWithEmptyBody
					while ((resourceInputStream.read(buffer)) != -1) {
					}
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Exception during read benchmark", e);
			}
			// The stop runs even after a missing stream or an exception, so every pass still
			// prints a row.
			long t = StopWatch.stop();
			float ts = (float)t / MS_TO_SEC_DIVIDER;
			// Size in KB divided by seconds gives KB/s: 1024 KB read in t=500 ms gives 2048; t=0
			// gives Infinity.
			float s = resourceSize / ts;
			System.out.println(bufferSize + ";" + t + ";" + s);
			// Doubling from 128 over six passes ends at 4096.
			bufferSize *= 2;
		}

	}
}
