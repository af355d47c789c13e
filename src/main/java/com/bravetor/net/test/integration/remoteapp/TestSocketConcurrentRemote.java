/*
 * Tests concurrent sockets from the remote side, with REMOTE_PORT passed to RemoteAppTest. After
 * the accepted client is handed to waitAndCloseClient, two ReaderTest threads each connect to
 * remoteAddr on LOCAL_PORT at the same time. Each thread answers the bytes it receives and reports
 * how many it read. The calling thread waits for both threads, and any failure goes to the shared
 * static harness.
 */
package com.bravetor.net.test.integration.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class TestSocketConcurrentRemote extends RemoteAppTest {
    
    private static Harness harness;
    
    public static final int LOCAL_PORT = 40010;
    
    public static final int REMOTE_PORT = 40011;
    
    public static final int THREADS_COUNT = 2;
    
    public static void main(String[] args) {
	harness = new Harness(new TestSocketConcurrentRemote());
	harness.run();
    }

    public TestSocketConcurrentRemote() {
	super(REMOTE_PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	waitAndCloseClient(client, 2_000);
	// All threads are started before any join, so the readers run concurrently rather than one
	// after another.
	Thread[] threads = new Thread[THREADS_COUNT];
	for (int i = 0; i< threads.length; i++) {
	    threads[i] = new Thread(new ReaderTest());
	    threads[i].start();
	}
	for (int i = 0; i< threads.length; i++) {
	    try {
		threads[i].join();
	    } catch (InterruptedException e) {
		harness.fail("InterruptedException " + e.getMessage());
		e.printStackTrace();
	    }
	}
    }    
    
    /**
     * The first byte read becomes expectedData, and every read, including the one that ends the
     * loop, writes the low 8 bits of -expectedData (expected 5 sends 251). Reading stops at end of
     * stream, at a zero byte or at a byte that differs, and the total count follows as an 8-byte
     * long. Example: the stream 7,7,7,0 counts 1, then 2, 3 and 4, so 4 is written.
     */
    class ReaderTest implements Runnable {
	@Override
	public void run() {
	    try (	    
		 Socket client = new Socket(remoteAddr, TestSocketConcurrentRemote.LOCAL_PORT); 
		 InputStream is = client.getInputStream();
		 DataOutputStream dos = new DataOutputStream(client.getOutputStream())) {
		 int data;
		 long byteReceivedCount = 0;
		 int expectedData = is.read();
		 byteReceivedCount++;
		 dos.write(-expectedData);
		 do {
		     data = is.read();
		     byteReceivedCount++;
		     dos.write(-expectedData);
		 } while (data != -1 && data != 0 && data == expectedData);
		 dos.writeLong(byteReceivedCount);
	    } catch (IOException e) {
		harness.fail("IOException " + e.getMessage());
		e.printStackTrace();
	    }
	}
    }

}
