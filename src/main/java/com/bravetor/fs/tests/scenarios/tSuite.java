package com.bravetor.fs.tests.scenarios;

/**
 * Settings of the file-system scenarios.
 */
public class tSuite {

	/**
	 * Folder where the scenarios create their files: the property "testDisk", else the JVM's
	 * temporary folder.
	 */
	public static final String testDisk = System.getProperty("testDisk", System.getProperty("java.io.tmpdir"));
}
