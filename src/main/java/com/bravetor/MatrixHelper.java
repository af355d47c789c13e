package com.bravetor;

/**
 * This class provides helper method to manipulate matrix. A matrix is a float
 * array which represents an 3x3 matrix. Only values on three first columns are
 * used for affine transform.
 *
 */
public class MatrixHelper {

	private MatrixHelper() {

	}

	/**
	 * Creates a matrix.
	 *
	 * @return a new matrix not defined (no initial value)
	 */
	static public float[] create() {
		// Java zero-fills the array, so this is an all-zero matrix, not an identity. Entries are
		// row-major: indices 0-2 are the first row.
		return new float[9];
	}

	/**
	 * Creates an identity matrix.
	 *
	 * @return a new identity matrix
	 */
	static public float[] createIdentity() {
		float[] matrix = MatrixHelper.create();
		MatrixHelper.identity(matrix);
		return matrix;
	}

	/**
	 * Creates a matrix and defines it to a translation matrix.
	 *
	 * @param x displacement in x axis
	 * @param y displacement in y axis
	 * @return a new translation matrix
	 */
	static public float[] create(float x, float y) {
		float[] matrix = MatrixHelper.create();
		MatrixHelper.reset(matrix, x, y);
		return matrix;
	}

	/**
	 * Defines the matrix to an identity matrix.
	 *
	 * @param matrix
	 */
	static public void identity(float[] matrix) {
		MatrixHelper.reset(matrix, 0, 0);
	}

	/**
	 * Defines the matrix to a translation matrix.
	 *
	 * @param matrix
	 * @param x      displacement in x axis
	 * @param y      displacement in y axis
	 */
	static public void reset(float[] matrix, float x, float y) {
		// Row-major layout: the translation sits in the last column (indices 2 and 5), and the
		// last row stays 0 0 1 for affine use.
		matrix[0] = 1;
		matrix[1] = 0;
		matrix[2] = x;

		matrix[3] = 0;
		matrix[4] = 1;
		matrix[5] = y;

		matrix[6] = 0;
		matrix[7] = 0;
		matrix[8] = 1;
	}

	/**
	 * Copies the source matrix to the destination matrix.
	 *
	 * @param dest
	 * @param src
	 */
	static public void copy(float[] dest, float[] src) {
		// Copies dest.length entries, so src must be at least as long as dest.
		System.arraycopy(src, 0, dest, 0, dest.length);
	}

	/**
	 * Adds a translation to the matrix.
	 *
	 * @param matrix
	 * @param x      displacement in x axis
	 * @param y      displacement in y axis
	 */
	static public void translate(float[] matrix, float x, float y) {
		// Post-multiplies by a translation (M = M·T), so the offset is expressed in the matrix's
		// current axes. For example, identity followed by translate(3, 4) gives [2]=3 and [5]=4.
		matrix[2] = matrix[0] * x + matrix[1] * y + matrix[2];
		matrix[5] = matrix[3] * x + matrix[4] * y + matrix[5];
		matrix[8] = matrix[6] * x + matrix[7] * y + matrix[8];
	}

	/**
	 * Adds a scale factor to the matrix.
	 *
	 * @param matrix
	 * @param scaleX scale factor on x axis
	 * @param scaleY scale factor on y axis
	 */
	static public void scale(float[] matrix, float scaleX, float scaleY) {
		// R = M. S

		matrix[0] *= scaleX;
		// Scales column 0 by scaleX and column 1 by scaleY (M·S). The translation column is left
		// as is.
		matrix[1] *= scaleY;

		matrix[3] *= scaleX;
		matrix[4] *= scaleY;

		matrix[6] *= scaleX;
		matrix[7] *= scaleY;
	}

	/**
	 * Rotates the matrix.
	 *
	 * @param matrix
	 * @param degrees angle in degrees, clockwise rotation.
	 */
	static public void rotate(float[] matrix, float degrees) {
		// Float rounding means rotate(m, 90) leaves cos as a tiny nonzero value rather than
		// exactly 0.
		double radian = Math.toRadians(degrees);
		float cos = (float) Math.cos(radian);
		float sin = (float) Math.sin(radian);

		// R = M. Rv
		// Rv = | c s 0 | | -s c 0 | | 0 0 1 |

		float tmp = cos * matrix[0] + sin * matrix[1];
		// The new column-0 value is held in tmp because matrix[0] is still needed on this line.
		// Writing matrix[0] first would corrupt column 1.
		matrix[1] = cos * matrix[1] - sin * matrix[0];
		matrix[0] = tmp;

		tmp = cos * matrix[3] + sin * matrix[4];
		matrix[4] = cos * matrix[4] - sin * matrix[3];
		matrix[3] = tmp;

		tmp = cos * matrix[6] + sin * matrix[7];
		matrix[7] = cos * matrix[7] - sin * matrix[6];
		matrix[6] = tmp;
	}

	/**
	 * Concatenates two matrix.
	 *
	 *
	 * @param matrix
	 * @param other  second matrix
	 */
	static public void concatenate(float[] matrix, float[] other) {
		// this = this. other
		float[] tmpMatrix = MatrixHelper.create();
		// Results go to a temporary because each entry reads a whole row of matrix. Writing in
		// place would reuse values that were already overwritten.
		tmpMatrix[0] = matrix[0] * other[0] + matrix[1] * other[3] + matrix[2] * other[6];
		tmpMatrix[1] = matrix[0] * other[1] + matrix[1] * other[4] + matrix[2] * other[7];
		tmpMatrix[2] = matrix[0] * other[2] + matrix[1] * other[5] + matrix[2] * other[8];

		tmpMatrix[3] = matrix[3] * other[0] + matrix[4] * other[3] + matrix[5] * other[6];
		tmpMatrix[4] = matrix[3] * other[1] + matrix[4] * other[4] + matrix[5] * other[7];
		tmpMatrix[5] = matrix[3] * other[2] + matrix[4] * other[5] + matrix[5] * other[8];

		tmpMatrix[6] = matrix[6] * other[0] + matrix[7] * other[3] + matrix[8] * other[6];
		tmpMatrix[7] = matrix[6] * other[1] + matrix[7] * other[4] + matrix[8] * other[7];
		tmpMatrix[8] = matrix[6] * other[2] + matrix[7] * other[5] + matrix[8] * other[8];
		MatrixHelper.copy(matrix, tmpMatrix);
	}
}
