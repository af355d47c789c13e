/*
 * Checks that a DatagramSocket's reuse-address option can be flipped and restored on an open
 * socket, and that both reading and writing the option throw SocketException once the socket is
 * closed. main builds the harness and calls run. The socket lives in a try-with-resources, so the
 * implicit close that follows the explicit one has no further effect.
 */
package com.bravetor.net.test.standalone.datagramsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketException;

public class DatagramSocketReuseAddress implements IRunnableTest {

        private static NetTestHarness harness;

        public static void main(String[] args) {
            harness = new NetTestHarness(new DatagramSocketReuseAddress());
            harness.run();
        }

        @Override
        public void run() {

            try {
                try (DatagramSocket sock = new DatagramSocket()) {
                    // Test flip on open socket
                    boolean reuse = sock.getReuseAddress();
                    // Flipping to the opposite value and then back proves both that the setter
                    // takes effect and that it can be restored; the starting value itself is not
                    // assumed.
                    sock.setReuseAddress(!reuse);
                    harness.check(sock.getReuseAddress() == !reuse, "setReuseAddress() flipped");
                    sock.setReuseAddress(reuse);
                    harness.check(sock.getReuseAddress() == reuse, "setReuseAddress() flipped twice");

                    // Test errors
                    sock.close();
                    try {
                        // The explicit close just above means both calls below reach a closed
                        // socket, and each must throw SocketException, which is caught locally.
                        sock.setReuseAddress(!reuse);
                        harness.fail("setReuseAddress() didn't fail on a closed socket");
                    } catch (SocketException e) {
                        harness.check(true, "setReuseAddress() must fail if socket is closed");
                    }
                    try {
                        sock.getReuseAddress();
                        harness.fail("getReuseAddress() didn't fail on a closed socket");
                    } catch (SocketException e) {
                        harness.check(true, "getReuseAddress() must fail if socket is closed");
                    }
                }
            } catch (IOException e) {
                harness.fail("no ioexception expected");
                harness.debug(e);
            }
        }
}
