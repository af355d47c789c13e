/*
 * Calls CloseSocketException.main with null arguments inside a CheckHelper session. A normal
 * return records "Test passed"; any Exception is printed and recorded as "Test failed". Errors are
 * not caught.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.CloseSocketException;

/**
 * Test case for {@link CloseSocketException}
 */
public class TestCloseSocketException {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestCloseSocketException.class);

		try {
			CloseSocketException.main(null);
			CheckHelper.check(TestCloseSocketException.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestCloseSocketException.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestCloseSocketException.class);
	}
}
