package com.bravetor.microui;

import ej.junit.CheckHelperTestListener;
import ej.microui.MicroUI;

/**
 * Run all the tests of the current project.
 */
public class AllTestClasses extends _AllTestClasses {

	private static boolean runAllTests = false;

	@Override
	protected void runTestClasses() {
		// Set before MicroUI starts so every test class below already sees true; it is never
		// reset, so it stays true after MicroUI.stop().
		runAllTests = true;
		// MicroUI is started once around the whole list, not once per test class.
		MicroUI.start();
		super.runTestClasses();
		MicroUI.stop();
	}

	/**
	 * Run all the test classes of the current project.
	 *
	 * @param args Command line arguments.
	 */
	public static void main(String[] args) {
		new AllTestClasses().run(new CheckHelperTestListener());
	}

	/**
	 * Get whether the tests are run as part of all the test classes.
	 *
	 * @return true once all the test classes have started running.
	 */
	public static boolean runAllTests() {
		return runAllTests;
	}
}
