/*
 * Checks FileOutputStream.write(byte[], int, int) against temporary files, calling each test
 * twice: once with an ordinary array and once after the array is passed to Immortals.setImmortal.
 * Valid ranges are judged by the file content that UtilTests.fileContains finds. Offsets or
 * lengths outside the 16-byte array must raise IndexOutOfBoundsException. An IOException from any
 * test skips the tests after it and records a single failed check.
 */
package com.bravetor.fs.tests.methods;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.UtilTests;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import ej.bon.Immortals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Tests for {@link FileOutputStream#write(byte[], int, int)}.
 */
public class TestWriteWithOffset {

	public static void main(String[] args) {
		FileSystemCleaner.cleanFS();
		CheckHelper.startCheck(TestWriteWithOffset.class);

		try {
			testWriteWithOffset(false);
			testWriteWithOffset(true);
			testWriteWithoutOffset(false);
			testWriteWithoutOffset(true);
			testWriteWithLargeOffset(false);
			testWriteWithLargeOffset(true);
			testWriteWithNegativeOffset(false);
			testWriteWithNegativeOffset(true);
			testWriteWithNegativeLength(false);
			testWriteWithNegativeLength(true);
		} catch (IOException e) {
			CheckHelper.check(TestWriteWithOffset.class, "IOException", false);
			e.printStackTrace();
		}

		CheckHelper.endCheck(TestWriteWithOffset.class);
	}

	/**
	 * Builds the file in three steps, and the last two reopen it in append mode, so each expected
	 * string extends the one before it.
	 */
	public static void testWriteWithOffset(boolean immortal) throws IOException {
		File file = File.createTempFile(TestWriteWithOffset.class.getSimpleName(), null);
		byte[] hexWrite = "0123456789abcdef".getBytes();
		String kindOfArray = "non-immortal";
		if (immortal) {
			// The array is made immortal before any stream is opened, so the same write calls run
			// on both kinds of array; kindOfArray only changes the check messages.
			Immortals.setImmortal(hexWrite);
			kindOfArray = "immortal";
		}

		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Offset 1 with length 9 takes indices 1 to 9 of "0123456789abcdef", which is
			// "123456789".
			int offset = 1;
			int length = 9;
			fos.write(hexWrite, offset, length);
			fos.flush();
		}

		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array with offset: file must contain \"123456789\"",
				UtilTests.fileContains(file, "123456789"));

		try (FileOutputStream fos2 = new FileOutputStream(file, true)) {
			// Indices 5 to 9 give "56789", appended after the nine bytes already in the file.
			fos2.write(hexWrite, 5, 5);
			fos2.flush();
		}
		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array with offset: file must contain \"12345678956789\"",
				UtilTests.fileContains(file, "12345678956789"));

		// Five one-byte writes at indices 1, 3, 5, 7 and 9 append "13579", so the file holds 19
		// bytes in total.
		try (FileOutputStream fos3 = new FileOutputStream(file, true)) {
			fos3.write(hexWrite, 1, 1);
			fos3.write(hexWrite, 3, 1);
			fos3.write(hexWrite, 5, 1);
			fos3.write(hexWrite, 7, 1);
			fos3.write(hexWrite, 9, 1);
			fos3.flush();
		}
		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array with offset: file must contain \"1234567895678913579\"",
						UtilTests.fileContains(file, "1234567895678913579"));

		file.delete();
	}

	public static void testWriteWithoutOffset(boolean immortal) throws IOException {
		File file = File.createTempFile(TestWriteWithOffset.class.getSimpleName(), null);
		byte[] hexWrite = "0123456789abcdef".getBytes();
		String kindOfArray = "non-immortal";
		if (immortal) {
			Immortals.setImmortal(hexWrite);
			kindOfArray = "immortal";
		}

		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Offset 0 with length 16 covers the whole array, so all of it must reach the file.
			int offset = 0;
			int length = 16;
			fos.write(hexWrite, offset, length);
		}

		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array without offset: file must contain \"0123456789abcdef\"",
				UtilTests.fileContains(file, "0123456789abcdef"));

		file.delete();
	}

	public static void testWriteWithLargeOffset(boolean immortal) throws IOException {
		File file = File.createTempFile(TestWriteWithOffset.class.getSimpleName(), null);
		byte[] hexWrite = "0123456789abcdef".getBytes();
		String kindOfArray = "non-immortal";
		if (immortal) {
			Immortals.setImmortal(hexWrite);
			kindOfArray = "immortal";
		}
		boolean exceptionThrown = false;

		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Offset 10 plus length 10 ends at index 20, which is past the end of the 16-byte
			// array, so the write must be rejected.
			int offset = 10;
			int length = 10;
			try {
				fos.write(hexWrite, offset, length);
			} catch (IndexOutOfBoundsException e) {
				// Only IndexOutOfBoundsException sets the flag; any other exception type
				// propagates out of the method.
				exceptionThrown = true;
			}
		}

		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array with large offset throws an exception ",
				exceptionThrown);

		file.delete();
	}

	public static void testWriteWithNegativeOffset(boolean immortal) throws IOException {
		File file = File.createTempFile(TestWriteWithOffset.class.getSimpleName(), null);
		byte[] hexWrite = "0123456789abcdef".getBytes();
		String kindOfArray = "non-immortal";
		if (immortal) {
			Immortals.setImmortal(hexWrite);
			kindOfArray = "immortal";
		}
		boolean exceptionThrown = false;

		try (FileOutputStream fos = new FileOutputStream(file)) {
			// The offset is negative, so the range is invalid even though offset plus length
			// equals 0.
			int offset = -10;
			int length = 10;
			try {
				fos.write(hexWrite, offset, length);
			} catch (IndexOutOfBoundsException e) {
				exceptionThrown = true;
			}
		}

		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array with negative offset throws an exception ",
				exceptionThrown);

		file.delete();
	}

	public static void testWriteWithNegativeLength(boolean immortal) throws IOException {
		File file = File.createTempFile(TestWriteWithOffset.class.getSimpleName(), null);
		byte[] hexWrite = "0123456789abcdef".getBytes();
		String kindOfArray = "non-immortal";
		if (immortal) {
			Immortals.setImmortal(hexWrite);
			kindOfArray = "immortal";
		}
		boolean exceptionThrown = false;

		try (FileOutputStream fos = new FileOutputStream(file)) {
			int offset = 10;
			// Offset 10 is inside the array, so only the negative length makes this range invalid.
			int length = -10;
			try {
				fos.write(hexWrite, offset, length);
			} catch (IndexOutOfBoundsException e) {
				exceptionThrown = true;
			}
		}

		CheckHelper.check(TestWriteWithOffset.class,
				"Write from " + kindOfArray + " array with negative length throws an exception ",
				exceptionThrown);

		file.delete();
	}

}
