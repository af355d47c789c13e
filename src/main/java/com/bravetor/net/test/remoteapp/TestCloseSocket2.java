/*
 * Holds the accepted client on port 4014 open for twenty seconds without using it, then closes it.
 * An interrupted sleep skips the close, because both steps are in the same try.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

/**
 * If the socket is closed it can not be used.
 *
 */
public class TestCloseSocket2 extends RemoteAppTest {

    public static final int PORT = 4014;

    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new TestCloseSocket2());
	harness.run();
    }

    public TestCloseSocket2() {
	super(PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	try {
	    // While this wait runs, the socket is still open; the peer only sees it closed after the
	    // full twenty seconds.
	    Thread.sleep(20_000);
	    client.close();
	} catch (IOException e) {
	    e.printStackTrace();
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
    }

}
