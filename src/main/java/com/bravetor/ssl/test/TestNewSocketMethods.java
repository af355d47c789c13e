/*
 * Invokes NewSocketMethods.main with null arguments inside a CheckHelper session. A normal return
 * is recorded as passed; a thrown Exception is printed, then recorded as failed.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.NewSocketMethods;

/**
 * Test case for
 * {@link NewSocketMethods}
 */
public class TestNewSocketMethods {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestNewSocketMethods.class);

		try {
			NewSocketMethods.main(null);
			CheckHelper.check(TestNewSocketMethods.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestNewSocketMethods.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestNewSocketMethods.class);
	}
}
