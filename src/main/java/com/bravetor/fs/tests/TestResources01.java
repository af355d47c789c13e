/*
 * Checks that file streams register with the installed ResourceManager and are released when
 * closed or reclaimed. Each case installs a fresh MyResourceManager, opens a stream on a new temp
 * file, and compares the size of its resourcesVect with 1 while the stream is open and 0
 * afterwards. The reclaim cases keep a second thread using the stream and wait until reclaiming it
 * makes that thread's I/O fail. Only checkNoResourceLeak puts back the manager it replaced.
 */
package com.bravetor.fs.tests;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import ej.lang.ResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestResources01 {

	public static Class C = com.bravetor.fs.tests.TestResources01.class;

	public static void main(String[] args) throws IOException {
		FileSystemCleaner.cleanFS();

		checkNoResourceLeak();

		checkFileInputStreamOPEN_CLOSE();
		checkFileInputStreamOPEN_RECLAIM();

		checkFileOutputStreamOPEN_CLOSE();
		checkFileOutputStreamOPEN_RECLAIM();

		CheckHelper.endCheck(C);
	}

	/**
	 * The worker calls available() in a loop until it throws IOException, then sets result[0] and
	 * notifies under the lock. The one-second sleep lets it run first, so the threadRunning check
	 * shows that the stream still works before the reclaim.
	 */
	private static void checkFileInputStreamOPEN_RECLAIM() {
		MyResourceManager rm = new MyResourceManager();
		ResourceManager.setResourceManager(rm);

		File f = getExistingFile();


		final Object lock = new Object();
		final boolean[] result = new boolean[1];

		try {
			/* Create file input stream */
			final FileInputStream fis = new FileInputStream(f);
			CheckHelper.check(C, "checkFileInputStreamOPEN_RECLAIM-ResourceOpen", rm.resourcesVect.size(), 1);

			new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							fis.available();
						} catch (IOException e) {
							synchronized (lock) {
								result[0] = true;
								lock.notify();
							}
							break;
						}
					}
				}
			}).start();

			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}

			CheckHelper.check(C, "checkFileInputStreamOPEN_RECLAIM-threadRunning", !result[0]);

			/* Reclaim manually the FileInputStream */
			rm.resourcesVect.get(0).reclaim();


			// The loop rechecks result[0] under the lock, so a notify sent before this thread
			// reaches wait, or a spurious wakeup, cannot hang it or end it early.
			synchronized (lock) {
				while (!result[0]) {
					try {
						lock.wait();
					} catch (InterruptedException e) {}
				}
			}

		} catch (IOException e) {
			CheckHelper.check(C, "checkFileInputStreamOPEN_RECLAIM-IO", false);
		}

		CheckHelper.check(C, "checkFileInputStreamOPEN_RECLAIM-ResourceClosed", rm.resourcesVect.size(), 0);
	}

	/**
	 * The sequence matches the input case, except that the worker writes a byte every 100 ms until
	 * the reclaimed stream makes write throw.
	 */
	private static void checkFileOutputStreamOPEN_RECLAIM() {
		MyResourceManager rm = new MyResourceManager();
		ResourceManager.setResourceManager(rm);

		File f = getExistingFile();


		final Object lock = new Object();
		final boolean[] result = new boolean[1];
		try {
			/* Create file output stream */
			final FileOutputStream fos = new FileOutputStream(f);
			CheckHelper.check(C, "checkFileOutputStreamOPEN_RECLAIM-ResourceOpen", rm.resourcesVect.size(), 1);

			new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							fos.write(0);
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								throw new AssertionError(e);
							}

						} catch (IOException e) {
							synchronized (lock) {
								result[0] = true;
								lock.notify();
							}
							break;
						}
					}
				}
			}).start();

			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}

			CheckHelper.check(C, "checkFileOutputStreamOPEN_RECLAIM-threadRunning", !result[0]);

			/* Reclaim manually the FileOutputStream */
			rm.resourcesVect.get(0).reclaim();

			synchronized (lock) {
				while (!result[0]) {
					try {
						lock.wait();
					} catch (InterruptedException e) {}
				}
			}

		} catch (IOException e) {
			CheckHelper.check(C, "checkFileOutputStreamOPEN_RECLAIM-IO", false);
		}

		CheckHelper.check(C, "checkFileOutputStreamOPEN_RECLAIM-ResourceClosed", rm.resourcesVect.size(), 0);
	}

	/**
	 * Test simple file stream
	 */
	private static void checkFileInputStreamOPEN_CLOSE() {
		MyResourceManager rm = new MyResourceManager();
		ResourceManager.setResourceManager(rm);

		File f = getExistingFile();

		// try-with-resources closes the stream before the final count, so the count must go from 1
		// inside the block to 0 after it.
		try {
			/* Create file input stream */
			try (FileInputStream fis = new FileInputStream(f)) {
				CheckHelper.check(C, "checkFileInputStreamOPEN_CLOSE-ResourceOpen", rm.resourcesVect.size(), 1);
			}

		} catch (IOException e) {
			CheckHelper.check(C, "checkFileInputStreamOPEN_CLOSE-IO", false);
		}

		CheckHelper.check(C, "checkFileInputStreamOPEN_CLOSE-ResourceClosed", rm.resourcesVect.size(), 0);
	}

	/**
	 * Test simple file stream
	 */
	private static void checkFileOutputStreamOPEN_CLOSE() {
		MyResourceManager rm = new MyResourceManager();
		ResourceManager.setResourceManager(rm);

		File f = getExistingFile();

		// This is the same close sequence as the input case, applied to an output stream.
		try {
			/* Create file output stream */
			try (FileOutputStream fos = new FileOutputStream(f)) {
				CheckHelper.check(C, "checkFileOutputStreamOPEN_CLOSE-ResourceOpen", rm.resourcesVect.size(), 1);
			}

		} catch (IOException e) {
			CheckHelper.check(C, "checkFileOutputStreamOPEN_CLOSE-IO", false);
		}


		CheckHelper.check(C, "checkFileOutputStreamOPEN_CLOSE-ResourceClosed", rm.resourcesVect.size(), 0);
	}

	/**
	 * Utility
	 */
	private static File getExistingFile() {
		// When the temp file cannot be created, it records a failed check and returns null.
		try {
			return File.createTempFile("test", "test");
		} catch (IOException e) {
			CheckHelper.check(C, "checkPermissionChecks-tmpfile", false);
			return null;
		}
	}

	/**
	 * Utility
	 */
	private static File getBasedir() {
		// It uses the first listed root, which is only listed, to show that listing registers no
		// resource.
		File[] files = File.listRoots();
		File basedir = files[0];
		return basedir;
	}

	/**
	 * Check that listFiles() do not open resources.
	 * 
	 * @throws IOException
	 */
	private static void checkNoResourceLeak() throws IOException {
		// The current manager is saved here so that it can be put back at the end.
		ResourceManager defaultRm = ResourceManager.getResourceManager();

		MyResourceManager rm = new MyResourceManager();
		ResourceManager.setResourceManager(rm);
		File basedir = getBasedir();

		basedir.listFiles();
		CheckHelper.check(C, "NoResourceLeak-list", rm.resourcesVect.size(), 0);

		File testfile = File.createTempFile("test", "test");
		// The stream stays open until after the count, so the count shows exactly one registered resource.
		FileOutputStream fos = new FileOutputStream(testfile);
		CheckHelper.check(C, "ResourceOpen", rm.resourcesVect.size(), 1);
		fos.close();

		// This puts back the manager saved at the start of the method.
		ResourceManager.setResourceManager(defaultRm);
	}
}
