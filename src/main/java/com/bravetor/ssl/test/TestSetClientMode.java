/*
 * Calls SetClientMode.main with null arguments inside a CheckHelper session. A normal return
 * records a passing check; any Exception is printed, then recorded as a failing check.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.SetClientMode;

/**
 * Test case for
 * {@link SetClientMode}
 */
public class TestSetClientMode {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestSetClientMode.class);

		try {
			SetClientMode.main(null);
			CheckHelper.check(TestSetClientMode.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestSetClientMode.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestSetClientMode.class);
	}
}
