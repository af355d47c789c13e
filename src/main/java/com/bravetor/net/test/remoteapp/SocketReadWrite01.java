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
	    // Ten rounds. Each reads up to 2 bytes and sends the full 2-byte buffer back.
	    while (++i < 10) {
		int r = in.read(buf);
		System.out.println("read = " + r + "byte[0] = " + buf[0] + " byte[1] = " + buf[1]);
		out.write(buf);
	    }
	    in.close();
	    out.close();
	} catch (IOException e) {
	    e.printStackTrace();
	} finally {
	    try {
		// Also runs after the streams were closed. Closing an already closed socket has no effect.
		client.close();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}

    }

}
