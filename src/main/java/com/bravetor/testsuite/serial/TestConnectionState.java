package com.bravetor.testsuite.serial;

import com.bravetor.testsuite.serial.support.CommSupport;

import ej.serial.SerialConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for connection state management in the serial API.
 * <p>
 * Validates the closed/open lifecycle of {@link SerialConnection}, stream behavior after close, and error handling for
 * operations on closed connections.
 */
public class TestConnectionState {

	/**
	 * Verifies that a newly created connection is open (not closed).
	 */
	@Test
	public void testIsClosedAfterCreation() throws IOException {
		// Try-with-resources closes the port even if the assertion fails, so later tests can open
		// it again.
		try (SerialConnection conn = CommSupport.createConfiguredSerialConnection(true)) {
			Assert.assertFalse("isClosed() should return false after creation", conn.isClosed());
		}
	}

	/**
	 * Verifies that the connection is marked closed after {@link SerialConnection#close()}.
	 */
	@Test
	public void testIsClosedAfterClose() throws IOException {
		// No try-with-resources here, because the test closes the connection itself and then
		// checks isClosed().
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		conn.close();
		Assert.assertTrue("isClosed() should return true after close()", conn.isClosed());
	}

	/**
	 * Verifies that the connection is marked closed after closing its InputStream.
	 */
	@Test
	public void testIsClosedAfterInputStreamClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		InputStream is = conn.getInputStream();
		// No conn.close() follows, so closing the stream alone must close the whole connection and
		// release the port.
		is.close();
		Assert.assertTrue("isClosed() should return true after InputStream.close()", conn.isClosed());
	}

	/**
	 * Verifies that the connection is marked closed after closing its OutputStream.
	 */
	@Test
	public void testIsClosedAfterOutputStreamClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		OutputStream os = conn.getOutputStream();
		// No conn.close() follows, so closing the stream alone must close the whole connection and
		// release the port.
		os.close();
		Assert.assertTrue("isClosed() should return true after OutputStream.close()", conn.isClosed());
	}

	/**
	 * Verifies {@link SerialConnection#getInputStream()} throws IOException on a closed connection.
	 */
	@Test
	public void testGetInputStreamOnClosedConnection() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		conn.close();

		try {
			conn.getInputStream();
			// Reached only if getInputStream() did not throw. The catch accepts any IOException.
			Assert.fail("Expected IOException when calling getInputStream() on closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies {@link SerialConnection#getOutputStream()} throws IOException on a closed connection.
	 */
	@Test
	public void testGetOutputStreamOnClosedConnection() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		conn.close();

		try {
			conn.getOutputStream();
			Assert.fail("Expected IOException when calling getOutputStream() on closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies that calling getInputStream() twice returns the same instance.
	 */
	@Test
	public void testMultipleGetInputStream() throws IOException {
		// Try-with-resources releases the port after the identity check.
		try (SerialConnection conn = CommSupport.createConfiguredSerialConnection(true)) {
			InputStream is1 = conn.getInputStream();
			InputStream is2 = conn.getInputStream();

			// Should return the same instance
			Assert.assertSame("Multiple calls to getInputStream() should return the same instance", is1, is2);
		}
	}

	/**
	 * Verifies that calling getOutputStream() twice returns the same instance.
	 */
	@Test
	public void testMultipleGetOutputStream() throws IOException {
		try (SerialConnection conn = CommSupport.createConfiguredSerialConnection(true)) {
			OutputStream os1 = conn.getOutputStream();
			OutputStream os2 = conn.getOutputStream();

			// Should return the same instance
			Assert.assertSame("Multiple calls to getOutputStream() should return the same instance", os1, os2);
		}
	}

	/**
	 * Verifies {@link InputStream#read()} throws IOException when called on a closed connection.
	 */
	@Test
	public void testReadAfterClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		// The stream is fetched before close(), since getInputStream() on a closed connection
		// itself throws. This checks that a stream obtained earlier stops working.
		InputStream is = conn.getInputStream();
		conn.close();

		try {
			is.read();
			Assert.fail("Expected IOException when reading from closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies {@link OutputStream#write(int)} throws IOException when called on a closed connection.
	 */
	@Test
	public void testWriteAfterClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		// The stream is fetched before close(), since getOutputStream() on a closed connection
		// itself throws.
		OutputStream os = conn.getOutputStream();
		conn.close();

		try {
			os.write(0x55);
			Assert.fail("Expected IOException when writing to closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies {@link InputStream#available()} throws IOException on a closed connection.
	 */
	@Test
	public void testAvailableAfterClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		InputStream is = conn.getInputStream();
		conn.close();

		try {
			is.available();
			Assert.fail("Expected IOException when calling available() on closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies {@link OutputStream#flush()} throws IOException on a closed connection.
	 */
	@Test
	public void testFlushAfterClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		OutputStream os = conn.getOutputStream();
		conn.close();

		try {
			os.flush();
			Assert.fail("Expected IOException when calling flush() on closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies {@link SerialConnection#configure(int, int, int, int)} throws IOException on a closed connection.
	 */
	@Test
	public void testConfigureAfterClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		conn.close();

		try {
			// Uses the same values that CommSupport configures, so only the closed state can cause
			// the exception.
			conn.configure(CommSupport.PORT_BAUDRATE, CommSupport.PORT_BITSPERCHAR,
					CommSupport.PORT_PARITY, CommSupport.PORT_STOPBITS);
			Assert.fail("Expected IOException when calling configure() on closed connection");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies that closing the InputStream also closes the OutputStream.
	 */
	@Test
	public void testWriteAfterInputStreamClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		// Both streams are obtained before either is closed. Afterwards getOutputStream() would
		// throw by itself and write() would never run.
		OutputStream os = conn.getOutputStream();
		InputStream is = conn.getInputStream();
		is.close();

		try {
			os.write(0x55);
			Assert.fail("Expected IOException when writing after InputStream.close()");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies that closing the OutputStream also closes the InputStream.
	 */
	@Test
	public void testReadAfterOutputStreamClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		// Both streams are obtained before either is closed. Afterwards getInputStream() would
		// throw by itself and read() would never run.
		InputStream is = conn.getInputStream();
		OutputStream os = conn.getOutputStream();
		os.close();

		try {
			is.read();
			Assert.fail("Expected IOException when reading after OutputStream.close()");
		} catch (IOException e) {
			// Expected
		}
	}

	/**
	 * Verifies that multiple calls to close() are idempotent (no exceptions on subsequent calls).
	 */
	@Test
	public void testMultipleCloseIdempotent() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		conn.close();
		// The second and third calls must not throw. Any IOException fails the test through the
		// throws clause.
		conn.close();
		conn.close();

		// Should remain closed
		Assert.assertTrue("Connection should remain closed after multiple close() calls", conn.isClosed());
	}

	/**
	 * Verifies that closing the stream first and then the connection does not throw exceptions.
	 */
	@Test
	public void testCloseAfterStreamClose() throws IOException {
		SerialConnection conn = CommSupport.createConfiguredSerialConnection(true);
		InputStream is = conn.getInputStream();
		is.close();
		// The connection is already closed through its stream, so this close() must be a no-op.
		conn.close(); // Should not throw

		Assert.assertTrue("Connection should be closed", conn.isClosed());
	}

	/**
	 * Verifies that streams can be closed in any order without problems.
	 */
	@Test
	public void testCloseOrderDoesNotMatter() throws IOException {
		// Close OutputStream first, then InputStream
		SerialConnection conn1 = CommSupport.createConfiguredSerialConnection(true);
		// Both streams are obtained first, because after one close the other getter would throw.
		InputStream is1 = conn1.getInputStream();
		OutputStream os1 = conn1.getOutputStream();
		os1.close();
		is1.close();
		Assert.assertTrue("Connection should be closed", conn1.isClosed());

		// Close InputStream first, then OutputStream
		SerialConnection conn2 = CommSupport.createConfiguredSerialConnection(true);
		InputStream is2 = conn2.getInputStream();
		OutputStream os2 = conn2.getOutputStream();
		is2.close();
		os2.close();
		Assert.assertTrue("Connection should be closed", conn2.isClosed());
	}

}
