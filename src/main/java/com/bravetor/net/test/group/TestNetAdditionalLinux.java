/*
 * Runs the Linux-specific address tests in turn: InetAddress methods, Inet4Address states and
 * getAddress. They run between CheckHelper start and end calls for this class, and an exception
 * from any of them skips endCheck.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.linux.Inet4Address.TestInet4AddressStates;
import com.bravetor.net.test.standalone.linux.Inet4Address.getAddress;
import com.bravetor.net.test.standalone.linux.InetAddress.TestInetAddressMethods;

public class TestNetAdditionalLinux {

	public static void main(String [] args) throws Exception{

		CheckHelper.startCheck(TestNetAdditionalLinux.class);
		
		TestInetAddressMethods.main(null);
		TestInet4AddressStates.main(null);
		getAddress.main(null);
		
		CheckHelper.endCheck(TestNetAdditionalLinux.class);
	}

}
