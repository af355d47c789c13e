/*
 * Connects to the test server on port 4087, waits five seconds, then reads once and checks that
 * the received bytes spell the test's own class name, which the check message describes as data
 * read after the server closed. Connect errors are reported as unexpected and read errors as a
 * read failure, and the socket is closed in finally either way.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.InputStream;
import java.net.Socket;

public class TestSocketReadReceivedDataAfterServerCloseConnection implements IRunnableTest {

    private static NetTestHarness harness;
    private static int PORT = 4087;

    public static void main(String[] args) throws Exception {
        harness = new NetTestHarness(new TestSocketReadReceivedDataAfterServerCloseConnection());
        harness.run();
    }

    public void run() {

        Socket s = null;
        InputStream in = null;
        try {
            s = new Socket(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, PORT);
            in = s.getInputStream();

            // The pause lets the data arrive before the single read.
            Thread.sleep(5000);

            byte b[] = new byte[256];
            try {
                int res = in.read(b);
                harness.check(res > 0, "read incomming data after the server close the connection");
                // If read returned -1, the check above fails and the String constructor throws,
                // which the inner catch reports as a read failure.
                harness.check("TestSocketReadReceivedDataAfterServerCloseConnection".equals(new String(b, 0, res)),
                        "check received data");
            } catch (Exception e) {
                harness.fail("read fails");
            }
        } catch (Exception e) {
            harness.check(false, "Unexpected error");
            harness.debug(e);
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (Exception e) {
                }
            }
        }
    }

}
