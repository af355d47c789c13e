/*
 * Checks that interface indexes map back to interfaces. Every listed interface must be found again
 * by its own index, a lookup one past the highest index seen must return null, and a negative
 * index must throw IllegalArgumentException. run first enumerates the interfaces while tracking
 * the largest index, then logs each index from 0 up to that maximum, then probes the two edge
 * cases. All results go through the shared harness that main sets up.
 */
package com.bravetor.net.test.standalone.networkinterface;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Indexes implements IRunnableTest
{

    private static NetTestHarness harness;

    public static void main(String[] args)
    {
        harness = new NetTestHarness(new Indexes());
        harness.run();
    }

    @Override
    public void run()
    {
        Enumeration<NetworkInterface> ifs = null;

        System.out.println("getNetworkInterfaces");
        try
        {
            ifs = NetworkInterface.getNetworkInterfaces();
            harness.check(ifs != null, "NetworkInterface.getNetworkInterfaces() != null");
        }
        catch (Exception x)
        {
            harness.fail("getNetworkInterfaces");
            harness.debug(x);
            return;
        }
        harness.check(ifs.hasMoreElements(), "getNetworkInterfaces returns something");
        // Stays -1 if no interface is listed; in that case the logging loop runs zero times and
        // the last probe asks for index 0.
        int maxIndex = -1;
        while (ifs.hasMoreElements())
        {
            NetworkInterface netif = ifs.nextElement();
            try
            {
                int index = netif.getIndex();
                maxIndex = Math.max(maxIndex, index);
                harness.debug("NetworkInterface " + netif.getName() + "[" + netif.getDisplayName() + "] index = " + index);
                // NetworkInterface overrides equals to compare interface contents, so an object
                // from a fresh lookup can still match.
                harness.check(netif.equals(NetworkInterface.getByIndex(index)), "NetworkInterface can be found by index");
            }
            catch (Throwable t)
            {
                harness.fail("Indexes unexpected exception for " + netif.getName() + "[" + netif.getDisplayName() + "]");
                harness.debug(t);
            }
        }
        // The bound is inclusive so the highest index is logged too; this loop only logs and
        // checks nothing.
        for (int i = 0; i <= maxIndex; i++)
        {
            try
            {

                // getByIndex returns null for an index that has no interface, which is how gaps
                // show up here.
                NetworkInterface netif = NetworkInterface.getByIndex(i);
                // indexes may have gaps
                if (netif != null)
                    harness.debug("NetworkInterface [" + i + "] = " + netif.getName() + "[" + netif.getDisplayName() + "]");
            }
            catch (SocketException e)
            {
                harness.debug(e);
            }
        }
        try
        {
            // A negative index must be rejected with IllegalArgumentException; returning normally
            // or throwing any other type counts as a failure.
            NetworkInterface.getByIndex(-1);
            harness.fail("NetworkInterface.getByIndex did not throw IAE on negative index");
        }
        catch (IllegalArgumentException iae)
        { /* success */
            harness.check(true, "NetworkInterface.getByIndex throws IAE on negative index");
        }
        catch (Throwable t)
        {
            harness.fail("NetworkInterface.getByIndex unexpected exception for negative index");
            harness.debug(t);
        }
        try
        {
            harness.debug("maxIndex = " + maxIndex);
            // One past the largest index seen is expected to be unused; for example, if indexes 1,
            // 2 and 4 were listed, this asks for 5 and expects null.
            NetworkInterface netif = NetworkInterface.getByIndex(maxIndex + 1);
            if (netif != null)
                harness.debug("NetworkInterface " + netif.getName() + "[" + netif.getDisplayName() + "]");
            harness.check(netif == null, "NetworkInterface.getByIndex returns null on unknown indexes");

        }
        catch (Throwable t)
        {
            harness.fail("NetworkInterface.getByIndex(maxIndex + 1) unexpected exception");
            harness.debug(t);
        }
    }
}
