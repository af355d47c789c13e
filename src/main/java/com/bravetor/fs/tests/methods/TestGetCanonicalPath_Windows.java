package com.bravetor.fs.tests.methods;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.IOException;

/**
 * Tests the return value of {@link File#getCanonicalPath()} on a WinNT file system.
 */
public class TestGetCanonicalPath_Windows {

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		System.out.println("*** TestGetCanonicalPath_Windows ***");
		System.out.println("This test can pass only if your platform has a WinNT file system."
				+ " If your platform doesn't have a WinNT file system, you can safely exclude this test from the tests set.");

		CheckHelper.startCheck(TestGetCanonicalPath_Windows.class);

		try {
			// Both separators are accepted, '.' is dropped and '..' removes the segment before it.
			checkCanonicalPath("C:/a\\.\\b/..\\c", "C:\\a\\c");
			// '..' never goes above the drive's root.
			checkCanonicalPath("C:\\..\\a", "C:\\a");
			// The root keeps its separator.
			checkCanonicalPath("C:/", "C:\\");
		} catch (IOException e) {
			CheckHelper.check(TestGetCanonicalPath_Windows.class, "IOException", false);
			e.printStackTrace();
		}

		CheckHelper.endCheck(TestGetCanonicalPath_Windows.class);
	}

	private static void checkCanonicalPath(String path, String expected) throws IOException {
		CheckHelper.check(TestGetCanonicalPath_Windows.class, "canonical path of " + path, expected,
				new File(path).getCanonicalPath());
	}
}
