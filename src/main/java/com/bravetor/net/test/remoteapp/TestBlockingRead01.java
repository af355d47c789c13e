/*
 * Checks that a reader which collects partial reads gets the full message every time. The client
 * must send "Hello from device", 17 bytes, ten times in a row. A mismatch or an early end of
 * stream throws AssertionError, while an IOException is only printed.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Ensure that reading from the socket behaves well:
 * it has to keep reading until the whole expected message has been received.
 */
public class TestBlockingRead01 extends RemoteAppTest {

    public static final int PORT = 8000;

    private static Harness harness;

    public static void main(String[] args) {
        harness = new Harness(new TestBlockingRead01());
        harness.run();
    }

    public TestBlockingRead01() {
        super(PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
        final String expected = "Hello from device";
        try {
            InputStream is = client.getInputStream();
            // Pre-decrement with >= 0 runs the body exactly ten times, for nbSteps 9 down to 0.
            int nbSteps = 10;
            while (--nbSteps >= 0) {
                readExpected(is, expected);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readExpected(InputStream is, String expected) throws IOException {
        byte[] bytes = new byte[expected.length()];
        int ptr = 0;
        int remaining, nbRead;
        while ((remaining = bytes.length - ptr) > 0) {
            // Each chunk is read into the array from index 0, not from ptr, so the check below
            // compares bytes[i] with the expected character at ptr + i. Example: reads of 5 and
            // then 12 bytes check characters 0-4 and then 5-16.
            nbRead = is.read(bytes, 0, remaining);
            // End of stream before the full message fails the test.
            if (nbRead == -1) {
                throw new AssertionError();
            }
            for (int i = nbRead; --i >= 0;) {
                if (bytes[i] != expected.charAt(ptr + i)) {
                    throw new AssertionError();
                }
            }
            ptr += nbRead;
        }
        System.out.println("Received message " + expected);
    }
}
