/*
 * Runs the standalone ServerSocket property, binding and method tests in that order. They run
 * between CheckHelper start and end calls for this class, and an exception from any of them skips
 * endCheck.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.serversocket.TestServerSocketBinding;
import com.bravetor.net.test.standalone.serversocket.TestServerSocketMethods;
import com.bravetor.net.test.standalone.serversocket.TestServerSocketProperties;

public class TestServerSocketAdditional {

	public static void main(String [] args) throws Exception{

		CheckHelper.startCheck(TestServerSocketAdditional.class);
		TestServerSocketProperties.main(null);
		TestServerSocketBinding.main(null);
		TestServerSocketMethods.main(null);
		CheckHelper.endCheck(TestServerSocketAdditional.class);

	}
}
