/*
 * Runs three standalone Inet4Address tests in turn: general methods, getAllByName and
 * getByAddress. They run between CheckHelper start and end calls for this class, and any exception
 * propagates out of main and skips endCheck.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.inet4address.TestInet4AddressMethods;
import com.bravetor.net.test.standalone.inet4address.getAllByName;
import com.bravetor.net.test.standalone.inet4address.getByAddress;

public class TestInet4AddressAdditional {

	public static void main(String [] args) throws Exception{

		CheckHelper.startCheck(TestInet4AddressAdditional.class);

		TestInet4AddressMethods.main(null);
		getAllByName.main(null);
		getByAddress.main(null);
		
		CheckHelper.endCheck(TestInet4AddressAdditional.class);
	}

}
