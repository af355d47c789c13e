/*
 * Adapts an IRunnableTest to Runnable. run first waits for the network through
 * ConnectivityHandler, then opens a CheckHelper session. It then passes itself to the test, which
 * records checks and prints debug output through it, and finally closes the session.
 */
package com.bravetor.ssl.test.util;

import com.is2t.testsuite.support.CheckHelper;

public class Harness implements Runnable {
	private final IRunnableTest test;
	/**
	 * Owner class for every CheckHelper call, taken from the test object's runtime class.
	 */
	private final Class clazz;
	
	public Harness(IRunnableTest test) {
		this.clazz = test.getClass();		
		this.test = test;
	}
	
	public void start() {
		CheckHelper.startCheck(clazz);
	}
	
	public void end() {
		CheckHelper.endCheck(clazz);
	}
	
	public void debug(String message) {
		debug(message, true);
	}
	public void debug(final String message, boolean newline) {
		if (newline) System.out.println(message);
		else System.out.print(message);
	}
	public void check(final int result, final int expected, final String name) {
		CheckHelper.check(clazz, name, result, expected);
	}
	public void check(final boolean result, final String name) {
		CheckHelper.check(clazz, name, result);
	}
	public void check(final Object result, final Object expected, final String name) {
		CheckHelper.check(clazz, name, result, expected);
	}
	public void checkPoint(final String name) {
		throw new RuntimeException("Not implemented yet!");
	}
	
	public void fail(final String name) {
		CheckHelper.check(clazz, name, false);
	}
	public void debug(final Throwable ex) {
		ex.printStackTrace();
	}
	public void doChecks() {
		this.test.run(this);
	}
	@Override
	public void run() {
		// Network readiness comes before startCheck, so a connectivity timeout throws before any
		// session is opened.
		this.init();
		this.start();
		this.doChecks();
		this.end();
	}
	private void init() {
		ConnectivityHandler.init();
	}
}
