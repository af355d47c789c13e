/*
 * Plays the remote side of a server-socket accept test, with port 5201 passed to RemoteAppTest.
 * executeClientTest first hands the accepted client to waitAndCloseClient with 2000. It then keeps
 * trying to open its own connection to remoteAddr on port 5200 and closes that connection as soon
 * as it opens.
 */
package com.bravetor.net.test.integration.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

public class TestServerSocketAccept extends RemoteAppTest {

    public static int TIMEOUT = 10_000;

    private static final int LOCAL_SERVER_PORT = 5201;

    private static final int REMOTE_SERVER_PORT = 5200;

    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new TestServerSocketAccept());
	harness.run();
    }

    public TestServerSocketAccept() {
	super(LOCAL_SERVER_PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	waitAndCloseClient(client, 2_000);
	boolean retry = true;
        boolean interrupted = false;
        // Retries one second apart for up to 150 attempts and stops at the first successful
        // connect or on interruption; an IOException is only printed, so running out of attempts
        // ends silently.
        int nbRetry = 150;
	do {
	    try {

		Thread.sleep(1000);
		Socket sc1 = new Socket(remoteAddr, REMOTE_SERVER_PORT);
		retry = false;
		sc1.close();
	    } catch (InterruptedException e) {
		interrupted = true;
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	} while (retry && !interrupted && --nbRetry > 0);

    }

}
