/*
 * Runs ReadZeroBytes.main with null arguments between CheckHelper start and end calls. A normal
 * return is a passing check; any Exception is printed and becomes a failing check.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.ReadZeroBytes;

/**
 * Test case for
 * {@link ReadZeroBytes}
 */
public class TestReadZeroBytes {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestReadZeroBytes.class);

		try {
			ReadZeroBytes.main(null);
			CheckHelper.check(TestReadZeroBytes.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestReadZeroBytes.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestReadZeroBytes.class);
	}
}
