/*
 * Writes a 32768-byte file of zeros, then reads it back in chunks sized by available(). Each read
 * must return exactly as many bytes as available() reported just before it. An IOException makes
 * the helper return false, which fails the top-level check.
 */
package com.bravetor.fs.tests.scenarios;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TestReadAllAvailableBytes {

	private static final Class<?> TEST_CLASS = TestReadAllAvailableBytes.class;

	private static final int NUM_BYTES = 32768;

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TEST_CLASS);

		// The boolean is mapped to 1 or 0 so it goes through the two-value check form, compared
		// against 1.
		CheckHelper.check(TEST_CLASS, "file I/O should complete without IOException", testReadAllAvailableBytes() ? 1 : 0, 1); //$NON-NLS-1$

		CheckHelper.endCheck(TEST_CLASS);
	}

	private static boolean testReadAllAvailableBytes() {
		File f = new File(TEST_CLASS.getSimpleName() + ".testReadAllAvailableBytes.txt"); //$NON-NLS-1$

		// Try-with-resources closes the output stream before the file is reopened for reading.
		try (OutputStream fos = new FileOutputStream(f)) {
			fos.write(new byte[NUM_BYTES]);
		} catch (IOException exc) {
			exc.printStackTrace();
			return false;
		}

		try (InputStream fis = new FileInputStream(f)) {

			// The loop ends when available() reports 0; if the first call reports all 32768 bytes,
			// one read drains the file and the loop runs once.
			while (fis.available() > 0) {
				int numBytesBefore = fis.available();
				byte[] buffer = new byte[numBytesBefore];
				int numBytesRead = fis.read(buffer);
				CheckHelper.check(TEST_CLASS, "number of bytes read should be equal to number of bytes available", numBytesRead, numBytesBefore); //$NON-NLS-1$
			}

		} catch (IOException exc) {
			exc.printStackTrace();
			return false;
		}

		return true;
	}
}
