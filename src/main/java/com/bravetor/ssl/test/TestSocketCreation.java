/*
 * Runs SocketCreation.main with null arguments between CheckHelper start and end calls. It records
 * a pass when main returns, or prints the stack trace and records a fail on any Exception.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.SocketCreation;

/**
 * Test case for
 * {@link SocketCreation}
 */
public class TestSocketCreation {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestSocketCreation.class);

		try {
			SocketCreation.main(null);
			CheckHelper.check(TestSocketCreation.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestSocketCreation.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestSocketCreation.class);
	}
}
