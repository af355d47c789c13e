/*
 * Stand-in for the platform's benchmark library (ej.benchmark.BenchTest), which is not served by
 * any registry. Called members only: one bench, run by BenchHelper.
 */
package ej.benchmark;

/**
 * A bench: {@link #run()} is the timed work, {@link #pre()} and {@link #post()} are not timed.
 */
public abstract class BenchTest {

	/**
	 * Gets how long the bench runs to count how many iterations fit in the run time.
	 *
	 * @return the time, in milliseconds.
	 */
	protected abstract long getCalibrationTime();

	/**
	 * Gets how long the timed run should last.
	 *
	 * @return the time, in milliseconds.
	 */
	protected abstract long getRunTime();

	/**
	 * Gets a fixed number of iterations.
	 *
	 * @return the number of iterations, or 0 to have it calibrated.
	 */
	public int getNumberOfIterations() {
		return 0;
	}

	/**
	 * Prepares the bench.
	 */
	public void pre() {
	}

	/**
	 * Runs one iteration of the bench.
	 */
	public abstract void run();

	/**
	 * Ends the bench.
	 */
	public void post() {
	}
}
