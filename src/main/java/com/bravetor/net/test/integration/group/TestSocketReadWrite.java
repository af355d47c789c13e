/*
 * Runs the ReadWrite01 test between start and end check calls recorded under this class.
 */
package com.bravetor.net.test.integration.group;

import com.is2t.testsuite.support.CheckHelper;

public class TestSocketReadWrite {


	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestSocketReadWrite.class);
		ReadWrite01.main(null);
		CheckHelper.endCheck(TestSocketReadWrite.class);

	}


}
