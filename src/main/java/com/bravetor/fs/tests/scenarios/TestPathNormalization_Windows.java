/*
 * Checks that java.io.File normalizes Windows drive paths. Both '/' and '\' are accepted as
 * separators, runs of them collapse to one File.separator, and a trailing separator is dropped
 * except right after the drive letter. After the setup call it opens the check, confirms the two
 * separator constants agree, then compares getPath of eight constructed File objects with expected
 * strings and ends the check.
 */
package com.bravetor.fs.tests.scenarios;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;

public class TestPathNormalization_Windows {

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		System.out.println("*** TestPathNormalization_Windows ***");
		System.out.println("This test can pass only if your platform has a WinNT file system." +
				" If your platform doesn't have a WinNT file system, you can safely exclude this test from the tests set.");

		CheckHelper.startCheck(TestPathNormalization_Windows.class);

		// Expected strings are built from File.separator rather than a literal backslash, so these
		// two checks are what tie them to File.separatorChar.
		CheckHelper.check(TestPathNormalization_Windows.class, "File.separator should be one byte long", File.separator.length() == 1); //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization_Windows.class, "File.separator should be a String represenation of File.separatorChar", //$NON-NLS-1$
				File.separator.equals(String.valueOf(File.separatorChar)));

		// First Example
		File f = new File("C:/a\\b/c\\"); //$NON-NLS-1$
		// After Java unescaping the input is C:/a\b/c\ ; each slash maps to the separator and the
		// trailing one goes, giving C:\a\b\c on Windows.
		String normalized = "C:" + File.separator + "a" + File.separator + "b" + File.separator + "c"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (0)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Second Example
		f = new File("C:/a/b/c"); //$NON-NLS-1$
		normalized = "C:" + File.separator + "a" + File.separator + "b" + File.separator + "c"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (1)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Third Example
		f = new File("C:///A//B////////C//////////D/"); //$NON-NLS-1$
		normalized = "C:" + File.separator + "A" + File.separator + "B" + File.separator + "C" + File.separator + "D"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (2)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Fourth Example
		f = new File("C:\\a\\b\\c"); //$NON-NLS-1$
		// An input already in native form must come back unchanged.
		normalized = "C:" + File.separator + "a" + File.separator + "b" + File.separator + "c"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (3)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Fifth Example
		f = new File("C:/a\\\\\\\\b\\\\c\\\\\\\\d/////\\\\/"); //$NON-NLS-1$
		// After unescaping the input is C:/a\\\\b\\c\\\\d/////\\/ ; each mixed run of slashes
		// collapses to a single separator.
		normalized = "C:" + File.separator + "a" + File.separator + "b" + File.separator + "c" + File.separator + "d"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$ //$NON-NLS-6$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (4)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Sixth Example
		f = new File("C:" + File.separator + File.separator + File.separator + "A" + File.separator + "B" + File.separator + File.separator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Built from File.separator, C:\\\A\B\\ must reduce to C:\A\B.
		normalized = "C:" + File.separator + "A" + File.separator + "B"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (5)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Seventh Example
		f = new File("C:/"); //$NON-NLS-1$
		// The separator right after the drive letter is kept, because C: alone names the drive's
		// current directory rather than its root.
		normalized = "C:" + File.separator; //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (6)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Eight Example
		f = new File("C:\\"); //$NON-NLS-1$
		// The same root case written with a backslash must give the identical C:\ result.
		normalized = "C:" + File.separator; //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization_Windows.class, "Path not correctly normalized (7)", normalized.equals(f.getPath())); //$NON-NLS-1$

		CheckHelper.endCheck(TestPathNormalization_Windows.class);
	}

}
