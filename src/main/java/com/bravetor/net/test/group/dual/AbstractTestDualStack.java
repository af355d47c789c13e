package com.bravetor.net.test.group.dual;

import com.is2t.testsuite.support.CheckHelper;

import java.io.Closeable;
import java.io.IOException;

/**
 * Abstract class for dual stack tests.
 */
public abstract class AbstractTestDualStack implements Runnable, Closeable {
	/**
	 * Minimum number of message to exchange.
	 */
	public static final int MIN_MESSAGE_TO_READ = 100;

	/**
	 * Message to send to the server.
	 */
	protected final String messageToSend;

	/**
	 * Expected response from the server.
	 */
	protected final String expectedReceivedMessage;

	/**
	 * Set by timeoutReached() from the thread that runs main and read by the loop in run() on the
	 * worker thread.
	 */
	private volatile boolean timeoutReached = false;

	private final Class<?> testClass;

	/** Number of messages exchanged: use to crosscheck with server expectations. */
	public long nbMessageReceived;

	/**
	 * Construct a test that send a message and wait for a response.
	 * 
	 * @param testClass
	 *            the test class, used to register test results.
	 * @param messageToSend
	 *            a message to send to the server.
	 * @param expectedReceivedMessage
	 *            an expected response from the server.
	 * @see CheckHelper
	 */
	public AbstractTestDualStack(Class<?> testClass, String messageToSend, String expectedReceivedMessage) {
		this.testClass = testClass;
		this.messageToSend = messageToSend;
		this.expectedReceivedMessage = expectedReceivedMessage;
	}

	@Override
	public void run() {
		boolean initialized = false;
		try {
			initialize();
			initialized = true;

			// Reset before the loop so that counting starts from zero for this exchange.
			this.nbMessageReceived = 0;

			// The loop continues until the timeout flag is set and at least MIN_MESSAGE_TO_READ
			// replies have arrived. After the timeout it keeps exchanging until there are 100
			// replies, so a slow stack makes run() last longer than the test duration.
			while (!testTimeout() || nbMessageReceived < MIN_MESSAGE_TO_READ) {

				sendMessage(messageToSend);
				// Read server response
				final String receivedMessage = readMessage();

				// A reply is counted before it is compared, so a reply that does not match still
				// counts toward the minimum.
				nbMessageReceived++;
				CheckHelper.check(this.testClass,
						"Message received for " + this + " (" + this.nbMessageReceived + ")", receivedMessage,
						expectedReceivedMessage);
			}

			// Send STOP to server before leaving
			sendMessage("STOP");

		} catch (IOException e) {
			// The failure is recorded rather than thrown, so the thread ends normally and a join
			// on it returns.
			CheckHelper.check(testClass, "IOException for " + this, false);
			e.printStackTrace();
		} finally {
			// Reached whether or not the exchange completed, once initialize() has opened the
			// resources.
			try {
				if (initialized) {
					close();
				}
			} catch (IOException e) {
				CheckHelper.check(testClass, "IOException for " + this, false);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Check whether the test must end.
	 * 
	 * @return a boolean indicating whether the test must end.
	 */
	public boolean testTimeout() {
		return timeoutReached;
	}

	/**
	 * Move the flag to indicate that the test must end.
	 */
	public void timeoutReached() {
		timeoutReached = true;
	}

	/**
	 * Initialize component.
	 * 
	 * @throws IOException
	 *             when an error occurs.
	 */
	public abstract void initialize() throws IOException;

	/**
	 * Send a message.
	 * 
	 * @param message
	 *            The message to send.
	 * @throws IOException
	 *             When a communication problem occurs while receiving a message.
	 */
	public abstract void sendMessage(String message) throws IOException;

	/**
	 * Read a message.
	 * 
	 * @return the message
	 * @throws IOException
	 *             When a communication problem occurs while receiving a message.
	 */
	public abstract String readMessage() throws IOException;
}
