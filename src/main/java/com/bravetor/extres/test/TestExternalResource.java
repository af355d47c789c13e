/*
 * Exercises, through JUnit, the InputStream that Class.getResourceAsStream returns for resources
 * under /external, checking open, close, available, read, skip and mark/reset, including calls on
 * a closed stream. Before any test runs, init asks ResourceUtilities to copy two internal
 * resources to external paths, and after all tests teardown removes them, so every test depends on
 * that class-level setup. Each test opens its own stream, so no stream state is shared between
 * tests. The assertions assume my_resource.txt holds exactly three bytes, each the character '6',
 * and that skip.txt begins with '1'.
 */
package com.bravetor.extres.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravetor.extres.test.utility.ResourceUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test the external resource API
 */
public class TestExternalResource {

	/**
	 * Named after the simple class name; used only for INFO markers and SEVERE reports, not for
	 * pass/fail decisions.
	 */
	private static final Logger logger = Logger.getLogger(TestExternalResource.class.getSimpleName());

	private static final String LOG_MSG_EXPECTED_3_BYTES = "Expected 3 bytes to read in test file.";

	private static final String LOG_MSG_WRONG_DATA = "Wrong data in buffer";

	private static final String LOG_MSG_EXCEPTION_AVAILABLE = "Exception during the call of the method available";

	private static final String LOG_MSG_EXCEPTION_SKIP = "Exception during the call of the method skip";

	/**
	 * Used where read is expected to throw IndexOutOfBoundsException; reaching the assertion that
	 * carries it means no exception was thrown.
	 */
	private static final String LOG_MSG_EXPECT_IOEXCEPTION = "Expected IndexOutOfBoundsException";

	private static final String LOG_MSG_MARK_SUPPORTED = "Mark Supported";

	private static final String LOG_MSG_MARK_NOT_SUPPORTED = "Mark Not Supported, exit test";

	@BeforeClass
	public static void init() throws IOException {
		// Each call passes the external path first and the internal source second; the tests below
		// open only the external paths.
		ResourceUtilities.copyIntResourceToExtResource("/external/my_resource.txt", "/internal/my_resource_internal.txt");
		ResourceUtilities.copyIntResourceToExtResource("/external/skip.txt", "/internal/skip_internal.txt");
	}

	@AfterClass
	public static void teardown() {
		// Only the two external copies are removed, matching the paths created in init.
		ResourceUtilities.removeTestResource("/external/my_resource.txt");
		ResourceUtilities.removeTestResource("/external/skip.txt");
	}

	@Test
	public void openInvalidPath() {
		logger.log(Level.INFO, "OpenInvalidPath");
		// Class.getResourceAsStream returns null rather than throwing when no resource matches the
		// path.
		final InputStream is = Test.class.getResourceAsStream("/external/unknown.txt");
		assertNull("A null inputstream was expected with an invalid path", is);
	}

	@Test
	public void openValidPath() {
		logger.log(Level.INFO, "OpenValidPath");
		// A null resource in try-with-resources is skipped at close, so the assertNotNull below is
		// what reports a missing resource.
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			assertNotNull("A non-null inputstream was expected with a valid path", is);
		} catch (final IOException e1) {
			logger.log(Level.SEVERE, "Exception during openValidPath", e1);
		}
	}

	@Test
	public void closeValidInputStream() {
		logger.log(Level.INFO, "CloseValidInputStream");
		// Plain try rather than try-with-resources, because the explicit close is the call under
		// test.
		try {
			final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt");
			is.close();
			assertTrue(true);
		} catch (final IOException e) {
			logger.log(Level.SEVERE, "Exception during CloseValidInputStream", e);
			assertTrue("Exception during the attempt to close a valid external resource", false);
		}
	}

	@Test
	public void availableValidInputStream() {
		logger.log(Level.INFO, "AvailableValidInputStream");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			// available is the source of the expected length of 3 used by the read tests below.
			final long bytesToRead = is.available();
			assertEquals(LOG_MSG_EXPECTED_3_BYTES, 3, bytesToRead);
		} catch (final IOException e) {
			e.printStackTrace();
			assertTrue(LOG_MSG_EXCEPTION_AVAILABLE, false);
		}
	}

	@Test
	public void availableEndOfFile() {
		logger.log(Level.INFO, "AvailableEndOfFile");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			long bytesToRead = is.available();
			assertEquals(LOG_MSG_EXPECTED_3_BYTES, 3, bytesToRead);
			final byte[] readArray = new byte[128];
			// Consumes exactly the 3 bytes reported, so the second available call should see the
			// stream at its end.
			is.read(readArray, 0, (int) bytesToRead);

			bytesToRead = is.available();
			assertEquals("Expected end-of-file reached.", 0, bytesToRead);
		} catch (final IOException e) {
			e.printStackTrace();
			assertTrue(LOG_MSG_EXCEPTION_AVAILABLE, false);
		}
	}

	@Test
	public void readEndOfFile() {
		logger.log(Level.INFO, "ReadEndOfFile");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			final byte[] buffer = new byte[128];
			// The 128-byte buffer is larger than the file, so one read is expected to return all 3
			// bytes.
			final int bytesToRead = is.read(buffer);
			assertEquals(LOG_MSG_EXPECTED_3_BYTES, 3, bytesToRead);

			// The single-byte read returns -1, not an exception, once no data is left.
			final int endOfFile = is.read();
			assertEquals("Expected end of file value -1", -1, endOfFile);

		} catch (final Exception e) {
			e.printStackTrace();
			assertTrue("Exception during the call of read method ", false);
		}
	}

	@Test
	public void readValidPartialBuffer() {
		logger.log(Level.INFO, "ReadValidInputStream");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			final int bytesToRead = is.available();
			assertEquals(LOG_MSG_EXPECTED_3_BYTES, 3, bytesToRead); // Available returns length in bytes

			final byte[] readArray = new byte[128];
			final int arrayLength = readArray.length;

			// Fills the buffer with the sentinel 0x55 so any byte written beyond the requested
			// length becomes visible.
			for (int i = 0; i < arrayLength; i++) {
				readArray[i] = (byte) 0x55;
			}

			final int bytesRead = is.read(readArray, 0, bytesToRead);

			ResourceUtilities.printByteArraySection(readArray, arrayLength);
			assertEquals("Wrong amount of data read compared to result from available call", bytesToRead, bytesRead);

			for (int i = 0; i < bytesRead; i++) {
				assertEquals(LOG_MSG_WRONG_DATA, '6', readArray[i]);
			}

			// With bytesRead = 3, index 3 must still hold the sentinel, proving read wrote no more
			// than the requested 3 bytes.
			assertEquals(LOG_MSG_WRONG_DATA, 0x55, readArray[bytesRead]);
		} catch (final IOException e) {
			e.printStackTrace();
			assertTrue(LOG_MSG_EXCEPTION_AVAILABLE, false);
		}
	}

	@Test
	public void readTooManyBytes() {
		logger.log(Level.INFO, "ReadTooManyBytes");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			final long bytesToRead = is.available();
			assertEquals(LOG_MSG_EXPECTED_3_BYTES, 3, bytesToRead); // Available returns length in bytes

			final byte[] readArray = new byte[128];
			final int arrayLength = readArray.length;

			for (int i = 0; i < arrayLength; i++) {
				readArray[i] = 0x55;
			}

			// Requests 13 bytes; offset 0 plus 13 fits inside the 128-byte buffer, so no bounds
			// error applies and read should return only the 3 bytes present.
			final int bytesRead = is.read(readArray, 0, (int) bytesToRead + 10);

			ResourceUtilities.printByteArraySection(readArray, arrayLength);
			assertEquals("Wrong amount of data read compared to result from available call", bytesToRead, bytesRead);
			for (int i = 0; i < bytesRead; i++) {
				assertEquals(LOG_MSG_WRONG_DATA, '6', readArray[i]);
			}
		} catch (IOException | IndexOutOfBoundsException e) {
			e.printStackTrace();
			assertTrue("Exception during the call of read method ", false);
		}
	}

	@Test
	public void readMoreThanBuffer() throws IOException {
		logger.log(Level.INFO, "ReadMoreThanBuffer");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			final byte[] readArray = new byte[128];
			final int arrayLength = readArray.length;

			@SuppressWarnings("unused")
			final
			int result = is.read(readArray, 0, arrayLength + 10);
			// An AssertionError from this line is not caught by the IndexOutOfBoundsException
			// handler, so the test fails if read returns normally.
			assertTrue(LOG_MSG_EXPECT_IOEXCEPTION, false);
		} catch (final IndexOutOfBoundsException e) {
			// Expected, passing
			assertTrue(true);
		}
	}

	@Test
	public void readNegativeLength() throws IOException {
		logger.log(Level.INFO, "ReadNegativeLength");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			final byte[] readArray = new byte[128];
			@SuppressWarnings("unused")
			final
			int result = is.read(readArray, 0, -1);
			assertTrue(LOG_MSG_EXPECT_IOEXCEPTION, false);
		} catch (final IndexOutOfBoundsException e) {
			// Expected, complete.
			assertTrue(true);
		}
	}

	@Test
	public void readNegativeOffset() throws IOException {
		logger.log(Level.INFO, "ReadNegativeOffset");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {
			final long bytesToRead = is.available();
			final byte[] readArray = new byte[128];

			@SuppressWarnings("unused")
			final
			int result = is.read(readArray, -1, (int) bytesToRead);
			assertTrue(LOG_MSG_EXPECT_IOEXCEPTION, false);
		} catch (final IndexOutOfBoundsException e) {
			// Expected passing here.
			assertTrue(true);
		}
	}

	@Test
	public void skipNegative() {
		logger.log(Level.INFO, "SkipNegative");
		try (final InputStream is = Test.class.getResourceAsStream("/external/skip.txt")) {
			// A negative skip count is expected to skip nothing and return 0, not throw.
			final long skipped = is.skip(-1);

			assertEquals("No bytes skipped expected", 0, skipped);

		} catch (final Exception e) {
			e.printStackTrace();
			assertTrue(LOG_MSG_EXCEPTION_SKIP, false);
		}
	}

	@Test
	public void skipMoreThanFile() {
		logger.log(Level.INFO, "SkipMoreThanFile");
		try (final InputStream is = Test.class.getResourceAsStream("/external/my_resource.txt")) {

			final long bytesToSkip = is.available();
			// Asks to skip 13 bytes of a 3-byte file; the result must be clamped to the 3 bytes
			// actually present.
			final long skipped = is.skip(bytesToSkip + 10);

			assertEquals("Too much bytes skipped", bytesToSkip, skipped);

		} catch (final Exception e) {
			e.printStackTrace();
			assertTrue(LOG_MSG_EXCEPTION_SKIP, false);
		}
	}

	@Test
	public void skipValid() {
		logger.log(Level.INFO, "SkipValid");

		try (final InputStream is = Test.class.getResourceAsStream("/external/skip.txt")) {
			// The filtered string is expected to hold every other byte of skip.txt, starting with
			// the first, matching the read-one, skip-one pattern below.
			final String filteredString = ResourceUtilities.getFilteredSkipResource();

			final int filteredStringLength = filteredString.length();

			for (int i = 0; i < filteredStringLength; i++) {
				final int data = is.read();
				logger.log(Level.INFO, "filteredString(i) = " + filteredString.charAt(i) + " ; data = " + (char) data);
				// Both sides are cast to byte so a char from the string and an int from read
				// compare by their low 8 bits.
				assertEquals("Unexpected value from resource", (byte) filteredString.charAt(i), (byte) data);
				@SuppressWarnings("unused")
				final
				long skip1 = is.skip(1);
			}
		} catch (final Exception e) {
			e.printStackTrace();
			assertTrue(LOG_MSG_EXCEPTION_SKIP, false);
		}
	}

	@Test
	public void resetNoMark() {
		logger.log(Level.INFO, "ResetNoMark");
		try (final InputStream is = Test.class.getResourceAsStream("/external/skip.txt")) {
			// Mark and reset checks run only when the stream reports support; otherwise the test
			// passes without checking anything.
			if (is.markSupported()) {
				logger.log(Level.INFO, LOG_MSG_MARK_SUPPORTED);
				final byte[] array = new byte[128];
				final int r = is.read(array);
				assertTrue("unable to read", r > 0);
				// No mark was set, so this expects reset to return to the start of the stream,
				// where the first byte is '1'.
				is.reset();
				final int data = is.read();
				assertEquals("Character expected is 1 ", '1', data);
			} else {
				logger.log(Level.INFO, LOG_MSG_MARK_NOT_SUPPORTED);
				assertTrue(true);
			}
		} catch (final Exception e) {
			fail();
		}
	}

	@Test
	public void markAndResetValid() {
		logger.log(Level.INFO, "MarkAndResetValid");
		try (final InputStream is = Test.class.getResourceAsStream("/external/skip.txt")) {
			final long bytesToLimit = is.available();
			if (is.markSupported()) {
				logger.log(Level.INFO, LOG_MSG_MARK_SUPPORTED);
				// The read limit equals the bytes available at open, so the reads below stay
				// within it: for 10 available, 1 plus 5 bytes are read before reset.
				is.mark((int) bytesToLimit);
				final int data = is.read();
				assertEquals("Character expected is 1 ", '1', data);

				final byte[] readArray = new byte[128];

				@SuppressWarnings("unused")
				final
				int read = is.read(readArray, 0, (int) (bytesToLimit / 2));
				// Returns to the marked position, so the next read must yield the first byte, '1',
				// again.
				is.reset();
				final int data2 = is.read();
				assertEquals("Character expected is 1 ", '1', data2);
			} else {
				logger.log(Level.INFO, LOG_MSG_MARK_NOT_SUPPORTED);
				assertTrue(true);
			}
		} catch (final Exception e) {
			e.printStackTrace();
			assertTrue("Exception during the test MarkAndResetValid", false);
		}
	}

	@Test
	public void callMethodsStreamClosed() {
		logger.log(Level.INFO, "callMethodsStreamClosed");
		final InputStream is = Test.class.getResourceAsStream("/external/skip.txt");
		try {
			// The stream is closed first; every check below runs against the closed stream.
			is.close();
		} catch (final IOException e2) {
			logger.log(Level.SEVERE, "Exception when close stream callMethodsStreamClosed", e2);
			assertTrue("Exception during the test MarkAndResetValid", false);
		}

		try {
			// After close, available is expected to return 0 rather than throw.
			final long available = is.available();
			assertEquals("Expect a 0 as return value during the call of available()", 0, available);
		} catch (final Exception e) {
			fail();
		}

		// Each read variant and skip must throw IOException once the stream is closed; an
		// AssertionError from the assertion inside the try is not caught, so a normal return fails
		// the test.
		try {
			is.read();
			assertTrue("Expect exception during the call of read()", false);
		} catch (final IOException e1) {
			assertTrue(true);
		}
		try {
			final byte[] readArray = new byte[128];
			is.read(readArray);
			assertTrue("Expect exception during the call of read(byte[])", false);
		} catch (final IOException e1) {
			assertTrue(true);
		}
		try {
			final byte[] readArray = new byte[128];
			final int offset = 3;
			final int len = 10;
			@SuppressWarnings("unused")
			final
			int read = is.read(readArray, offset, len);
			assertTrue("Expect exception during the call of read(byte[],off,len)", false);
		} catch (final IOException e1) {
			assertTrue(true);
		}

		try {
			final long skip = 1;
			@SuppressWarnings("unused")
			final
			long skip1 = is.skip(skip);
			assertTrue("Expect exception during the call of skip()", false);
		} catch (final IOException e1) {
			assertTrue(true);
		}

		if (is.markSupported()) {
			logger.log(Level.INFO, LOG_MSG_MARK_SUPPORTED);
			try {
				// mark on a closed stream must not throw, while the following reset must throw
				// IOException.
				is.mark(0);
			} catch (final Exception e) {
				fail();
			}
			try {
				is.reset();
				assertTrue("Expect exception during the call of reset()", false);
			} catch (final IOException e1) {
				assertTrue(true);
			}
		} else {
			logger.log(Level.INFO, LOG_MSG_MARK_NOT_SUPPORTED);
			assertTrue(true);
		}
	}

}
