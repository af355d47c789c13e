/*
 * Stand-in for the Java ME JSON API (org.json.me), which no package registry serves: a JSON object that hands the
 * work on to org.json.JSONObject (org.json:json), with the members the translation fetcher calls.
 */
package org.json.me;

public class JSONObject {

	private final org.json.JSONObject object;

	public JSONObject() {
		this(new org.json.JSONObject());
	}

	public JSONObject(String source) throws JSONException {
		try {
			this.object = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	private JSONObject(org.json.JSONObject object) {
		this.object = object;
	}

	public JSONObject put(String key, boolean value) throws JSONException {
		try {
			this.object.put(key, value);
			return this;
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean has(String key) {
		return this.object.has(key);
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		try {
			return new JSONObject(this.object.getJSONObject(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int getInt(String key) throws JSONException {
		try {
			return this.object.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(String key) throws JSONException {
		try {
			return this.object.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	@Override
	public String toString() {
		return this.object.toString();
	}
}
