/*
 * Stand-in for the platform's benchmark library (ej.benchmark.BenchResult), which is not served by
 * any registry. Called members only: the result of one bench.
 */
package ej.benchmark;

/**
 * The result of a bench.
 */
public class BenchResult {

	private final long benchTime;

	BenchResult(long benchTime) {
		this.benchTime = benchTime;
	}

	/**
	 * Gets the time of one iteration.
	 *
	 * @return the average time of one iteration, in microseconds.
	 */
	public long getBenchTime() {
		return this.benchTime;
	}
}
