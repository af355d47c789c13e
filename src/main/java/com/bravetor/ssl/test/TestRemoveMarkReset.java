/*
 * Invokes RemoveMarkReset.main with null arguments inside a CheckHelper session. A normal return
 * records "Test passed", while any Exception is printed and recorded as "Test failed".
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;

import openjdk.ssl.test.RemoveMarkReset;

/**
 * Test case for
 * {@link RemoveMarkReset}
 */
public class TestRemoveMarkReset {

	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestRemoveMarkReset.class);

		try {
			RemoveMarkReset.main(null);
			CheckHelper.check(TestRemoveMarkReset.class, "Test passed", true);
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestRemoveMarkReset.class, "Test failed", false);
		}

		CheckHelper.endCheck(TestRemoveMarkReset.class);
	}
}
