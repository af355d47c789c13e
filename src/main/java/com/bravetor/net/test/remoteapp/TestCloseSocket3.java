package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.net.Socket;

/**
 * Verify that a server socket can be used again even when client socket connects to it during
 * the close sequence.
 *
 */
public class TestCloseSocket3 extends RemoteAppTest {

    public static final int LOCAL_SERVER_PORT = 5009;

    public static final int REMOTE_SERVER_PORT = 5008;

    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new TestCloseSocket3());
	harness.run();
    }

    public TestCloseSocket3() {
	super(LOCAL_SERVER_PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	waitAndCloseClient(client, 2_000);
	boolean retry = true;
	boolean interrupted = false;
	// Up to 150 connection attempts, one second apart.
	int nbRetry = 150;
	try {
	    do {
		try {
		    Thread.sleep(1000);
		    // Reuses client, so finally closes the new socket, or the first one again if every
		    // attempt failed. Only the last failed attempt calls harness.fail.
		    client = new Socket(remoteAddr, REMOTE_SERVER_PORT);
		    retry = false;
		} catch (InterruptedException e) {
		    interrupted = true;
		} catch (Exception e) {
		    if (nbRetry == 1) {
			harness.fail("can not create client socket");
		    }
		}
	    } while (retry && !interrupted && --nbRetry > 0);
	    try {
		if (!interrupted) {
		    // Keeps the new connection for 20 s before finally closes it.
		    Thread.sleep(20_000);
		}
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }
	} finally {
	    try {
		if (client != null) {
		    client.close();
		}
	    } catch (Exception e1) {
	    }
	}
    }

}
