package com.bravetor.fs.tests.methods;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>
 * The purpose of this test is to check the implementation of the method {@link FileInputStream#skip(long)}.
 */
public class TestSkip {

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestSkip.class);
		// createFile returns null when it fails, which is recorded as a failure in the else branch
		// instead of running the checks.
		File file = createFile();
		if (file != null) {
			try {
				// Each test opens its own stream, so the position never carries over between
				// tests. The finally block deletes the file whatever the outcome.
				testSkipLimits(file);
				testOverflow(file);
				testNegative(file);
			} catch (IOException e) {
				CheckHelper.check(TestSkip.class, "IOException", false);
				e.printStackTrace();
			} finally {
				file.delete();
			}
		} else {
			CheckHelper.check(TestSkip.class, "Cannot create temp file", false);
		}
		CheckHelper.endCheck(TestSkip.class);
	}

	/**
	 * Creates a temporary file of 256 bytes.
	 * 
	 * @return file with 256 bytes initialized to 0 or <code>null</code> if an {@link IOException} is thrown.
	 */
	public static File createFile() {
		try {
			// A null suffix makes createTempFile use the default ".tmp" suffix.
			File file = File.createTempFile(TestSkip.class.getSimpleName(), null);
			try (FileOutputStream fos = new FileOutputStream(file)) {
				// The bytes are all zero, so a read before the end returns 0 rather than -1. This
				// keeps the "no EOF" checks apart from real end-of-file.
				byte[] data = new byte[256];
				fos.write(data);
			}
			return file;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Checks to skip a big number of data (more than all available data).
	 * 
	 * @param file
	 *            to use to perform the read.
	 * @throws IOException
	 */
	public static void testOverflow(File file) throws IOException {
		try (FileInputStream fis = new FileInputStream(file)) {
			// skip with max long value
			int available = fis.available();
			// Long.MAX_VALUE is far past the 256-byte end. The check requires only skipped >=
			// available, so a return value beyond the remaining bytes is accepted. Afterwards the
			// stream must report nothing left and read must return -1.
			long skipped = fis.skip(Long.MAX_VALUE);
			CheckHelper.check(TestSkip.class, "Skip with max long", (skipped >= available));
			int n = fis.available();
			CheckHelper.check(TestSkip.class, "Skip with max long: available must be 0", n, 0);
			int data = fis.read();
			CheckHelper.check(TestSkip.class, "Skip with max long: EOF on read", data, -1);
		}

		try (FileInputStream fis = new FileInputStream(file)) {
			// skip with max int value
			int available = fis.available();
			// This repeats the same checks with a value that fits in an int and is widened to
			// long.
			long skipped = fis.skip(Integer.MAX_VALUE);
			CheckHelper.check(TestSkip.class, "Skip with max int", (skipped >= available));
			int n = fis.available();
			CheckHelper.check(TestSkip.class, "Skip with max int: available must be 0", n, 0);
			int data = fis.read();
			CheckHelper.check(TestSkip.class, "Skip with max int: EOF on read", data, -1);
		}
	}

	/**
	 * Checks to skip all available data in the input stream, {@link IOException} should not be thrown.
	 * 
	 * @param file
	 *            to use to perform the read.
	 * @throws IOException
	 */
	public static void testSkipLimits(File file) throws IOException {
		// test skip all available
		try (FileInputStream fis = new FileInputStream(file)) {
			int available = fis.available();
			// On a fresh stream available is 256. Skipping exactly 256 must return 256, leave 0
			// available and make the next read return -1.
			long skipped = fis.skip(available);
			CheckHelper.check(TestSkip.class, "Skip all: available bytes skipped", skipped, available);
			available = fis.available();
			CheckHelper.check(TestSkip.class, "Skip all: no more available bytes", available, 0);
			int data = fis.read();
			CheckHelper.check(TestSkip.class, "Skip all: EOF on read", data, -1);
		}

		// test skip all-1 available
		try (FileInputStream fis = new FileInputStream(file)) {
			int available = fis.available();
			// Skipping 255 leaves one byte. The first read returns that zero byte and the second
			// returns -1.
			long skipped = fis.skip(available - 1);
			CheckHelper.check(TestSkip.class, "Skip all-1: available-1 bytes skipped", skipped, available - 1);
			available = fis.available();
			CheckHelper.check(TestSkip.class, "Skip all-1: 1 byte available", available, 1);
			int data = fis.read();
			CheckHelper.check(TestSkip.class, "Skip all-1: no EOF on first read", data != -1);
			data = fis.read();
			CheckHelper.check(TestSkip.class, "Skip all-1: EOF on second read", data, -1);
		}

		// test skip all+1 available
		try (FileInputStream fis = new FileInputStream(file)) {
			int available = fis.available();
			// This skips 257. Only a lower bound is checked, because the result past the end may
			// differ.
			long skipped = fis.skip(available + 1);
			CheckHelper.check(TestSkip.class, "Skip all+1: at least available bytes skipped", skipped >= available);
			int data = fis.read();
			CheckHelper.check(TestSkip.class, "Skip all+1: EOF on read", data, -1);
		}
	}

	/**
	 * Checks to skip a negative number of data. {@link IOException} may be thrown, in which case no data should be
	 * skipped; otherwise the position must move backward by the requested amount. Skipping before the beginning of
	 * the file must throw an {@link IOException}.
	 * 
	 * @param file
	 * @throws IOException
	 */
	public static void testNegative(File file) throws IOException {
		// skip 10 bytes backward
		try (FileInputStream fis = new FileInputStream(file)) {
			// If the read fills the buffer, the position is 64 and available is 192. This leaves
			// room for the backward skips that follow.
			byte[] buffer = new byte[64]; // first read to change the offset
			fis.read(buffer);
			int available = fis.available();
			try {
				// Either outcome is accepted. The skip returns -10 and available grows by 10 (192
				// to 202), or it throws and available is unchanged.
				long skipped = fis.skip(-10);
				CheckHelper.check(TestSkip.class,
						"Skip -10 bytes does not throw an exception but returned value is not correct", skipped, -10L);
				int n = fis.available();
				CheckHelper.check(TestSkip.class,
						"Skip -10 bytes does not throw an exception but available is not correct", n, available + 10);
			} catch (IOException e) {
				int n = fis.available();
				CheckHelper.check(TestSkip.class, "Skip -10 bytes throws an exception but available changes", n,
						available);
			}
		}
		// skip 80 bytes backward
		try (FileInputStream fis = new FileInputStream(file)) {
			byte[] buffer = new byte[64]; // first read to change the offset
			fis.read(buffer);
			int available = fis.available();
			boolean exception = false;
			try {
				// From position 64, a skip of -80 would land at -16, before the start, so it must
				// throw. Available must stay as it was.
				fis.skip(-80);
			} catch (IOException e) {
				exception = true;
			}
			CheckHelper.check(TestSkip.class, "Skip -80 of bytes does not throw an exception", exception);
			int n = fis.available();
			CheckHelper.check(TestSkip.class, "Skip -80 of bytes throws an exception but available changes", n,
					available);
		}

		// skip 1 byte backward
		try (FileInputStream fis = new FileInputStream(file)) {
			byte[] buffer = new byte[64]; // first read to change the offset
			fis.read(buffer);
			int available = fis.available();
			try {
				// This is the smallest backward step, with the same two accepted outcomes as for
				// -10.
				long skipped = fis.skip(-1);
				CheckHelper.check(TestSkip.class,
						"Skip -1 byte does not throw an exception but returned value is not correct", skipped, -1L);
				int n = fis.available();
				CheckHelper.check(TestSkip.class,
						"Skip -1 byte does not throw an exception but available is not correct", n, available + 1);
			} catch (IOException e) {
				int n = fis.available();
				CheckHelper.check(TestSkip.class, "Skip -1 byte throws an exception but available changes", n,
						available);
			}
		}

		// skip 2 bytes backward
		try (FileInputStream fis = new FileInputStream(file)) {
			byte[] buffer = new byte[64]; // first read to change the offset
			fis.read(buffer);
			int available = fis.available();
			try {
				long skipped = fis.skip(-2);
				CheckHelper.check(TestSkip.class,
						"Skip -2 bytes does not throw an exception but returned value is not correct", skipped, -2L);
				int n = fis.available();
				CheckHelper.check(TestSkip.class,
						"Skip -2 bytes does not throw an exception but available is not correct", n, available + 2);
			} catch (IOException e) {
				int n = fis.available();
				CheckHelper.check(TestSkip.class, "Skip -2 bytes throws an exception but available changes", n,
						available);
			}
		}
	}

}
