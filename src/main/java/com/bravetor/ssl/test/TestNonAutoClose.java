/*
 * Calls NonAutoClose.main with null arguments inside a CheckHelper session. It records a pass if
 * main returns, or prints the stack trace and records a fail on any Exception.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.NonAutoClose;

/**
 * Test case for {@link NonAutoClose}
 */
public class TestNonAutoClose {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestNonAutoClose.class);

		try {
			NonAutoClose.main(null);
			CheckHelper.check(TestNonAutoClose.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestNonAutoClose.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestNonAutoClose.class);
	}
}
