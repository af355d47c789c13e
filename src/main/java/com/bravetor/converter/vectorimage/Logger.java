package com.bravetor.converter.vectorimage;

/**
 * Console logger of the converter. The verbosity level selects what is printed: 0 errors,
 * 1 errors and warnings, 2 adds logs (default), 3 adds debug.
 */
public class Logger {

	private static int verbosity = 2;

	private Logger() {
		// static only
	}

	public static void setVerbosity(int level) {
		verbosity = level;
	}

	public static boolean logEnabled(int level) {
		return verbosity >= level;
	}

	public static void logErrString(String message) {
		System.err.println("[ERROR] " + message); //$NON-NLS-1$
	}

	public static void logWarnString(String message) {
		if (logEnabled(1)) {
			System.out.println("[WARNING] " + message); //$NON-NLS-1$
		}
	}

	public static void logString(String message) {
		if (logEnabled(2)) {
			System.out.println(message);
		}
	}

	public static void logDebugString(String message) {
		if (logEnabled(3)) {
			System.out.println("[DEBUG] " + message); //$NON-NLS-1$
		}
	}
}
