/*
 * Runs SSLSocketTimeoutNulls.main with null arguments between CheckHelper start and end calls.
 * Main returning is recorded as passed; any Exception is printed and recorded as failed. Errors
 * escape without reaching endCheck.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.SSLSocketTimeoutNulls;

/**
 * Test case for
 * {@link SSLSocketTimeoutNulls}
 */
public class TestSSLSocketTimeoutNulls {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestSSLSocketTimeoutNulls.class);

		try {
			SSLSocketTimeoutNulls.main(null);
			CheckHelper.check(TestSSLSocketTimeoutNulls.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestSSLSocketTimeoutNulls.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestSSLSocketTimeoutNulls.class);
	}
}
