package com.bravetor.fs.tests;

import java.io.File;
import java.io.IOException;

/**
 * A file operation that may throw {@link IOException}, run as a {@link Runnable}. An
 * IOException is printed; any unchecked exception, such as SecurityException, goes to the
 * caller.
 */
public abstract class RunnableIO implements Runnable {

	private final File file;

	/**
	 * @param file
	 *            the file the operation works on, may be null.
	 */
	public RunnableIO(File file) {
		this.file = file;
	}

	/**
	 * The operation.
	 *
	 * @param file
	 *            the file given at creation.
	 * @throws IOException
	 *             when the operation fails.
	 */
	protected abstract void runIO(File file) throws IOException;

	@Override
	public void run() {
		try {
			runIO(this.file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
