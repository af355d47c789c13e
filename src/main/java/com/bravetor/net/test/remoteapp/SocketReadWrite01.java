/*
 * Echo test on port 40015: up to ten rounds each read at most two bytes from the client and write
 * back exactly the bytes read. The rounds stop early at end of stream, and the client is closed in
 * the finally block either way.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SocketReadWrite01 extends RemoteAppTest {

    private static final int PORT = 40015;
    private static Harness harness;

    public static void main(String[] args) {
	harness = new Harness(new SocketReadWrite01());
	harness.run();
    }

    public SocketReadWrite01() {
	super(PORT);
    }

    @Override
    public void executeClientTest(Socket client) {
	try (InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
	    byte[] buf = new byte[2];
	    int i = -1;
	    // Up to ten rounds, ending early at end of stream. Each reads up to 2 bytes and sends back the bytes read.
	    while (++i < 10) {
		int r = in.read(buf);
		if (r < 0) {
		    break;
		}
		// After a one-byte read, buf[1] still holds the byte from an earlier round, or 0 in the
		// first round.
		System.out.println("read = " + r + "byte[0] = " + buf[0] + " byte[1] = " + buf[1]);
		out.write(buf, 0, r);
	    }
	    in.close();
	    out.close();
	} catch (IOException e) {
	    e.printStackTrace();
	} finally {
	    try {
		client.close();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}

    }

}
