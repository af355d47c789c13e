package com.bravetor.ssl.test.util;

/**
 * Callback a test implements to run its checks through the given Harness.
 */
public interface IRunnableTest {
	public void run(Harness harness);
}
