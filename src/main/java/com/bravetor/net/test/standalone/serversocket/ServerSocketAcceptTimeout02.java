/*
 * Runs two threads that block in accept() on one shared server socket, which is bound to a local
 * port with a 10000 ms timeout. For each thread it checks either that a connection arrived before
 * the timeout or that the SocketTimeoutException came no earlier than the timeout. runTest
 * creates, configures and binds the socket, then starts both threads. It joins both threads before
 * closing the socket, so the close happens after both accept attempts have ended. Elapsed times
 * are measured in platform milliseconds.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import ej.bon.Util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class ServerSocketAcceptTimeout02 extends ServerTestCase {
		
	/**
	 * Accept timeout in milliseconds, used both for setSoTimeout and for the elapsed-time checks
	 * in AcceptThread.
	 */
	public static int TIMEOUT = 10000;
	
	private static final int LOCAL_SERVER_PORT = 5003;
	private static final int REMOTE_SERVER_PORT = 5004;
	
	private static NetTestHarness harness;
	
	public static void main(String[] args) {
		ServerSocketAcceptTimeout02 test = new ServerSocketAcceptTimeout02();
		harness = new NetTestHarness(test);
		harness.run();				
	}	
	
	public ServerSocketAcceptTimeout02() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_SERVER_PORT);		
	}
	
	@Override
	public void runTest(){
		
		ServerSocket ssSocket = null;
		
		try {
			ssSocket = new ServerSocket();
			harness.check(true, "new ServerSocket()");
		} catch (IOException e1) {
			harness.check(false, "new ServerSocket()");
			harness.debug(e1);
		}
		
		try {
			ssSocket.setSoTimeout(TIMEOUT);
			harness.check(true, "ssSocket.setSoTimeout(10000)");
		} catch (SocketException e2) {
			harness.check(false, "ssSocket.setSoTimeout(10000)");
			harness.debug(e2);
		}
									
		// bind server socket
		try {
			ssSocket.bind(new InetSocketAddress(LOCAL_SERVER_PORT));
			
			harness.check(true, "server socket bound");		
		} catch (IOException e) {
			harness.fail("server socket bound");
			harness.debug(e);
		}			
		
		// Both runnables get the same ServerSocket, so the two accept() calls run concurrently on
		// one socket.
		Thread acceptThread1 = new Thread(new AcceptThread("thread1", ssSocket));
		Thread acceptThread2 = new Thread(new AcceptThread("thread2", ssSocket));
		
		acceptThread1.start();
		acceptThread2.start();
		
		try {
			acceptThread1.join();
			acceptThread2.join();
		} catch (InterruptedException e1) {
			harness.fail("Thread.join()");
			harness.debug(e1);
		}
		
		try {
			ssSocket.close();
		} catch (IOException e) {
			harness.fail("ServerSocketChannel.close()");
			harness.debug(e);
		}
	}

	/**
	 * One accept attempt on the shared socket; name only labels its check messages.
	 */
	class AcceptThread implements Runnable {	
		
		AcceptThread(String name, ServerSocket ssc) {
			this.name = name;
			this.ssc = ssc;
		}

		ServerSocket ssc;
		String name;
		
		@Override
		public void run() {

			long start = 0;
			long stop = 0;					
			
			try {												
				// thread is blocked in accepting on server socket					
				start = Util.platformTimeMillis();
				// Blocks until a client connects or the socket's timeout elapses; the time
				// measured around the call decides which check applies.
				Socket sc = ssc.accept();
				stop = Util.platformTimeMillis();
				
				// A connection passes only if it came within TIMEOUT. For example, 3200 ms passes
				// with TIMEOUT 10000.
				harness.check(sc !=null && (stop - start) < TIMEOUT, name + " --> accept timeout not exceed : " + (stop - start) + "; expected timeout : " + TIMEOUT);
				sc.close();
			} catch (SocketTimeoutException e2) {
				stop = Util.platformTimeMillis();				
				// On timeout, the elapsed time must be at least TIMEOUT, so 10004 ms passes while
				// 9990 ms fails, which catches an early expiry.
				harness.check((stop - start) >= TIMEOUT, name + " --> accept timeout exceed : " + (stop - start) + "; expected timeout : " + TIMEOUT);
			} catch (IOException e1) {
				harness.check(false, name + " --> accept failed");
				harness.debug(e1);
			}
		}		
	}
}
