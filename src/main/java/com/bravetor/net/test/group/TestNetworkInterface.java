/*
 * Runs five standalone NetworkInterface tests in a fixed order: consistency, lookup by name, MTU,
 * interface addresses and indexes. They run between CheckHelper start and end calls for this
 * class, so their checks are reported under it.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.networkinterface.GetInterfaceAddresses;
import com.bravetor.net.test.standalone.networkinterface.GetMTU;
import com.bravetor.net.test.standalone.networkinterface.Indexes;
import com.bravetor.net.test.standalone.networkinterface.TestConsistency;
import com.bravetor.net.test.standalone.networkinterface.TestGetByName;

public class TestNetworkInterface {
	
	/**
	 * Main entry for command-line execution
	 * @param args
	 * @throws Exception
	 */
	public static void main(String [] args) throws Exception {
		// No finally guards the sequence, so an exception from any sub-test propagates out of main
		// and endCheck is never called.
		CheckHelper.startCheck(TestNetworkInterface.class);
		
		TestConsistency.main(null);
		TestGetByName.main(null);
		GetMTU.main(null);
		GetInterfaceAddresses.main(null);
		Indexes.main(null);
		
		CheckHelper.endCheck(TestNetworkInterface.class);
	}
}
