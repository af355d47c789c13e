/*
 * Exercises InetAddress methods on the local host address and on fixed inputs, recording each
 * outcome through the harness that main creates before the harness calls back into run. A failed
 * getLocalHost ends the test early because every later check up to the hashCode one uses addr; the
 * remaining groups catch their own UnknownHostException and go on.
 */
package com.bravetor.net.test.standalone.windows.InetAddress;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TestInetAddressMethods implements IRunnableTest {

    private static NetTestHarness harness;

    public static void main(String[] args) {
        harness = new NetTestHarness(new TestInetAddressMethods());
        harness.run();
    }

    @Override
    public void run() {
        InetAddress addr = null;
        try {
            addr = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            harness.fail("Can't create InetAddress, end of test");
            harness.debug(e);
            return;
        }

        // Passes only when the local host address is in a private range.
        harness.check(addr.isSiteLocalAddress(), "equals()");

        byte address[] = addr.getAddress();
        try {
            // getByAddress with no host name rebuilds an address from the raw bytes, and the check
            // expects the rebuilt address to be site-local as well.
            harness.check(InetAddress.getByAddress(address).isSiteLocalAddress(), "getAddress()");
        } catch (UnknownHostException e) {
            harness.fail("getAddress()");
            harness.debug(e);
        }
        

        String hostName = addr.getCanonicalHostName();
        harness.check(hostName != null, "getCanonicalHostName()");
        

        hostName = addr.getHostName();
        harness.check(hostName != null, "getHostName()");
        

        try {
            // InetAddress hashes on the address, so this holds as long as both getLocalHost calls
            // resolve to the same address.
            harness.check(addr.hashCode() == InetAddress.getLocalHost().hashCode(), "hashcode()");
        } catch (UnknownHostException e) {
            harness.fail("hashcode()");
            harness.debug(e);
        }
        
        try {
			InetAddress[] addresses = InetAddress.getAllByName("localhost");
			// The length test keeps an empty array away from addresses[0], and only the first
			// entry has to be loopback.
			boolean okLoopback = (addresses.length>0 && addresses[0].isLoopbackAddress());
			harness.check(okLoopback,"getAllByName(localhost)");
		} catch (UnknownHostException e) {
			harness.fail("getAllByName(localhost)");
			harness.debug(e);
		}
        try {
        	InetAddress[] addresses1 = InetAddress.getAllByName("5.4.3.2");
            // The check expects getHostName on the literal's result to give back the same dotted
            // text.
            harness.check(addresses1 != null && addresses1.length > 0 && addresses1[0].getHostName().equals("5.4.3.2"), "getAllByName(5.4.3.2)");
		} catch (UnknownHostException e) {
			harness.fail("getAllByName(5.4.3.2)");
            harness.debug(e);
		}
		 
        try {
        	// Five bytes is neither the IPv4 nor the IPv6 length, so getByAddress is expected to
        	// throw, and reaching the next line counts as a failure.
        	InetAddress.getByAddress("5.4.3.2.1", new byte[]{5, 4, 3, 2, 1});
            
			harness.fail("getByAddress(5.4.3.2.1)");
		} catch (UnknownHostException e) {
	            harness.check(true, "getAllByName(5.4.3.2.1)");
		}
        

    }
}
