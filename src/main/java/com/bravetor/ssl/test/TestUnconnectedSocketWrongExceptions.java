/*
 * Invokes UnconnectedSocketWrongExceptions.main with null arguments inside a CheckHelper session.
 * A normal return records "Test passed"; any Exception is printed and recorded as "Test failed".
 * Errors are not caught, so they leave main before endCheck runs.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.UnconnectedSocketWrongExceptions;

/**
 * Test case for
 * {@link UnconnectedSocketWrongExceptions}
 */
public class TestUnconnectedSocketWrongExceptions {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestUnconnectedSocketWrongExceptions.class);

		try {
			UnconnectedSocketWrongExceptions.main(null);
			CheckHelper.check(TestUnconnectedSocketWrongExceptions.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestUnconnectedSocketWrongExceptions.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestUnconnectedSocketWrongExceptions.class);
	}
}
