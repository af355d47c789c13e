/*
 * Opens a server socket on port 5300 through the default ServerSocketFactory, prints it, and
 * checks that its string form ends with the local port, that the port matches the request, and
 * that it is bound and open. run reads the static harness, which main assigns before calling
 * harness.run.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.ServerSocket;

import javax.net.ServerSocketFactory;

public class TestServerSocketFactory implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) throws Exception {
		harness = new NetTestHarness(new TestServerSocketFactory());
		harness.run();
	}

	public void run() {
		ServerSocketFactory ssf = ServerSocketFactory.getDefault();

		int port = 5300;
		ServerSocket srv;
		try {
			srv = ssf.createServerSocket(port);

			System.out.println(srv.toString());
			System.out.println("port = " + port);
			System.out.println("localport = " + srv.getLocalPort());

			// The expected suffix is built from getLocalPort, so this passes only if toString ends
			// exactly with ",localport=5300]".
			harness.check(srv.toString() != null && srv.toString()
					.endsWith(",localport=" + srv.getLocalPort() + "]"), "toString()");

			// Test of Socket methods on Bound Socket
			harness.check(srv.getLocalPort() == port, "getLocalPort() on bound socket");
			harness.check(srv.isBound(), true, "isBound() on connected socket");
			harness.check(srv.isClosed(), false, "isClosed() on connected socket");

			srv.close();
		} catch (Throwable t) {
			harness.debug(t);
			// Any Throwable from creation, printing or the checks is reported as one failure, and
			// close is then skipped.
			harness.fail("Unexpected Throwable in createServerSocket(port);");
		}
	}

}
