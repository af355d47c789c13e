/*
 * Runs NoExceptionOnClose.main with null arguments between CheckHelper start and end calls. A
 * passing check follows a normal return; any Exception is printed and turned into a failing check.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.NoExceptionOnClose;

/**
 * Test case for
 * {@link NoExceptionOnClose}
 */
public class TestNoExceptionOnClose {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestNoExceptionOnClose.class);

		try {
			NoExceptionOnClose.main(null);
			CheckHelper.check(TestNoExceptionOnClose.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestNoExceptionOnClose.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestNoExceptionOnClose.class);
	}
}
