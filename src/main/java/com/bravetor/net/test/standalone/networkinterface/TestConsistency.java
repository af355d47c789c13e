/*
 * Checks that the lookup methods of NetworkInterface agree with each other for every interface.
 * Each interface must be found again by its name, its index and each of its addresses. Its
 * getInetAddresses and getInterfaceAddresses must hold the same addresses. A per-interface try
 * block reports a throwing interface and moves on, so one bad interface does not hide the results
 * of the others.
 */
package com.bravetor.net.test.standalone.networkinterface;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks that each interface is found again by its name, its index and each of its addresses, and
 * that its address list and its interface address list hold the same addresses.
 */
public class TestConsistency implements IRunnableTest
{

    private static NetTestHarness harness;

    public static void main(String[] args)
    {
        harness = new NetTestHarness(new TestConsistency());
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
            return;
        }

        while (ifs.hasMoreElements())
        {
            NetworkInterface netif = ifs.nextElement();
            try
            {
                harness.debug("Testing " + netif.getName() + "[" + netif.getDisplayName() + "]");
                // Uses equals rather than ==, because a lookup may return a new object for the
                // same interface.
                harness.check(netif.equals(NetworkInterface.getByName(netif.getName())), "NetworkInterface can be found by name");
                harness.check(netif.equals(NetworkInterface.getByIndex(netif.getIndex())), "NetworkInterface can be found by index");
                // Both lists go into HashSets, so order and duplicates are ignored; with one list
                // holding a, b and the other b, a, a, both sets are {a, b} and the check passes.
                Set<InetAddress> addresses = new HashSet<>(Collections.list(netif.getInetAddresses()));
                Set<InetAddress> interfaceAddresses = new HashSet<>();
                for (InterfaceAddress address : netif.getInterfaceAddresses())
                {
                    // Only the address is kept from each InterfaceAddress; prefix length and
                    // broadcast are left out of the comparison.
                    interfaceAddresses.add(address.getAddress());
                }
                harness.check(interfaceAddresses, addresses, "getInterfaceAddresses() and getInetAddresses() hold the same addresses");
                for (InetAddress address : addresses)
                {
                    // Runs once per distinct address, so an address that belonged to two
                    // interfaces would match only one of them and fail here.
                    harness.check(netif.equals(NetworkInterface.getByInetAddress(address)), "NetworkInterface can be found by address " + address);
                }
            }
            catch (Throwable t)
            {
                harness.fail("consistency unexpected exception for " + netif.getName() + "[" + netif.getDisplayName() + "]");
                harness.debug(t);
            }
        }
    }
}
