package com.bravetor.fs.tests;

import com.bravetor.fs.tests.methods.TestGetCanonicalFile;
import com.bravetor.fs.tests.methods.TestGetCanonicalPath_Windows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UtilTests {

	public static void main(String[] args) {

		// test of the return value of getCanonicalPath()
		TestGetCanonicalPath_Windows.main(args);

		// test of the return value of getCanonicalFiles()
		TestGetCanonicalFile.main(args);
	}

	/**
	 * Test if the {@link File} points to a filesystem root as returned by {@link File#listRoots()}.
	 *
	 * @param file
	 * 				{@link File} instance to check.
	 * @return {@literal true} if {@link File} points to a filesystem root, {@literal false} otherwise.
	 */
	public static boolean isRoot(final File file) {
		// A null file is reported as not a root rather than throwing.
		if (file == null) {
			return false;
		}

		// compare the absolute paths as strings
		final String path = file.getAbsolutePath();
		File[] roots = File.listRoots();
		for (File root : roots) {
			// Roots are matched by absolute-path string equality, so two spellings of the same
			// root that differ as strings do not match.
			if (root != null && root.getAbsolutePath().equals(path)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Indicates if the local system is Windows or not.
	 *
	 * @return {@literal true} if you are running Windows, {@literal false} otherwise.
	 */
	public static boolean onWindows() {
		String seperator = File.separator;
		// Any platform whose name separator is a backslash counts as Windows.
		return seperator.equals("\\");
	}

	/**
	 * Assert that the file contains exactly the given data (no more and no less).
	 *
	 * @param f
	 * 				File to test.
	 * @param data
	 * 				Expected data in the file.
	 *
	 * @return {@literal true} if the file is equal to the string, {@literal false} otherwise.
	 */
	public static boolean fileContains(final File f, final String data) throws IOException {
		try (final FileInputStream fis = new FileInputStream(f)) {
			// The expected bytes use the platform default charset, so the file must have been
			// written with the same encoding.
			final byte[] expected = data.getBytes();
			// A fresh stream's available() is taken as the file length, so a file longer or
			// shorter than the data fails before reading.
			if (fis.available() != expected.length) {
				return false;
			}
			final byte[] content = new byte[expected.length];
			// A single read must return every byte; a short read counts as a mismatch.
			final int nbRead = fis.read(content);
			if (nbRead != expected.length) {
				return false;
			}
			for (int i = expected.length; --i >= 0;) {
				if (content[i] != expected[i]) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Test whether a file is empty.
	 *
	 * @param f
	 *            File to test.
	 *
	 * @return {@code true} if the file is empty, {@code false} otherwise.
	 */
	public static boolean fileIsEmpty(final File f) throws IOException {
		try (final FileInputStream fis = new FileInputStream(f)) {
			// Relies on available() reporting the whole file size on a freshly opened stream.
			return fis.available() == 0;
		}
	}
}
