package com.bravetor.fs.tests.methods;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.IOException;

/**
 * Tests the return value of {@link File#getCanonicalFile()}.
 */
public class TestGetCanonicalFile {

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestGetCanonicalFile.class);

		try {
			testRelativePath();
			testDotSegments();
			testRoot();
		} catch (IOException e) {
			CheckHelper.check(TestGetCanonicalFile.class, "IOException", false);
			e.printStackTrace();
		}

		CheckHelper.endCheck(TestGetCanonicalFile.class);
	}

	/**
	 * A relative file becomes absolute, under the working directory, and agrees with
	 * getCanonicalPath().
	 */
	public static void testRelativePath() throws IOException {
		File file = new File("canonical");
		File canonical = file.getCanonicalFile();
		CheckHelper.check(TestGetCanonicalFile.class, "canonical file should be absolute", canonical.isAbsolute());
		CheckHelper.check(TestGetCanonicalFile.class, "canonical file should be under the working directory",
				new File(".").getCanonicalFile(), canonical.getParentFile());
		CheckHelper.check(TestGetCanonicalFile.class, "getCanonicalFile().getPath() should be getCanonicalPath()",
				file.getCanonicalPath(), canonical.getPath());
	}

	/**
	 * "." segments are dropped and ".." segments remove the segment before them.
	 */
	public static void testDotSegments() throws IOException {
		File base = new File(".").getCanonicalFile();
		File file = new File("a" + File.separator + "." + File.separator + "b" + File.separator + ".."
				+ File.separator + "c");
		CheckHelper.check(TestGetCanonicalFile.class, "'.' and '..' should be resolved",
				new File(new File(base, "a"), "c"), file.getCanonicalFile());
	}

	/**
	 * A file system root is its own canonical file.
	 */
	public static void testRoot() throws IOException {
		File root = File.listRoots()[0];
		CheckHelper.check(TestGetCanonicalFile.class, "a root should be its own canonical file", root,
				root.getCanonicalFile());
	}
}
