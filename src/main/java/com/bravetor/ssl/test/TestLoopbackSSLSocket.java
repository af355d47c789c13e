/*
 * Runs LoopbackSSLSocket.main with null arguments between CheckHelper start and end calls. Main
 * returning counts as a pass; any Exception is printed and recorded as a failed check.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.LoopbackSSLSocket;

/**
 * Test case for
 * {@link LoopbackSSLSocket}
 */
public class TestLoopbackSSLSocket {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestLoopbackSSLSocket.class);

		try {
			LoopbackSSLSocket.main(null);
			CheckHelper.check(TestLoopbackSSLSocket.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestLoopbackSSLSocket.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestLoopbackSSLSocket.class);
	}
}
