/*
 * Test body that NetTestHarness runs between its start and end calls.
 */
package com.bravetor.net.test.util;

public interface IRunnableTest extends Runnable {

}
