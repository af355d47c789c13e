package com.bravetor.net.test.util;

/**
 * The harness of the remote applications: the same as {@link NetTestHarness}, under the name they
 * import.
 */
public class Harness extends NetTestHarness {

	public Harness(IRunnableTest test) {
		super(test);
	}
}
