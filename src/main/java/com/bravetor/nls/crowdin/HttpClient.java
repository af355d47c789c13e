/*
 * Opens an HttpURLConnection with a given method, headers and optional UTF-8 body, and hands it
 * back without reading the response. The caller triggers the exchange, for example with
 * getResponseCode, and must disconnect. get and both post variants only fix the method and body
 * passed to send.
 */
package com.bravetor.nls.crowdin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Simple HttpClient to send requests to an http server.
 *
 */
public class HttpClient {

	public HttpURLConnection get(final String url, final Map<String, String> headers) throws IOException {
		return send("GET", url, headers, null);
	}

	public HttpURLConnection post(final String url, final Map<String, String> headers) throws IOException {
		return send("POST", url, headers, null);
	}

	public HttpURLConnection post(final String url, final Map<String, String> headers, final String body)
			throws IOException {
		return send("POST", url, headers, body);
	}

	public HttpURLConnection send(final String method, final String url, final Map<String, String> headers,
			final String body) throws IOException {
		URL connectionUrl = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) connectionUrl.openConnection();
		connection.setRequestMethod(method);
		// headers must not be null; callers with no headers pass an empty map.
		headers.forEach(connection::setRequestProperty);
		connection.setDoOutput(true);
		// A null or blank body writes nothing, so the request is sent when the caller first reads
		// the response.
		if (body != null && body.trim().length() > 0) {
			try (OutputStream os = connection.getOutputStream()) {
				byte[] input = body.getBytes(StandardCharsets.UTF_8);
				os.write(input, 0, input.length);
			}
		}
		return connection;
	}
}
