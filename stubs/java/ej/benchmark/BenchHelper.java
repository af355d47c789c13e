/*
 * Stand-in for the platform's benchmark library (ej.benchmark.BenchHelper), which is not served by
 * any registry. Called members only: it calibrates the number of iterations of a bench, then times
 * them.
 */
package ej.benchmark;

import java.util.concurrent.TimeUnit;

/**
 * Runs benches.
 */
public class BenchHelper {

	private BenchHelper() {
	}

	/**
	 * Runs a bench: pre, the timed iterations, post.
	 *
	 * @param test
	 *            the bench.
	 * @return the average time of one iteration.
	 */
	public static BenchResult run(BenchTest test) {
		test.pre();
		int iterations = test.getNumberOfIterations();
		if (iterations <= 0) {
			// count the iterations that fit in the calibration time, then scale to the run time
			long calibrationNanos = TimeUnit.MILLISECONDS.toNanos(test.getCalibrationTime());
			long start = System.nanoTime();
			long elapsed;
			int count = 0;
			do {
				test.run();
				count++;
				elapsed = System.nanoTime() - start;
			} while (elapsed < calibrationNanos);
			iterations = (int) Math.max(1,
					Math.min(Integer.MAX_VALUE, count * TimeUnit.MILLISECONDS.toNanos(test.getRunTime()) / Math.max(1, elapsed)));
		}
		long start = System.nanoTime();
		for (int i = 0; i < iterations; i++) {
			test.run();
		}
		long time = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - start) / iterations;
		test.post();
		return new BenchResult(time);
	}
}
