/*
 * Runs a series of checks on InetAddress using the local host address and records each outcome
 * through the shared harness instead of throwing. main builds the harness around a new instance,
 * and the harness then calls run, so harness must be set before run executes. If the local host
 * cannot be obtained, the test ends early. After that, each failure is recorded for its own check
 * and the series continues. The checks expect the local host to resolve to a loopback address.
 */
package com.bravetor.net.test.standalone.linux.InetAddress;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TestInetAddressMethods implements IRunnableTest
{

    /**
     * Set only by main; run relies on it being non-null.
     */
    private static NetTestHarness harness;

    public static void main(String[] args)
    {
    harness = new NetTestHarness(new TestInetAddressMethods());

    harness.run();
    }

    @Override
    public void run() {

    InetAddress addr;
    try 
    {
        addr = InetAddress.getLocalHost();
    } 
    catch (UnknownHostException e) 
    {
        harness.fail("Can't create InetAddress, end of test");
        harness.debug(e);
        // Every later check reads addr, so there is nothing left to test without it.
        return;
    }

    //equals()
    harness.check(addr.isLoopbackAddress(), "equals()");
    
    //getAddress()
    byte[] address = addr.getAddress();
    try 
    {
        // Round-trips the raw bytes (4 for IPv4, 16 for IPv6) through getByAddress and expects the
        // rebuilt address to be loopback as well.
        harness.check(InetAddress.getByAddress(address).isLoopbackAddress(), "getAddress()");
    } 
    catch (UnknownHostException e1) 
    {
        harness.fail("getAddress()");
        harness.debug(e1);
    }

    //getCanonicalHostName()
    String hostName = addr.getCanonicalHostName();
    harness.check(hostName != null, "getCanonicalHostName()");
    
    //getHostName()
    hostName = addr.getHostName();
    harness.check(hostName != null, "getHostName()");
    
    //hashcode()
    try 
    {
        // A second lookup of the local host must hash the same as the first one.
        harness.check(addr.hashCode() == InetAddress.getLocalHost().hashCode(), "hashcode()");
    } 
    catch (UnknownHostException e1) 
    {
        harness.fail("hashcode()");
        harness.debug(e1);
    }

    InetAddress addresses[];
    // getAllByName(localhost)
    try
    {
        addresses = InetAddress.getAllByName("localhost");
        harness.check(addresses.length > 0 && addresses[0].isLoopbackAddress(), "getAllByName(localost)");
    }
    catch (UnknownHostException e)
    {
        harness.fail("getAllByName(localhost)");
        harness.debug(e);
    }
    
    // getAllByName(5.4.3.2) check that the address is valid even if it is not reachable
    try
    {
        addresses = InetAddress.getAllByName("5.4.3.2");
        // A literal address is parsed without a name lookup, so this succeeds even when the
        // address cannot be reached; the test then expects getHostName to give back the literal
        // text.
        harness.check(addresses != null && addresses.length > 0 && addresses[0].getHostName().equals("5.4.3.2"), "getAllByName(5.4.3.2)");
    }
    catch (UnknownHostException e)
    {
        harness.fail("getAllByName(5.4.3.2)");
        harness.debug(e);
    }    

    // getByAddress(5.4.3.2.1) check that the address is not valid 
    try
    {
        // getByAddress accepts only 4- or 16-byte arrays, so five bytes must throw
        // UnknownHostException; reaching the next line means the call succeeded when it should not
        // have.
        InetAddress.getByAddress("5.4.3.2.1",new byte[]{5,4,3,2,1});
        harness.fail("getByAddress(5.4.3.2.1)");
    }
    catch (UnknownHostException e)
    {
        harness.check(true, "getAllByName(5.4.3.2.1)");
    }    


    }

    

}
