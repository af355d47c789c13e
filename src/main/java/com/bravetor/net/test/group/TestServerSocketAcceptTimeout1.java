/*
 * Runs the standalone ServerSocket accept-timeout test and propagates its exceptions out of main.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.standalone.serversocket.ServerSocketAcceptTimeout;

public class TestServerSocketAcceptTimeout1 {

	public static void main(String [] args) throws Exception{
		ServerSocketAcceptTimeout.main(null);
	}

}
