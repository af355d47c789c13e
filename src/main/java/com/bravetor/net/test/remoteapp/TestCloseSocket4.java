package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.net.Socket;

/**
 * Verify that a server socket can be used again even when client socket connects to it during
 * the close sequence.
 *
 */
public class TestCloseSocket4 extends RemoteAppTest {

    public static final int LOCAL_SERVER_PORT = 3009;

    public static final int REMOTE_SERVER_PORT = 3008;

    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new TestCloseSocket4());
	harness.run();
    }

    public TestCloseSocket4() {
	super(LOCAL_SERVER_PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	waitAndCloseClient(client, 2_000);
	boolean retry = true;
	boolean interrupted = false;
	// Up to 150 connection attempts, one second apart; an interrupt ends them.
	int nbRetry = 150;
	try {
	    do {
		try {
		    Thread.sleep(1000);
		    // Overwrites client, so finally closes this socket, or the first one again if no
		    // attempt succeeded. Only a failure of the last attempt calls harness.fail.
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
		    // Holds the new connection for 20 s before it is closed.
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
