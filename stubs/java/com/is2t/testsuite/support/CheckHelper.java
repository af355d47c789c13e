/*
 * Stand-in for the maker's test-suite check recorder (com.is2t.testsuite.support.CheckHelper),
 * which is not served by any registry. Called members only, written from its callers: it counts
 * passed and failed checks per class, prints each failed check, and prints one closing line
 * "<class>: N passed, N failed" when the outermost session of a class ends.
 */
package com.is2t.testsuite.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the checks of the test programs, per test class.
 */
public class CheckHelper {

	private static final class Session {
		int depth;
		int passed;
		int failed;
		int skipped;
	}

	private static final Map<String, Session> SESSIONS = new HashMap<>();
	private static int totalPassed;
	private static int totalFailed;
	private static int totalSkipped;

	private CheckHelper() {
	}

	private static Session session(Class<?> c) {
		String name = c == null ? "null" : c.getName();
		Session session = SESSIONS.get(name);
		if (session == null) {
			session = new Session();
			SESSIONS.put(name, session);
		}
		return session;
	}

	/**
	 * Opens a session of checks for the given class. Sessions may nest: only the outermost one
	 * prints the closing line.
	 *
	 * @param c
	 *            the class whose checks follow.
	 */
	public static synchronized void startCheck(Class<?> c) {
		session(c).depth++;
	}

	/**
	 * Closes a session of checks for the given class; the outermost one prints its counts.
	 *
	 * @param c
	 *            the class whose checks end.
	 */
	public static synchronized void endCheck(Class<?> c) {
		Session session = session(c);
		if (--session.depth > 0) {
			return;
		}
		SESSIONS.remove(c == null ? "null" : c.getName());
		System.out.println((c == null ? "null" : c.getName()) + ": " + counts(session.passed, session.failed, session.skipped));
	}

	/**
	 * Records one check.
	 *
	 * @param c
	 *            the class that checks.
	 * @param name
	 *            the check's name.
	 * @param ok
	 *            whether the check passed.
	 * @return ok.
	 */
	public static synchronized boolean check(Class<?> c, String name, boolean ok) {
		Session session = session(c);
		if (ok) {
			session.passed++;
			totalPassed++;
		} else {
			session.failed++;
			totalFailed++;
			System.out.println("FAILED: " + (c == null ? "null" : c.getName()) + ": " + name);
		}
		return ok;
	}

	/**
	 * Records one check that two values are equal.
	 *
	 * @param c
	 *            the class that checks.
	 * @param name
	 *            the check's name.
	 * @param value1
	 *            one value.
	 * @param value2
	 *            the other value.
	 * @return whether they are equal.
	 */
	public static boolean check(Class<?> c, String name, long value1, long value2) {
		return check(c, value1 == value2 ? name : name + " (" + value1 + " != " + value2 + ")", value1 == value2);
	}

	/**
	 * Records one check that two objects are equal (both may be null).
	 *
	 * @param c
	 *            the class that checks.
	 * @param name
	 *            the check's name.
	 * @param value1
	 *            one object.
	 * @param value2
	 *            the other object.
	 * @return whether they are equal.
	 */
	public static boolean check(Class<?> c, String name, Object value1, Object value2) {
		boolean ok = value1 == null ? value2 == null : value1.equals(value2);
		return check(c, ok ? name : name + " (" + value1 + " != " + value2 + ")", ok);
	}

	/**
	 * Records a test that was skipped (used by the test wrapper harness).
	 *
	 * @param c
	 *            the test class.
	 * @param name
	 *            the test's name.
	 * @param message
	 *            why it was skipped.
	 */
	public static synchronized void skip(Class<?> c, String name, String message) {
		session(c).skipped++;
		totalSkipped++;
		System.out.println("SKIPPED: " + (c == null ? "null" : c.getName()) + ": " + name + ": " + message);
	}

	/**
	 * Gets the counts of every check made so far in this JVM.
	 *
	 * @return the closing line's counts: "N passed, N failed".
	 */
	public static synchronized String totals() {
		return counts(totalPassed, totalFailed, totalSkipped);
	}

	private static String counts(int passed, int failed, int skipped) {
		return passed + " passed, " + failed + " failed" + (skipped > 0 ? ", " + skipped + " skipped" : "");
	}
}
