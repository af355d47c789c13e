/*
 * Cleans the file system and then runs one check: a File built from a path that mixes forward
 * slashes, a backslash, a doubled slash and the platform separators must return the same string
 * from toString() as from getPath().
 */
package com.bravetor.fs.tests.methods;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;

public class TestToString {

	public static void main(String[] args) {
		// Clear the file system to ensure the suite is in known state
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestToString.class);
		test001();
		CheckHelper.endCheck(TestToString.class);
	}

	public static void test001() {
		// Both sides of the comparison come from the same File, so the check holds whatever the
		// path becomes once stored.
		File originalFile = new File("/folder/A\\B//folderAgain" + File.separator + "subfolder"
				+ File.separatorChar + "name");
		String originalFilePath = originalFile.getPath();
		String originalFileToString = originalFile.toString();
		CheckHelper.check(TestToString.class, "toString() and getPath() should return the same string",
				originalFilePath.equals(originalFileToString));
	}

}
