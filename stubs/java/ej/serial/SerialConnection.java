/*
 * Stand-in for the platform's serial API (ej.serial.SerialConnection). A JVM has no device serial
 * port, so this is an in-memory null-modem cable between the two ports named by the properties
 * serial.port.rx and serial.port.tx: the bytes written on one open port arrive on the other (on
 * itself when both names are the same). Every valid line setting is accepted.
 */
package ej.serial;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A connection to a serial port.
 */
public class SerialConnection implements Closeable {

	private static final Object LOCK = new Object();

	/**
	 * The known ports, by name, each with the connection that holds it open.
	 */
	private static final Map<String, SerialConnection> PORTS = new HashMap<>();

	static {
		PORTS.put(System.getProperty("serial.port.rx"), null);
		PORTS.put(System.getProperty("serial.port.tx"), null);
		PORTS.remove(null);
	}

	private final String port;
	private final ArrayDeque<Byte> received = new ArrayDeque<>();
	private final InputStream in = new SerialInputStream();
	private final OutputStream out = new SerialOutputStream();
	private boolean closed;

	/**
	 * Opens a serial port.
	 *
	 * @param portName
	 *            the port's name.
	 * @throws IOException
	 *             when there is no such port or it is already open.
	 */
	public SerialConnection(String portName) throws IOException {
		synchronized (LOCK) {
			if (!PORTS.containsKey(portName)) {
				throw new IOException("No serial port " + portName);
			}
			if (PORTS.get(portName) != null) {
				throw new IOException("Serial port " + portName + " is already open");
			}
			PORTS.put(portName, this);
			this.port = portName;
		}
	}

	/**
	 * Sets the line.
	 *
	 * @param baudrate
	 *            the speed, above 0.
	 * @param databits
	 *            bits per character, 5 to 9.
	 * @param parity
	 *            0 none, 1 odd, 2 even.
	 * @param stopbits
	 *            0 one, 1 one and a half, 2 two.
	 * @throws IOException
	 *             when the connection is closed.
	 */
	public void configure(int baudrate, int databits, int parity, int stopbits) throws IOException {
		if (baudrate <= 0 || databits < 5 || databits > 9 || parity < 0 || parity > 2 || stopbits < 0
				|| stopbits > 2) {
			throw new IllegalArgumentException();
		}
		synchronized (LOCK) {
			checkOpen();
		}
	}

	/**
	 * @return whether the connection is closed.
	 */
	public boolean isClosed() {
		synchronized (LOCK) {
			return this.closed;
		}
	}

	/**
	 * @return the stream of the bytes received, the same on each call.
	 * @throws IOException
	 *             when the connection is closed.
	 */
	public InputStream getInputStream() throws IOException {
		synchronized (LOCK) {
			checkOpen();
			return this.in;
		}
	}

	/**
	 * @return the stream of the bytes to send, the same on each call.
	 * @throws IOException
	 *             when the connection is closed.
	 */
	public OutputStream getOutputStream() throws IOException {
		synchronized (LOCK) {
			checkOpen();
			return this.out;
		}
	}

	/**
	 * Closes the connection and both its streams, and frees the port. Closing again does nothing.
	 *
	 * @throws IOException
	 *             never here; a device port may fail to close.
	 */
	@Override
	public void close() throws IOException {
		synchronized (LOCK) {
			if (!this.closed) {
				this.closed = true;
				PORTS.put(this.port, null);
				LOCK.notifyAll();
			}
		}
	}

	private void checkOpen() throws IOException {
		if (this.closed) {
			throw new IOException("Serial connection closed");
		}
	}

	private class SerialInputStream extends InputStream {

		@Override
		public int read() throws IOException {
			byte[] b = new byte[1];
			read(b, 0, 1);
			return b[0] & 0xFF;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (off < 0 || len < 0 || len > b.length - off) {
				throw new IndexOutOfBoundsException();
			}
			synchronized (LOCK) {
				checkOpen();
				if (len == 0) {
					return 0;
				}
				while (SerialConnection.this.received.isEmpty()) {
					try {
						LOCK.wait();
					} catch (InterruptedException e) {
						throw new IOException(e);
					}
					checkOpen();
				}
				int n = 0;
				while (n < len && !SerialConnection.this.received.isEmpty()) {
					b[off + n++] = SerialConnection.this.received.poll().byteValue();
				}
				return n;
			}
		}

		@Override
		public int available() throws IOException {
			synchronized (LOCK) {
				checkOpen();
				return SerialConnection.this.received.size();
			}
		}

		@Override
		public void close() throws IOException {
			SerialConnection.this.close();
		}
	}

	private class SerialOutputStream extends OutputStream {

		@Override
		public void write(int b) throws IOException {
			write(new byte[] { (byte) b }, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			if (off < 0 || len < 0 || len > b.length - off) {
				throw new IndexOutOfBoundsException();
			}
			synchronized (LOCK) {
				checkOpen();
				// The other end of the cable; bytes sent to a port that is not open are lost.
				SerialConnection peer = null;
				for (Map.Entry<String, SerialConnection> entry : PORTS.entrySet()) {
					if (PORTS.size() == 1 || !entry.getKey().equals(SerialConnection.this.port)) {
						peer = entry.getValue();
					}
				}
				if (peer != null) {
					for (int i = 0; i < len; i++) {
						peer.received.add(Byte.valueOf(b[off + i]));
					}
					LOCK.notifyAll();
				}
			}
		}

		@Override
		public void flush() throws IOException {
			synchronized (LOCK) {
				checkOpen();
			}
		}

		@Override
		public void close() throws IOException {
			SerialConnection.this.close();
		}
	}
}
