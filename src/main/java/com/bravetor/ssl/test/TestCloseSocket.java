/*
 * Runs CloseSocket's main with null arguments between CheckHelper start and end calls. It records
 * a passing check if main returns, or prints the stack trace and records a failing check if it
 * throws.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.CloseSocket;

/**
 * Test case for {@link CloseSocket}
 */
public class TestCloseSocket {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestCloseSocket.class);

		try {
			CloseSocket.main(null);
			CheckHelper.check(TestCloseSocket.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestCloseSocket.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestCloseSocket.class);
	}
}
