/*
 * Checks that java.io.File normalizes Unix path strings. After the setup call and startCheck, it
 * asserts that the separator is '/', then builds five File objects from slash-heavy strings and
 * compares each getPath result with its expected form through CheckHelper.
 */
package com.bravetor.fs.tests.scenarios;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;

public class TestPathNormalization1_Unix {

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestPathNormalization1_Unix.class);

		System.out.println("*** TestPathNormalization1_Unix ***");
		System.out.println("This test can pass only if your platform has a UNIX file system." +
				" If your platform doesn't have a UNIX file system, you can safely exclude this test from the tests set.");
		// Every expected string below uses a literal '/', so the later checks only mean something
		// when this one passes.
		CheckHelper.check(TestPathNormalization1_Unix.class, "File.separator should be '/'", File.separator.equals("/")); //$NON-NLS-1$ //$NON-NLS-2$

		// First Example.
		File f = new File("/a/b/c"); //$NON-NLS-1$
		String normalized = "/a/b/c"; //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization1_Unix.class, "Path not correctly normalized (0)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Second Example.
		f = new File("///A//B////////C//////////D/"); //$NON-NLS-1$
		// Runs of slashes collapse to one and the trailing slash is dropped, so
		// '///A//B////////C//////////D/' becomes '/A/B/C/D'.
		normalized = "/A/B/C/D"; //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization1_Unix.class, "Path not correctly normalized (1)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Third Example.
		f = new File(File.separator + File.separator + File.separator + "A" + File.separator + "B" + File.separator + File.separator);
		// The same rule applied to a path built from File.separator: '///A/B//' must come back as
		// '/A/B'.
		normalized = File.separator + "A" + File.separator + "B"; //$NON-NLS-1$ //$NON-NLS-2$
		CheckHelper.check(TestPathNormalization1_Unix.class, "Path not correctly normalized (2)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Fourth Example.
		f = new File("/"); //$NON-NLS-1$
		// The root is the one case where the trailing slash survives instead of being stripped to
		// an empty path.
		normalized = "/"; //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization1_Unix.class, "Path not correctly normalized (3)", normalized.equals(f.getPath())); //$NON-NLS-1$

		// Fifth Example.
		f = new File("//"); //$NON-NLS-1$
		// A doubled leading slash is not kept as a distinct prefix; '//' reduces to the root.
		normalized = "/"; //$NON-NLS-1$
		CheckHelper.check(TestPathNormalization1_Unix.class, "Path not correctly normalized (4)", normalized.equals(f.getPath())); //$NON-NLS-1$

		CheckHelper.endCheck(TestPathNormalization1_Unix.class);
	}

}
