/*
 * Holds the accepted client on port 4005 open for twenty seconds with no reads or writes, then
 * closes it.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.net.Socket;

public class TestCloseSocket1 extends RemoteAppTest {
    
    public static final int PORT = 4005;

    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new TestCloseSocket1());
	harness.run();
    }

    public TestCloseSocket1() {
	super(PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	try {
	    Thread.sleep(20_000);
	    // Shares the try with the sleep, so an interrupted sleep skips this close.
	    client.close();
	} catch (InterruptedException e1) {
	    e1.printStackTrace();
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

}
