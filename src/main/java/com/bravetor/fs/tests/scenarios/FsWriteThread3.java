/*
 * Thread that appends data to the file ite times, opening a new append-mode stream for every write
 * and keeping it open for about 10 ms before closing it, so writes from concurrent threads can
 * interleave while streams are open.
 */
package com.bravetor.fs.tests.scenarios;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This thread write in the given file the given data, the given number of time
 *
 */
public class FsWriteThread3 extends Thread {

	File file;

	String data;

	int ite;

	public FsWriteThread3(File file, String data, int ite) {
		this.file = file;
		this.data = data;
		this.ite = ite;
	}

	public void run() {
		try {

			for (int i = 0; i < ite; i++) {
				FileOutputStream fos = new FileOutputStream(file, true);
				fos.write(data.getBytes());

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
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
