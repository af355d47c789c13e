/*
 * Runs ReadBlocksClose.main with null arguments between CheckHelper start and end calls. A normal
 * return is recorded as passed; any Exception is printed, then recorded as a failed check.
 */
package com.bravetor.ssl.test.integration;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.ReadBlocksClose;

/**
 * Test case for
 * {@link ReadBlocksClose}
 */
public class TestReadBlocksClose {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestReadBlocksClose.class);

		try {
			ReadBlocksClose.main(null);
			CheckHelper.check(TestReadBlocksClose.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestReadBlocksClose.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestReadBlocksClose.class);
	}
}
