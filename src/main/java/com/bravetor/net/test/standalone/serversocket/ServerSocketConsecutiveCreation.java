/*
 * Repeatedly creates, binds, accepts on and closes server sockets on the same port while a Client
 * thread keeps connecting to that port. testSetReuseAddressTrue runs five rounds on PORT and
 * expects none to throw. testSetReuseAddressFalse runs two rounds on PORT2 and expects at least
 * one exception. Each Client connects about once per second and stops at its first IOException
 * other than an unknown host.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

public class ServerSocketConsecutiveCreation implements IRunnableTest {
	
	public static final int PORT = 8888;
	public static final int PORT2 = 8889;
	public static final int TIMEOUT = 10;
	public static final int MS = 1000;
	
	private static NetTestHarness harness;
	private static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	
	public static void main(String[] args) {
		ServerSocketConsecutiveCreation test = new ServerSocketConsecutiveCreation();
		harness = new NetTestHarness(test);
		harness.run();				
	}
	
	@Override
	public void run() {
	}
	
	private void testSetReuseAddressTrue(NetTestHarness harness) {		
		Client c = new Client(harness, PORT);
		c.start();		
		
		boolean exception = false;
		
		int i = 5;		
		// --i >= 0 starting from 5 runs the body for i = 4, 3, 2, 1, 0, which is five rounds.
		while (--i >= 0) {
			try {					
						
				ServerSocket server = new ServerSocket();
				// A null InetAddress binds to the wildcard address; each round rebinds the port
				// that the previous round has just closed.
				server.bind(new InetSocketAddress((InetAddress)null, PORT));			
				Socket client = server.accept();
				
				client.close();
	
				server.close();
	
			} catch (IOException e) {
				exception = true;
				harness.check(false, "No IOEcception expected");			
			}			
		}
		
		harness.check(!exception, "no problem with setReuseAddress");
	}
	
	private void testSetReuseAddressFalse(NetTestHarness harness) {
		
		boolean exception = false;
		
		// second socket without set reuseAddress should raise exception
		Client c2 = new Client(harness, PORT2);
		c2.start();
		
		
		// Starting from 2, the loop below runs two rounds.
		int i = 2;
		
		while (--i >= 0) {
			try {				
				
				
				
				ServerSocket server = new ServerSocket();
				
				server.bind(new InetSocketAddress((InetAddress)null, PORT2));									
				

				Socket client = server.accept();
				client.close();
				server.close();

			} catch (Exception e) {
				e.printStackTrace();
				exception = true;
				// In this method an exception is the expected outcome, so it is recorded as a
				// passing check.
				harness.check(true, "IOException, address already in use");
			}
		}				

		harness.check(exception, "problem without setReuseAddress");	
	}
	
	
	/**
	 * Connects and disconnects in a loop so that each server round has a client to accept.
	 */
	class Client extends Thread {
	
		int port;
		private final NetTestHarness harness;
		
		Client(NetTestHarness harness, int port) {
			this.harness = harness;
			this.port = port;
		}
		
		@Override
		public void run() {
			while (true) {
			try {

				try {
					// Spaces attempts one second apart; an interrupt only shortens the wait.
					Thread.sleep(1000);
				} catch (InterruptedException e) { }
				// A refused or otherwise failed connection ends the loop. An UnknownHostException
				// is caught first, reported, and the loop continues.
				Socket s = new Socket(ADDRESS, this.port);
				s.close();
				
			} catch (UnknownHostException e) {
				
				harness.check(false, "no UnknownHostException expected");
				
			} catch (IOException ioe) {
				break;
			}
			}
		}
	}

}
