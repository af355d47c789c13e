/*
 * Stand-in for the Java ME JSON API (org.json.me), which no package registry serves: thrown when a JSON text or a
 * value cannot be read. JSONObject hands the work on to org.json.
 */
package org.json.me;

public class JSONException extends Exception {

	private static final long serialVersionUID = 1L;

	public JSONException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
