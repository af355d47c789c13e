/*
 * Runs the standalone TestSocketPermisionOnListen test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketPermissionOnListen {

	public static void main(String[] args) {
		com.bravetor.net.test.standalone.serversocket.TestSocketPermisionOnListen.main(null);
	}

}
