/*
 * Sends datagrams from one multicast socket to another on the same host through a multicast group.
 * It checks that they arrive while the receiver is a member and stop arriving once it has left.
 * Both sockets bind to ephemeral ports, and the sender addresses the group at the receiver's port.
 * Each of NB_ROUNDS rounds joins the group, exchanges NB_PACKETS packets, leaves, drains any
 * pending datagrams, then sends one more that must time out. An IOException ends the run, and the
 * finally block closes whichever sockets were opened.
 */
package com.bravetor.net.test.standalone.multicastsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class TestMulticastSocketNormalUsageLoopback implements IRunnableTest
{

    private static NetTestHarness harness;
    /**
     * Receive timeout in milliseconds; every "must not arrive" check waits one full timeout.
     */
    private static final int TIMEOUT = 2000;
    private static final int NB_ROUNDS = 2;
    private static final int NB_PACKETS = 2;
    /**
     * Encoded with the platform default charset; the payload is compared only as raw bytes, so
     * only its length and contents matter.
     */
    private static final byte[] MSG = "Hello".getBytes();

    public static void main(String[] args)
    {
        harness = new NetTestHarness(new TestMulticastSocketNormalUsageLoopback());
        harness.run();
    }

    @Override
    public void run()
    {
        InetAddress group;
        MulticastSocket receiver, sender;

        try
        {
            group = InetAddress.getByName("224.80.80.80");
            // Both start null so the finally block can tell which sockets were actually opened.
            sender = receiver = null;
        }
        catch (UnknownHostException ex)
        {
            harness.debug(ex);
            harness.fail("Unexpected UnknownHostException");
            return;
        }

        try
        {
            // get the receiver, is ready, set it up
            receiver = new MulticastSocket();
            // getLoopbackMode returns true when loopback is disabled, and setLoopbackMode(false)
            // turns it back on; without loopback, packets sent from this host would never reach
            // the receiver.
            if (receiver.getLoopbackMode())
            {
                receiver.setLoopbackMode(false);
            }
            // The receiver is bound to an ephemeral port, so this is how the sender learns where
            // to send.
            int port = receiver.getLocalPort();
            // get the sender, is ready, set it up
            sender = new MulticastSocket();
            if (sender.getLoopbackMode())
            {
                sender.setLoopbackMode(false);
            }
            // prepare packets
            DatagramPacket sent = new DatagramPacket(MSG, MSG.length);
            // The buffer is exactly MSG.length long, so a longer datagram would be truncated to
            // that size.
            DatagramPacket rcvd = new DatagramPacket(new byte[MSG.length], MSG.length);
            // Without a timeout, the drain loop and the receive after leaving would block forever.
            receiver.setSoTimeout(TIMEOUT);
            for (int i = 0; i < NB_ROUNDS; i++)
            {
                // join the group, then send a packet and receive it, repeatedly
                receiver.joinGroup(group);
                harness.check(true, "joined " + group.getHostAddress());
                for (int k = 0; k < NB_PACKETS; k++)
                {
                    sent.setAddress(group);
                    harness.check(true, "set address to " + group.getHostAddress());
                    sent.setPort(port);
                    harness.check(true, "set port to " + port);
                    sender.send(sent);
                    harness.check(true, "sent packet");
                    try
                    {
                        receiver.receive(rcvd);
                        harness.check(true, "received packet");
                    }
                    catch (SocketTimeoutException e)
                    {
                        harness.fail("timeout on receive");
                        // Skips the length and content checks for a packet that never arrived and
                        // moves on to the next packet in the round.
                        continue;
                    }
                    // receive sets rcvd's length to the size of the datagram, for example 5 for
                    // "Hello" in an ASCII-compatible charset, so this compares the sizes actually
                    // sent and received.
                    harness.check(rcvd.getLength() == sent.getLength(), "incorrect length, expected " + MSG.length + " got " + rcvd.getLength());
                    // The whole backing arrays are compared; both are MSG.length bytes long.
                    harness.check(NetTestTools.arraysEquals(sent.getData(), rcvd.getData()), "incorrect received data: " + NetTestTools.toString(rcvd.getData()));
                }
                // leave the group, send a packet, MUST NOT be received
                receiver.leaveGroup(group);
                harness.check(true, "left " + group.getHostAddress());
                try
                {
                    // first make sure there are no pending packets
                    for (;;)
                    {
                        // Drains anything still queued from before leaving. The loop ends only
                        // through the timeout exception, so a late packet from the joined phase
                        // cannot be mistaken for one delivered after leaving.
                        receiver.receive(rcvd);
                    }
                }
                catch (SocketTimeoutException e)
                {
                    // should happen, and is what we want
                }
                // send a packet
                sent.setAddress(group);
                sent.setPort(port);
                sender.send(sent);
                // receive it, should timeout
                try
                {
                    receiver.receive(rcvd);
                    // Reaching here means a datagram arrived even though the receiver had left the
                    // group.
                    harness.fail("packet received after leaving");
                }
                catch (SocketTimeoutException e)
                {
                    // should happen, and is what we want
                    harness.check(true, "no packet received after leaving");
                }
            }
        }
        catch (IOException ioex)
        {
            harness.debug(ioex);
            harness.fail("Unexpected IOexception");
        }
        finally
        {
            // Either socket may still be null if an earlier constructor or setup call threw.
            if (receiver != null)

            {
                receiver.close();
            }
            if (sender != null)
            {
                sender.close();
            }
        }
    }

}
