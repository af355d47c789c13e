/*
 * Runs the standalone TestSocketPermisionOnAccept test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketPermissionOnAccept {

	public static void main(String[] args) {
		com.bravetor.net.test.standalone.serversocket.TestSocketPermisionOnAccept.main(null);
	}

}
