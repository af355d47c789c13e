/*
 * Runs the standalone ServerSocket buffer-size test between CheckHelper start and end calls for
 * this class.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.standalone.serversocket.TestServerSocketSetBufferSize;

public class TestServerSocketAdditional2 {
	
	public static void main(String [] args) throws Exception{
		
		CheckHelper.startCheck(TestServerSocketAdditional2.class);
		TestServerSocketSetBufferSize.main(null);
		CheckHelper.endCheck(TestServerSocketAdditional2.class);
		
	}

}
