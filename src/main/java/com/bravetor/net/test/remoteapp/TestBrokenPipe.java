/*
 * Accepts a client on port 4000, holds the connection open for ten seconds without reading from it
 * and then closes it.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

public class TestBrokenPipe extends RemoteAppTest {

    private static final int PORT = 4000;
    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new TestBrokenPipe());
	harness.run();
    }

    public TestBrokenPipe() {
	super(PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	// Sleep to leave time client to send data
	System.out.println("end accept");
	try {
	    // An interruption only shortens this wait; the close below still runs.
	    Thread.sleep(10_000);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
	try {
	    client.close();
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

}
