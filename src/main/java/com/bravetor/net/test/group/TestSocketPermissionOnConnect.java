/*
 * Runs the standalone TestSocketPermisionOnConnect test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketPermissionOnConnect {

	public static void main(String[] args) {
		com.bravetor.net.test.standalone.socket.TestSocketPermisionOnConnect.main(null);
	}

}
