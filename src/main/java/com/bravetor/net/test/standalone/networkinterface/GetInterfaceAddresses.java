/*
 * Walks every network interface the system reports and checks that each of its addresses is sane.
 * Each address's raw bytes must rebuild into an InetAddress, its prefix length must fall within
 * the range for its family, and IPv6 addresses must have no broadcast address. Results go to the
 * shared harness. A failure to list the interfaces ends the test, while an error on one interface
 * is recorded and the walk continues with the next.
 */
package com.bravetor.net.test.standalone.networkinterface;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public class GetInterfaceAddresses implements IRunnableTest
{

    /**
     * Assigned in main before the harness calls run.
     */
    private static NetTestHarness harness;

    public static void main(String[] args)
    {
        harness = new NetTestHarness(new GetInterfaceAddresses());
        harness.run();
    }

    @Override
    public void run()
    {
        Enumeration<NetworkInterface> ifs = null;

        try
        {
            ifs = NetworkInterface.getNetworkInterfaces();
            harness.check(ifs != null, "NetworkInterface.getNetworkInterfaces() != null");
        }
        catch (Exception x)
        {
            harness.fail("getNetworkInterfaces");
            harness.debug(x);
            // ifs cannot be iterated here, so the walk cannot proceed.
            return;
        }

        while (ifs.hasMoreElements())
        {
            NetworkInterface netif = ifs.nextElement();
            try
            {
                List<InterfaceAddress> addresses = netif.getInterfaceAddresses();
                harness.debug(netif.getName() + "[" + netif.getDisplayName() + "] addresses = " + addresses);
                for (InterfaceAddress address : addresses)
                {
                    harness.debug("Testing " + address);
                    InetAddress a = address.getAddress();
                    // Rebuilding from the raw bytes confirms their length is one that getByAddress
                    // accepts (4 or 16).
                    harness.check(InetAddress.getByAddress(a.getAddress()) != null, "Returned address makes sense");
                    harness.check(address.getNetworkPrefixLength() >= 0, "NetworkPrefixLength() >= 0");
                    if (a instanceof Inet6Address)
                    {
                        harness.check(address.getBroadcast() == null, "No broadcast for IPv6");
                        // 128 and 32 are the bit widths of IPv6 and IPv4 addresses, which makes
                        // them the largest valid prefix lengths.
                        harness.check(address.getNetworkPrefixLength() <= 128, "NetworkPrefixLength() <= 128");
                    }
                    if (a instanceof Inet4Address)
                    {
                        harness.check(address.getNetworkPrefixLength() <= 32, "NetworkPrefixLength() <= 32");
                    }
                }
            }
            catch (Throwable t)
            {
                harness.fail("getInterfaceAddresses unexpected exception for " + netif.getName() + "[" + netif.getDisplayName() + "]");
                harness.debug(t);
            }
        }

    }
}
