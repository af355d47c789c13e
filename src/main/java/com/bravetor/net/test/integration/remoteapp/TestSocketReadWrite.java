/*
 * Runs SocketReadWrite01's entry point; passing null is harmless since that main ignores its
 * arguments.
 */
package com.bravetor.net.test.integration.remoteapp;

import com.bravetor.net.test.remoteapp.SocketReadWrite01;

public class TestSocketReadWrite {
    
    public static void main(String[] args) throws Exception {
	SocketReadWrite01.main(null);
    }

}
