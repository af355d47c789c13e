/*
 * Runs the Windows-specific address tests in turn: getAddress, Inet4Address states and InetAddress
 * methods. They run between CheckHelper start and end calls. main declares no checked exceptions,
 * so each sub-test's main must not declare any either.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.windows.Inet4Address.TestInet4AddressStates;
import com.bravetor.net.test.standalone.windows.Inet4Address.getAddress;
import com.bravetor.net.test.standalone.windows.InetAddress.TestInetAddressMethods;

public class TestNetAdditionalWindows {

	public static void main(String [] args) {

		CheckHelper.startCheck(TestNetAdditionalWindows.class);

		getAddress.main(null);
		TestInet4AddressStates.main(null);
		TestInetAddressMethods.main(null);
		
		CheckHelper.endCheck(TestNetAdditionalWindows.class);
	}

}
