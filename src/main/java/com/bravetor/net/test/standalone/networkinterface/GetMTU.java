/*
 * Walks every network interface, logs its name and MTU, and requires a positive MTU only from
 * interfaces that are up. Each interface has its own try block, so one that throws is reported and
 * the loop goes on to the next.
 */
package com.bravetor.net.test.standalone.networkinterface;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Checks that every interface that is up gives a positive MTU.
 */
public class GetMTU implements IRunnableTest
{

    private static NetTestHarness harness;

    public static void main(String[] args)
    {
        harness = new NetTestHarness(new GetMTU());
        harness.run();
    }

    @Override
    public void run()
    {
        Enumeration<NetworkInterface> ifs = null;

        try
        {
            ifs = NetworkInterface.getNetworkInterfaces();
            // Returning after a failure keeps the loop below from running on an enumeration that
            // could not be obtained.
            harness.check(ifs != null, "NetworkInterface.getNetworkInterfaces() != null");
        }
        catch (Exception x)
        {
            harness.fail("getNetworkInterfaces");
            harness.debug(x);
            return;
        }

        while (ifs.hasMoreElements())
        {
            NetworkInterface netif = ifs.nextElement();
            try
            {
                // Read before the isUp test so that every interface's MTU is logged, including
                // down ones that are not checked.
                int mtu = netif.getMTU();
                harness.debug("NetworkInterface " + netif.getName() + "[" + netif.getDisplayName() + "] MTU = " + mtu);
                if (netif.isUp())
                {
                    harness.check(mtu > 0, "getMTU() > 0 on an interface that is up");
                }
            }
            catch (Throwable t)
            {
                // Throwable is caught, not only SocketException, so that any error on one
                // interface still lets the remaining ones be tested.
                harness.fail("getMTU unexpected exception for " + netif.getName() + "[" + netif.getDisplayName() + "]");
                harness.debug(t);
            }
        }
    }
}
