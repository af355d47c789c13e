/*
 * Runs the second standalone ServerSocket accept-timeout test, whose exceptions propagate out of
 * main.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.standalone.serversocket.ServerSocketAcceptTimeout02;

public class TestServerSocketAcceptTimeout2 {

	public static void main(String [] args) throws Exception{
		ServerSocketAcceptTimeout02.main(null);
	}

}
