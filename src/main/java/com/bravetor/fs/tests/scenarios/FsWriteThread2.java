package com.bravetor.fs.tests.scenarios;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This thread write in the given file the given data, the given number of time
 *
 */
public class FsWriteThread2 extends Thread {

	File file;

	String data;

	int ite;

	public FsWriteThread2(File file, String data, int ite) {
		this.file = file;
		this.data = data;
		this.ite = ite;
	}

	public void run() {
		try {
			// Locking on the File object serializes writers sharing this same instance, so each
			// thread's ite writes land contiguously.
			synchronized (file) {
				// Append mode keeps whatever other threads already wrote.
				FileOutputStream fos = new FileOutputStream(file, true);

				for (int i = 0; i < ite; i++) {
					fos.write(data.getBytes());
				}

				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
