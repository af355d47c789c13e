package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Repeatedly opens a socket to an unresolvable host. It fails when free memory, measured after GC,
 * is lower than in the previous round.
 */
public class TestHostNameResolution01 implements IRunnableTest {
	
	private static final int NB_LOOP = 100;
	
	public static void main(String [] args) {
		harness=new NetTestHarness(new TestHostNameResolution01());
		harness.run();
	}

	
	private static NetTestHarness harness;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		
		System.out.println("Memory usage...");
		
		int loopCnt = NB_LOOP;
		long previousValue = 0;
		long value = 0;
		Runtime r = Runtime.getRuntime();
		
		// create a first socket before measuring
		createInvalidSocket();
		// do NB_LOOP retries
		while(--loopCnt > 0) {
			// In the first round previousValue is 0, so no comparison is made. With NB_LOOP 100,
			// the pre-decrement gives 99 rounds.
			value = gcStabilisation();
			if ((previousValue != 0) && (previousValue > value)) {
				// free memory level is decreased since the previous loop, this
				// is supposed to be a memory leak.
				// Don't throw an exception here, full loop must be executed to
				// make a report of the test
				harness.fail("Memory leak (previous=" + previousValue + " bytes - current=" + value + ")");
			}
			previousValue = value;
			createInvalidSocket();
		}
	}

	/**
	 * Create and close a socket to an invalid remote host.
	 */
	private void createInvalidSocket() {
		// Connecting to "wrong.host" is expected to fail. Both exceptions are ignored because only
		// the memory left afterwards matters.
		try (Socket s = new Socket("wrong.host", 80);) {
			System.out.println("Please Do NOT remove this print trace! See https://tracker.example/issue/M0081MEJA-1474!");
		} catch (UnknownHostException e) {
		} catch (IOException e) {
		}
		// Wait a little
		try {Thread.sleep(50);} catch (InterruptedException e) {e.printStackTrace();}
	}
	
	/**
	 * Try to reach memory continuity by forcing GC.
	 * @return the free memory size after GC.
	 */
	private long gcStabilisation() {
		// Runs GC until two consecutive free-memory readings agree, up to 20 passes. This gives
		// run() a settled value to compare.
		int stabNbLoop = 20;
		long oldValue = -1;
		Runtime r = Runtime.getRuntime();
		System.gc();
		long value = r.freeMemory();
		do {
			// The first pass takes an extra GC reading as its baseline. Later passes reuse the
			// previous reading.
			if (oldValue < 0) {
				System.gc();
				oldValue = r.freeMemory();
			} else {
				oldValue = value;
			}
			System.gc();
			value = r.freeMemory();
		} while (oldValue != value && --stabNbLoop > 0);
		
		return value;
	}

}
