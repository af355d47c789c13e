/*
 * Walks one DatagramSocket through its states (unbound on the wildcard address, bound, connected,
 * disconnected, closed) and checks what the socket's getters report in each state. main must run
 * first: it stores the harness in the static field that run reports through, then calls run. Each
 * phase closes the previous socket before assigning a new one to sock, and the finally block
 * closes whatever sock holds last. In the connected state, each option is changed and then
 * restored. After close, every option getter and setter is probed for a SocketException.
 */
package com.bravetor.net.test.standalone.datagramsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;

public class DatagramSocketNormalUsage implements IRunnableTest {
	
	/**
	 * Static so that run, which the harness invokes, can report through it; only main assigns it,
	 * so calling run on an instance without going through main would dereference null.
	 */
	private static NetTestHarness harness;
	/**
	 * Used both as the port the socket binds to and as the port it connects to in the connected
	 * phase; if the port is busy on the local address, the constructor throws and the outer catch
	 * reports an unexpected error.
	 */
	private static final int PORT = 42667;
	
	public static void main(String[] args) {
		harness =new NetTestHarness(new DatagramSocketNormalUsage());
		harness.run();
	}
	
	@Override
	public void run() {
		DatagramSocket sock = null;
		// The same address string is used later to bind, to connect and to build the same-address
		// send probe on another port.
		String localAddr = NetTestTools.retrieveLocalAddress();
		System.out.println("Local IP address="+localAddr);
		try {
			harness.debug("NOT CONNECTED");
			
			// The no-argument constructor binds to the wildcard address on an ephemeral port,
			// which is why the unconnected checks expect isBound true, a positive local port and
			// isAnyLocalAddress on both local-address getters.
			sock = new DatagramSocket();
			harness.check(sock.getPort(), -1, "getPort() on unconnected socket");
			harness.check(sock.getLocalPort()>0, "getLocalPort() on unconnected socket");
			harness.check(sock.getRemoteSocketAddress(), null, "getRemoteSocketAddress() on unconnected socket");
			// The cast holds because a bound DatagramSocket reports its local endpoint as an
			// InetSocketAddress.
			InetSocketAddress addr = (InetSocketAddress) sock.getLocalSocketAddress();
			harness.check(addr.getPort(), sock.getLocalPort(), "getLocalSocketAddress() on unconnected socket : port");
			harness.check(addr.getAddress().isAnyLocalAddress(), "getLocalSocketAddress() on unconnected socket : address");
			harness.check(sock.getInetAddress(), null, "getInetAddress() on unconnected socket");
			harness.check(sock.getLocalAddress().isAnyLocalAddress(), "getLocalAddress() on unconnected socket");
			harness.check(sock.isConnected(), false, "isConnected() on unconnected socket");
			harness.check(sock.isBound(), true, "isBound() on unconnected socket");
			harness.check(sock.isClosed(), false, "isClosed() on unconnected socket");
			
			sock.close();
			
			harness.debug("BOUND");
			
			try {
				// An anonymous SocketAddress subclass is not an InetSocketAddress, so the bind
				// inside the constructor rejects it with IllegalArgumentException; when that
				// happens sock still refers to the socket closed above until it is reassigned.
				sock = new DatagramSocket(new SocketAddress() {});
				harness.fail("bind() on an non InetSocketAddress should fail");
			}catch (IllegalArgumentException e) {
				harness.check(true, "bind() on an non InetSocketAddress");
			} 

			sock = new DatagramSocket();
			InetAddress ia = null;
			// A null InetAddress gives the wildcard address on port 30006; sa is only used after
			// close, to show that bind fails on a closed socket.
			InetSocketAddress sa = new InetSocketAddress(ia,30006);
			
			harness.check(sock.getPort(), -1, "getPort() on bound socket");
			harness.check(sock.getLocalPort()>-1, "getLocalPort() on bound socket");
			harness.check(sock.getInetAddress(), null, "getInetAddress() on bound socket");
			harness.check(sock.getLocalAddress() != null,"getLocalAddress() on bound socket" );
			harness.check(sock.getRemoteSocketAddress(),null,"getRemoteSocketAddress() on bound socket");
			// The local socket address must equal one rebuilt from getLocalAddress and
			// getLocalPort; the same check is repeated in the connected and disconnected phases.
			harness.check(sock.getLocalSocketAddress().equals( new InetSocketAddress(sock.getLocalAddress(), sock.getLocalPort())),"getLocalSocketAddress() on bound socket");
			harness.check(sock.isConnected(), false, "isConnected() on bound socket");
			harness.check(sock.isBound(),true,"isBound() on bound socket");
			harness.check(sock.isClosed(), false, "isClosed() on bound socket");
			
			sock.close();

			harness.debug("CONNECTED");

			InetSocketAddress isa = new InetSocketAddress(localAddr, PORT);
			// The socket binds to isa and then connects to that same isa, so it is its own peer:
			// getPort equals PORT and the remote address is built from its own address.
			sock = new DatagramSocket(isa);
			sock.connect(isa);

			harness.check(sock.getPort()==PORT, "getPort() on connected socket");
			harness.check(sock.getLocalPort()>-1, "getLocalPort() on connected socket");
			harness.check(sock.getInetAddress()!=null, "getInetAddress() on connected socket");
			harness.check(sock.getLocalAddress() != null,"getLocalAddress() on connected socket" );
			harness.check(sock.getRemoteSocketAddress().equals(new InetSocketAddress(sock.getInetAddress(),PORT)), "getRemoteSocketAddress() on connected socket");
			harness.check(sock.getLocalSocketAddress().equals( new InetSocketAddress(sock.getLocalAddress(), sock.getLocalPort())),"getLocalSocketAddress() on connected socket");
			final byte buf[] = new byte[10];
			
			try {
				// A connected socket accepts only packets addressed to its peer, so a packet for
				// any other host must raise IllegalArgumentException.
				sock.send(new DatagramPacket(buf, buf.length, InetAddress.getByName("203.0.113.3"), PORT));
				harness.fail("send() to another address while connected should fail");
			}catch (IllegalArgumentException e) {
				harness.check(true, "send() to another address while connected");
			} 

			try {
				// Same host as the peer but port 8080 instead of PORT; the port mismatch alone
				// must also raise IllegalArgumentException.
				sock.send(new DatagramPacket(buf, buf.length, InetAddress.getByName(localAddr), 8080));
				harness.fail("send() on another port while connected should fail");
			}catch (IllegalArgumentException e) {
				harness.check(true, "send() on another port while connected");
			} 

			harness.check(sock.isConnected(), true, "isConnected() on connected socket");
			harness.check(sock.isBound(),true,"isBound() on connected socket");
			harness.check(sock.isClosed(), false, "isClosed() on connected socket");
			
			//--------- SET PROPERTIES ------

			try {
				// Each option is read, changed, checked and then restored, so later phases run
				// with the socket's original settings; 20 lies inside the valid traffic-class
				// range of 0 to 255.
				final int trafficClass = sock.getTrafficClass();
				sock.setTrafficClass(20);
				harness.check(sock.getTrafficClass() == 20, "getTrafficClass() after setTrafficClass(20)");
				sock.setTrafficClass(trafficClass);
				harness.check(sock.getTrafficClass() == trafficClass, "getTrafficClass() after setTrafficClass("+trafficClass+")");
				
				final boolean reuseAddress = sock.getReuseAddress();
				sock.setReuseAddress( ! reuseAddress);
				harness.check(sock.getReuseAddress() == ! reuseAddress, "getReuseAddress() after setReuseAddress("+(!reuseAddress)+")");
				sock.setReuseAddress(reuseAddress);
				harness.check(sock.getReuseAddress() == reuseAddress, "getReuseAddress() after setReuseAddress("+reuseAddress+")");

				final boolean broadcast = sock.getBroadcast();
				sock.setBroadcast( ! broadcast);
				harness.check(sock.getBroadcast(), ! broadcast, "getBroadcast() after setBroadcast("+(!broadcast)+")");
				sock.setBroadcast(broadcast);
				harness.check(sock.getBroadcast(), broadcast, "getBroadcast() after setBroadcast("+broadcast+")");
				
				final int soTimeout = sock.getSoTimeout();
				sock.setSoTimeout(20);
				harness.check(sock.getSoTimeout(), 20, "getSoTimeout() after setSoTimeout(20)");
				sock.setSoTimeout(soTimeout);
				harness.check(sock.getSoTimeout(), soTimeout, "getSoTimeout() after setSoTimeout("+soTimeout+")");

				// The buffer sizes are only set and read back, never compared, because the
				// requested size is a hint the platform may adjust; these calls only have to not
				// throw.
				sock.setReceiveBufferSize(2048);
				sock.getReceiveBufferSize();
				
				sock.setSendBufferSize(2048);
				sock.getSendBufferSize();				
				
			}catch (IllegalArgumentException iae) {
				harness.fail("Some properties arguments are wrong");
				harness.debug(iae);
			} catch (SocketException se) {
				harness.debug(se);
				// A SocketException ends run early only if the socket has been closed; otherwise
				// it is recorded as a failure and the disconnected phase still runs. The finally
				// block also runs on this return.
				if (sock.isClosed()) {
					harness.fail("Socket is close when it should not, end of test");
					return;
				} 
				harness.fail("Unknown error on properties");
			} 
			
			harness.debug("DISCONNECTED");
			// disconnect drops the peer but keeps the local binding, so the checks below expect
			// getPort -1 and a null getInetAddress while the local port stays valid and isBound
			// stays true.
			sock.disconnect();
			harness.check(sock.getPort() == -1, "getPort() on disconnected socket");
			harness.check(sock.getLocalPort()>-1, "getLocalPort() on disconnected socket");
			harness.check(sock.getInetAddress(), null, "getInetAddress() on disconnected socket");
			harness.check(sock.getLocalAddress() != null, "getLocalAddress() on disconnected socket");
			harness.check(sock.getRemoteSocketAddress(), null,"getRemoteSocketAddress() on disconnected socket");
			harness.check(sock.getLocalSocketAddress().equals(new InetSocketAddress(sock.getLocalAddress(), sock.getLocalPort())),"getLocalSocketAddress() on disconnected socket");
			harness.check(sock.isConnected(), false,"isConnected() on disconnected socket");
			harness.check(sock.isBound(),true,"isBound() on disconnected socket");
			harness.check(sock.isClosed(), false,"isClosed() on disconnected socket");
			
			try {
				// A second disconnect on a socket that is no longer connected must complete
				// without throwing.
				sock.disconnect();
				harness.check(true, "disconnect() when not connected");
			} catch (Exception e) {
				harness.fail("disconnect() when not connected");
				harness.debug(e);
			}

			
			harness.debug("CLOSED");
			// After close, getLocalPort reports -1, yet isBound is still expected to be true,
			// because the bound flag is not cleared on close.
			sock.close();
			harness.check(sock.getPort(), -1, "getPort() on closed socket");
			harness.check(sock.getLocalPort(),-1, "getLocalPort() on closed socket");
			harness.check(sock.getInetAddress(), null, "getInetAddress() on closed socket");
			harness.check(sock.getRemoteSocketAddress(), null, "getRemoteSocketAddress() on closed socket");
			harness.check(sock.isConnected(), false, "isConnected() on closed socket");
			harness.check(sock.isBound(),true,"isBound() on closed socket");
			harness.check(sock.isClosed(), true,"isClosed() on closed socket");
			
			try {
				// sa was built in the bound phase; binding a closed socket must throw
				// SocketException.
				sock.bind(sa);
				harness.fail("bind() after close() should throw SocketException");
			} catch (SocketException e) {
				harness.check(true, "bind() after close()");
			}
			
			try {
				// The packet has no destination. The catch accepts any IOException, which includes
				// SocketException, so any I/O failure here counts as a pass.
				sock.send(new DatagramPacket(buf, buf.length));
				harness.fail("send() on closed socket should throw SocketException");
			}catch (IOException e) {
				harness.check(true, "send() on closed socket");
			}
			
			try {
				sock.receive(new DatagramPacket(buf, buf.length));
				harness.fail("receive() on closed socket should throw SocketException");
			}catch (IOException e) {
				harness.check(true, "receive() on closed socket");
			}
			
			// Every option getter and setter from here on gets its own try, so a call that fails
			// to throw is recorded without skipping the probes after it.
			try {
				sock.getReceiveBufferSize();
				harness.fail("getReceiveBufferSize() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "getReceiveBufferSize() on closed socket");
			}

			try {
				sock.getSendBufferSize();
				harness.fail("getSendBufferSize() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "getSendBufferSize() on closed socket");
			}

			try {
				sock.getSoTimeout();
				harness.fail("getSoTimeout() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "getSoTimeout() on closed socket");
			}

			try {
				sock.getTrafficClass();
				harness.fail("getTrafficClass() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "getTrafficClass() on closed socket");
			}

			try {
				sock.getBroadcast();
				harness.fail("getBroadcast() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "getBroadcast() on closed socket");
			}

			try {
				sock.setReceiveBufferSize(10);
				harness.fail("setReceiveBufferSize() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "setReceiveBufferSize() on closed socket");
			}
			
			try {
				sock.setSendBufferSize(10);
				harness.fail("setSendBufferSize() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "setSendBufferSize() on closed socket");
			}
			
			try {
				sock.setSoTimeout(10);
				harness.fail("setSoTimeout() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "setSoTimeout() on closed socket");
			}
			
			try {
				sock.setTrafficClass(2);
				harness.fail("setTrafficClass() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "setTrafficClass() on closed socket");
			}
			
			try {
				sock.setBroadcast(true);
				harness.fail("setBroadcast() on closed socket");
			}catch (SocketException e) {
				harness.check(true, "setBroadcast() on closed socket");
			}
			
		}catch (Throwable t) {
			// Any unexpected Throwable, including one from a constructor or from connect, is
			// logged and fails the test, and all remaining phases are abandoned.
			harness.debug(t);
			harness.fail("unexpected error: "+t.getMessage());
			
		}finally {
			// Closing an already closed socket has no effect, so the finally block only needs the
			// null check.
			if (sock != null)
				sock.close();
		}
	}
}
