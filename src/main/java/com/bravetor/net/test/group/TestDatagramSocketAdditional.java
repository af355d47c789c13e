/*
 * Runs four standalone DatagramSocket test mains in turn: normal usage, properties, binding and
 * connect. They run between CheckHelper start and end calls for this class.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.datagramsocket.DatagramSocketNormalUsage;
import com.bravetor.net.test.standalone.datagramsocket.TestDatagramSocketBinding;
import com.bravetor.net.test.standalone.datagramsocket.TestDatagramSocketConnect;
import com.bravetor.net.test.standalone.datagramsocket.TestDatagramSocketProperties;

public class TestDatagramSocketAdditional {

	public static void main(String [] args) throws Exception{

		// No finally surrounds the calls, so an exception from any sub-test propagates out of main
		// and endCheck is skipped.
		CheckHelper.startCheck(TestDatagramSocketAdditional.class);

		DatagramSocketNormalUsage.main(null);
		TestDatagramSocketProperties.main(null);
		TestDatagramSocketBinding.main(null);
		TestDatagramSocketConnect.main(null);

		CheckHelper.endCheck(TestDatagramSocketAdditional.class);
	}

}
