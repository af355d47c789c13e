/*
 * Runs a fixed sequence of checks on FileInputStream's constructors, available() and its read
 * methods, reporting every result through CheckHelper between startCheck and endCheck. initTests
 * must run first because it fills the static ExistingDir and MissingDir fields that the
 * constructor tests build their missing paths from. Each later test creates its own temp file,
 * writes known bytes with FileOutputStream, reads them back and compares counts and contents. The
 * test methods share one open stream per file, so each expectation depends on the position left by
 * the reads before it.
 */
package com.bravetor.fs.tests.constructors;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.fs.tests.helpers.FileSystemCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Tests for {@link FileInputStream}:
 *
 * <li>constructors;
 * <li>read();
 * <li>read(byte[] b);
 * <li>read(byte[] b, int offset, int length);
 * <li>available().
 */
public class TestFileInputStream {

	// Directory names are derived from the test class name.
	private static File ExistingDir;
	/**
	 * Set by initTests and kept absent on disk, so that opening any file below it must fail.
	 */
	private static File MissingDir;

	public static void main(String[] args) {

		FileSystemCleaner.cleanFS();

		CheckHelper.startCheck(TestFileInputStream.class);
		// Must come before the constructor tests, which dereference ExistingDir and MissingDir.
		initTests();

		// An IOException from any test skips all the tests after it, but endCheck below still
		// runs.
		try {
			testConstructorString();
			testConstructorFile();
			testAvailable();
			testReadEmptyFile();
			testReadByte();
			testReadArray();
			testReadArrayIntInt();
			testReadArrayIntIntInvalid();
		} catch (IOException e) {
			/*
			 * Ignore.
			 */
		}
		CheckHelper.endCheck(TestFileInputStream.class);
	}

	/**
	 * Precondition test for the next tests.
	 */
	private static void initTests() {
		// preconditions
		ExistingDir = new File("existing" + TestFileInputStream.class.getSimpleName());
		ExistingDir.mkdirs();
		CheckHelper.check(TestFileInputStream.class, "Existing dir must exist", ExistingDir.exists());
		// Deletes leftovers from an earlier run, so a file name such as testString1 in this
		// directory is really missing.
		for (File child : ExistingDir.listFiles()) {
			child.delete();
		}
		MissingDir = new File("missing" + TestFileInputStream.class.getSimpleName());
		CheckHelper.check(TestFileInputStream.class, "Missing dir must not exist", !MissingDir.exists());
	}

	/**
	 * Test for the constructor with a String path.
	 */
	public static void testConstructorString() throws IOException {
		// Construct from missing file in existing directory
		try {
			// The path names a file that does not exist, so the constructor must throw; the check
			// with false is reached only if it did not.
			new FileInputStream(ExistingDir.getAbsolutePath() + File.separator + "testString1");
			CheckHelper.check(TestFileInputStream.class, "No IOException(1)", false);
		} catch (IOException e) {
			// OK
		}
		// Construct from missing file in missing directory
		try {
			new FileInputStream(MissingDir.getAbsolutePath() + File.separator + "testString2");
			CheckHelper.check(TestFileInputStream.class, "No IOException(2)", false);
		} catch (IOException e) {
			// OK
		}
		// Construct from existing file
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		// The temp file exists and is empty, so opening it must succeed.
		try {
			// The empty body just opens and closes the stream; only the constructor is under test.
			try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
			}
		} catch (IOException e) {
			CheckHelper.check(TestFileInputStream.class, "IOException(2)", false);
		}
		file.delete();
	}

	/**
	 * Test for the constructor with a File argument.
	 */
	public static void testConstructorFile() throws IOException {
		// Construct from missing file in existing directory
		try {
			new FileInputStream(new File(ExistingDir, "testConstructorFile1"));
			CheckHelper.check(TestFileInputStream.class, "No IOException(1)", false);
		} catch (IOException e) {
			// OK
		}
		// Construct from missing file in missing directory
		try {
			new FileInputStream(new File(MissingDir, "testConstructorFile2"));
			CheckHelper.check(TestFileInputStream.class, "No IOException(2)", false);
		} catch (IOException e) {
			// OK
		}
		// Construct from existing file
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		try {
			try (FileInputStream fis = new FileInputStream(file)) {
			}
		} catch (IOException e) {
			CheckHelper.check(TestFileInputStream.class, "IOException(2)", false);
		}
		file.delete();
	}

	/**
	 * Test all the read functions of an empty file.
	 */
	public static void testReadEmptyFile() throws IOException {
		// A fresh temp file has length 0, so every read sees end of file at once.
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		try (FileInputStream fis = new FileInputStream(file)) {
			int res;
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() on empty file must return -1", res, -1);
			res = fis.read(new byte[10]);
			CheckHelper.check(TestFileInputStream.class, "Read(byte[]) on empty file must return -1", res, -1);
			// A zero-length read returns 0 rather than -1, even at end of file; the same holds for
			// the zero-length read at offset 0 below.
			res = fis.read(new byte[0]);
			CheckHelper.check(TestFileInputStream.class, "Read(byte[]) on empty file with empty array must return 0",
					res, 0);
			res = fis.read(new byte[10], 0, 5);
			CheckHelper.check(TestFileInputStream.class, "Read(byte[],int,int) on empty file must return -1", res, -1);
			res = fis.read(new byte[10], 0, 0);
			CheckHelper.check(TestFileInputStream.class,
					"Read(byte[],int,int) on empty file with 0 length must return 0", res, 0);
		}
		file.delete();
	}

	/**
	 * Test for the method read().
	 */
	public static void testReadByte() throws IOException {
		// Negative values test that read() returns bytes as unsigned ints in 0..255.
		final byte[] data = { -1, -100, 10, 20, 0, 127, 44 };
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(data);
		}

		try (FileInputStream fis = new FileInputStream(file)) {
			int res;
			res = fis.read();
			// Byte -1 comes back as 255, and -100 on the next read as 256 - 100 = 156.
			CheckHelper.check(TestFileInputStream.class, "Read() 1", res, 255);
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() 2", res, 156);
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() 3", res, 10);
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() 4", res, 20);
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() 5", res, 0);
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() 6", res, 127);
			res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read() 7", res, 44);
			// Counts i from 99 down to 0, so 100 reads past the end must each return -1.
			for (int i = 100; --i >= 0;) {
				res = fis.read();
				CheckHelper.check(TestFileInputStream.class, "Read() EOF " + i, res, -1);
			}
		}

		file.delete();
	}

	/**
	 * Test for the method read(byte[] b).
	 */
	public static void testReadArray() throws IOException {
		final byte[] data1 = { -1, -100, 10, 20, 0, 127, 44 };
		final byte[] data2 = { 1, 2, 3, 4 };
		final byte[] data3 = { 10, 20, 0, 0 };
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(data1);
			fos.write(data2);
			// Only the first 2 bytes of data3 are written, so the file holds 7 + 4 + 2 = 13 bytes.
			fos.write(data3, 0, 2);
		}

		try (FileInputStream fis = new FileInputStream(file)) {
			byte[] readData;
			final byte[] emptyData = new byte[0];
			checkRead(fis, data1, "Read(byte[]) 1");
			checkRead(fis, emptyData, "Read(byte[]) 2");
			checkRead(fis, data2, "Read(byte[]) 3");
			checkRead(fis, emptyData, "Read(byte[]) 4");
			// The 4-byte buffer meets only 2 remaining bytes, so the read returns 2 and the
			// untouched last two slots must stay 0, matching data3's trailing zeros.
			checkRead(fis, data3, 2, "Read(byte[]) 5");

			readData = new byte[1];
			for (int i = 100; --i >= 0;) {
				int res = fis.read(readData);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[]) EOF " + i, res, -1);
			}

			// At end of file a read into an empty array still returns 0, not -1.
			checkRead(fis, emptyData, "Read(byte[]) 6");
		}

		file.delete();
	}

	/**
	 * Test for the method read(byte[] b, int offset, int length).
	 */
	public static void testReadArrayIntInt() throws IOException {
		final byte[] data1 = { -1, -100, 10, 20, 0, 127, 44 };
		final byte[] data2 = { 1, 2, 3, 4 };
		final byte[] data3 = { 20, 30 };
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(data1);
			fos.write(data2);
			fos.write(data3);
		}

		try (FileInputStream fis = new FileInputStream(file)) {
			byte[] dataTest;
			int res;
			// With offset 12 and arrays 20 bytes longer than the data, data1 sits at slots 12..18
			// with 12 zero slots before it and 8 after it, all of which must stay 0.
			final int dataOffset = 12;
			int dataLength;

			dataLength = data1.length;
			dataTest = new byte[dataLength + 20];
			System.arraycopy(data1, 0, dataTest, dataOffset, dataLength);
			checkRead(fis, dataTest, dataOffset, dataLength, "Read(byte[],int,int) 1");

			dataTest = new byte[dataLength + 20];
			// A length of 0 must return 0 and leave the new all-zero array unchanged.
			checkRead(fis, dataTest, dataOffset, 0, "Read(byte[],int,int) 2");

			dataLength = data2.length;
			dataTest = new byte[dataLength + 20];
			System.arraycopy(data2, 0, dataTest, dataOffset, dataLength);
			checkRead(fis, dataTest, dataOffset, dataLength, "Read(byte[],int,int) 3");

			dataTest = new byte[dataLength + 20];
			checkRead(fis, dataTest, dataOffset, 0, "Read(byte[],int,int) 4");

			// Only 20 and 30 remain, so asking for 3 bytes at offset 1 returns 2, filling slots 1
			// and 2 and leaving 10 and 40 at slots 0 and 3.
			byte[] expectedData3 = { 10, 20, 30, 40, };
			byte[] readData3 = new byte[] { 10, 0, 0, 40 };
			res = fis.read(readData3, 1, 3);
			CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) nbRead (5)", res, 2);
			for (int i = 0; i < expectedData3.length; ++i) {
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) (5) invalid content " + i,
						readData3[i], expectedData3[i]);
			}

			byte[] readData = new byte[10];
			for (int i = 100; --i >= 0;) {
				res = fis.read(readData, 5, 1);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) EOF " + i, res, -1);
			}

			// dataLength still holds data2's length, so this array has 24 slots.
			dataTest = new byte[dataLength + 20];
			checkRead(fis, dataTest, dataOffset, 0, "Read(byte[],int,int) 6");
		}

		file.delete();
	}

	/**
	 * Test for the invalid values for the arguments offset and length for the method
	 * read(byte[] b, int offset, int length).
	 *
	 */
	public static void testReadArrayIntIntInvalid() throws IOException {
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			// The 8 characters give 8 bytes, so the stream is not at end of file and only the
			// argument checks can fail.
			fos.write("toubidou".getBytes());
		}

		try (FileInputStream fis = new FileInputStream(file)) {
			final byte[] data = new byte[5];
			try {
				// Offset 6 lies past the end of the 5-byte array.
				fis.read(data, 6, 1);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) invalid offset (1) ", false);
			} catch (IndexOutOfBoundsException e) {
				// OK
			}

			try {
				fis.read(data, 1, -1);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) negative length (1) ", false);
			} catch (IndexOutOfBoundsException e) {
				// OK
			}

			try {
				// Offset 1 plus length 6 reaches 7, past the array's 5 slots.
				fis.read(data, 1, 6);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) invalid length (1) ", false);
			} catch (IndexOutOfBoundsException e) {
				// OK
			}

			try {
				// 1 + Integer.MAX_VALUE overflows to a negative int, so a bound check that adds
				// offset and length would wrongly accept it.
				fis.read(data, 1, Integer.MAX_VALUE);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) overflow (1) ", false);
			} catch (IndexOutOfBoundsException e) {
				// OK
			}

			try {
				// The test expects the offset to be rejected even when nothing is to be read.
				fis.read(data, 100, 0);
				CheckHelper.check(TestFileInputStream.class, "Read(byte[], int, int) invalid offset but length is 0 (1) ", false);
			} catch (IndexOutOfBoundsException e) {
				// OK
			}
		}

		file.delete();
	}

	/**
	 * Expects the read to fill the whole array, so the expected count is data.length.
	 */
	private static void checkRead(FileInputStream fis, byte[] data, String message) throws IOException {
		checkRead(fis, data, data.length, message);
	}

	/**
	 * The buffer is new and zeroed, so when expectedLength is smaller than data.length, the bytes
	 * of data past expectedLength must be 0.
	 */
	private static void checkRead(FileInputStream fis, byte[] data, int expectedLength, String message) throws IOException {
		byte[] readData = new byte[data.length];
		int res = fis.read(readData);
		CheckHelper.check(TestFileInputStream.class, message + ": check nb read", res, expectedLength);
		for (int i = 0; i < data.length; ++i) {
			CheckHelper.check(TestFileInputStream.class, message + ": invalid content " + i, readData[i], data[i]);
		}
	}

	/**
	 * Every slot of the new buffer outside offset..offset+length-1 stays 0, so data must hold
	 * zeros there and the expected bytes inside that range.
	 */
	private static void checkRead(FileInputStream fis, byte[] data, final int offset, final int length, String message) throws IOException {
		byte[] readData = new byte[data.length];
		int res = fis.read(readData, offset, length);
		CheckHelper.check(TestFileInputStream.class, message + ": check nb read", res, length);
		for (int i = 0; i < data.length; ++i) {
			CheckHelper.check(TestFileInputStream.class, message + ": invalid content " + i, readData[i], data[i]);
		}
	}

	/**
	 * Test for the method available().
	 */
	public static void testAvailable() throws IOException {
		final byte[] data = "toubidou".getBytes();
		File file = File.createTempFile(TestFileInputStream.class.getSimpleName(), null);
		// The temp file is still empty here, so available() must be 0 both before and after the
		// read that hits end of file.
		try (FileInputStream fis = new FileInputStream(file)) {
			// start with empty file
			int available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available for empty file must be 0 (1)", available, 0);
			// read from empty file
			int res = fis.read();
			CheckHelper.check(TestFileInputStream.class, "Read empty file must return -1", res, -1);
			// recall availble
			available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available for empty file must be 0 (2)", available, 0);
		}

		// Writes the 8 bytes into the same file after the first stream is closed.
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(data);
		}

		try (FileInputStream fis = new FileInputStream(file)) {
			int available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available (1)", available, 8);
			int res = fis.read();
			// The first byte is the character t, whose value is 116.
			CheckHelper.check(TestFileInputStream.class, "Read correct byte", res, 116);
			available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available (2)", available, 7);
			// Calling available() twice with no read between must give the same 7, since it
			// consumes nothing.
			available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available (3)", available, 7);
			byte[] res2 = new byte[7];
			res = fis.read(res2);
			CheckHelper.check(TestFileInputStream.class, "Read right number of bytes", res, 7);
			// The 7-byte read took all that was left, so available() must report 0.
			available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available (4)", available, 0);
			available = fis.available();
			CheckHelper.check(TestFileInputStream.class, "Available (5)", available, 0);
		}

		file.delete();
	}

}
