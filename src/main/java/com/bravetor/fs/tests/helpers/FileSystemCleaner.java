package com.bravetor.fs.tests.helpers;

import com.bravetor.fs.tests.scenarios.tSuite;

import java.io.File;

/**
 * Removes the files and folders that earlier runs of the file-system tests left behind, so that
 * each test starts from a known state. Only the suite's own names are removed.
 */
public class FileSystemCleaner {

	/**
	 * Folders and files the tests create in the working directory.
	 */
	private static final String[] WORKING_DIR_LEFTOVERS = { "existingTestFileInputStream",
			"missingTestFileInputStream", "existingTestFileOutputStream", "missingTestFileOutputStream",
			"TestReadAllAvailableBytes.testReadAllAvailableBytes.txt" };

	/**
	 * Files the scenarios create in the test disk folder.
	 */
	private static final String[] TEST_DISK_LEFTOVERS = { "G2T1fil1.txt", "G2T2fil1.txt", "G2T4fil1.txt",
			"G2T5fil1.txt", "G2T6fil1.txt", "G2T7fil1.txt", "TestWriteOverwritten.txt", "bigFile.txt" };

	private FileSystemCleaner() {
	}

	/**
	 * Wipes the leftovers of earlier runs.
	 */
	public static void cleanFS() {
		for (String name : WORKING_DIR_LEFTOVERS) {
			delete(new File(name));
		}
		for (String name : TEST_DISK_LEFTOVERS) {
			delete(new File(tSuite.testDisk, name));
		}
	}

	private static void delete(File file) {
		// A folder's own content goes first, since File.delete does not remove a non-empty folder.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
