/*
 * Tests NetworkInterface.getByName on three inputs: the interface named by the netif.name
 * property, a name that should not exist, and null. The null case has its own try block, so it
 * runs even when the first block fails.
 */
package com.bravetor.net.test.standalone.networkinterface;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.net.NetworkInterface;

/**
 * Checks NetworkInterface.getByName on the configured interface, on an unknown name and on null.
 */
public class TestGetByName implements IRunnableTest
{

    private static NetTestHarness harness;

    public static void main(String[] args)
    {
        harness = new NetTestHarness(new TestGetByName());
        harness.run();
    }

    @Override
    public void run()
    {
        try
        {
            // TEST_NETIF_NAME_VALUE is null when netif.name is unset; getByName then throws
            // NullPointerException, which lands in the Throwable catch and is reported as a
            // failure.
            NetworkInterface netif = NetworkInterface.getByName(NetTestTools.TEST_NETIF_NAME_VALUE);
            harness.check(netif != null, "getByName() finds the configured interface");
            // Guards the name check, because a null result was already reported above and would
            // throw here.
            if (netif != null)
            {
                harness.check(netif.getName(), NetTestTools.TEST_NETIF_NAME_VALUE, "getName() of the interface found by name");
            }
            // An unknown name must give null rather than an exception, which is why the call sits
            // in this try.
            harness.check(NetworkInterface.getByName("nonvalidnetif"), null, "getByName() returns null on an unknown name");
        }
        catch (Throwable t)
        {
            harness.fail("getByName unexpected exception");
            harness.debug(t);
        }
        try
        {
            NetworkInterface.getByName(null);
            // Reached only if getByName(null) returned; NullPointerException is the expected
            // outcome, and any other throwable fails below.
            harness.fail("NetworkInterface.getByName did not throw NPE on null");
        }
        catch (NullPointerException npe)
        {
            harness.check(true, "NetworkInterface.getByName throws NPE on null");
        }
        catch (Throwable t)
        {
            harness.fail("NetworkInterface.getByName unexpected exception for null");
            harness.debug(t);
        }
    }
}
