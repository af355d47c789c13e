/*
 * Runs the translations export for each configured project: it requests a build, polls its status
 * every second until it finishes, fetches the archive download URL, downloads the zip into the
 * target folder and unpacks it into a subfolder named after the archive. The steps must run in
 * this order because each feeds the next: the build id drives the status and URL lookups, the URL
 * drives the download, and the saved path drives extraction. API calls go through the injected
 * HttpClient with JSON and bearer-token headers, against a base URL that a system property can
 * replace. Each method reads the response code and body, then disconnects in a finally block.
 */
package com.bravetor.nls.crowdin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Crowdin client for Translations REST API v2
 *
 */
public class CrowdinTranslationsClient {

	/**
	 * Project ids are appended directly, so this base, and any value given through
	 * BASE_URL_PROPERTY, must end with a slash.
	 */
	private static final String CROWDIN_API_V2_BASE_URL = "https://crowdin.com/api/v2/projects/";
	/**
	 * System property that replaces {@link #CROWDIN_API_V2_BASE_URL}, e.g. to reach a local server.
	 */
	public static final String BASE_URL_PROPERTY = "crowdin.api.url";
	/**
	 * Milliseconds slept between two build status checks.
	 */
	private static final int TRANSLATIONS_BUILD_CHECK_INTERVAL = 1000;

	private static final String HEADER_CONTENT_TYPE = "Content-Type";
	private static final String CONTENT_TYPE_APPLICATION_JSON = "application/json; utf-8";
	private static final String HEADER_ACCEPT = "Accept";
	private static final String MEDIA_TYPE_APPLICATION_JSON = "application/json";
	private static final String AUTHENTICATION_BEARER = "Bearer ";
	private static final String HEADER_AUTHORIZATION = "Authorization";

	private final Configuration configuration;
	private final HttpClient httpClient;

	/**
	 * Defaults to a new HttpClient; the other constructor takes one supplied by the caller.
	 */
	public CrowdinTranslationsClient(final Configuration configuration) {
		this(configuration, new HttpClient());
	}

	public CrowdinTranslationsClient(final Configuration configuration, final HttpClient httpClient) {
		this.configuration = configuration;
		this.httpClient = httpClient;
	}

	public void fetchTranslations(final String targetFolderPath)
			throws IOException, JSONException, InterruptedException {
		// Creates the target folder and any missing parents before any project is processed, so
		// archives can be written into it.
		Path path = Paths.get(targetFolderPath);
		if (!Files.exists(path)) {
			Files.createDirectories(path);
		}
		// Projects are handled one at a time; an exception in any step aborts the remaining
		// projects.
		for (String projectId : this.configuration.getProjectsIds()) {
			System.out.println("### Crowdin project " + projectId + " ###");
			// Build translations
			String buildId = buildTranslations(projectId);
			// Wait project translation build is finished
			System.out.print("Building translations...");
			// CREATED and INPROGRESS keep the loop running. The first status is read before any
			// sleep, so a build that has already finished skips waiting.
			CrowdinBuildStatus status = getBuildTranslationsStatus(projectId, buildId);
			// In verbose mode each check prints a percentage line; otherwise it prints one dot. A
			// failed or canceled build stops the fetch.
			while (!status.getStatus().equals(CrowdinBuildStatus.Status.FINISHED)) {
				if (status.getStatus().equals(CrowdinBuildStatus.Status.FAILED)
						|| status.getStatus().equals(CrowdinBuildStatus.Status.CANCELED)) {
					throw new RuntimeException(
							"Failed to build project translations. Crowdin build status: " + status.getStatus());
				}
				if (this.configuration.isVerbose()) {
					System.out.println("  ... " + status.getProgress() + "%");
				} else {
					System.out.print(".");
				}
				Thread.sleep(TRANSLATIONS_BUILD_CHECK_INTERVAL);
				status = getBuildTranslationsStatus(projectId, buildId);
			}
			System.out.println(" Finished");
			// Get download URL of translations
			String downloadURL = getTranslationsDownloadURL(projectId, buildId);
			// Download translations archive
			String translationsArchivePath = downloadTranslations(downloadURL, targetFolderPath);
			// Extract translations archive
			extractTranslations(translationsArchivePath, targetFolderPath);
		}
	}

	/**
	 * POSTs the exportApprovedOnly flag to the project's builds endpoint and returns data.id as a
	 * string, e.g. {"data":{"id":42}} gives "42". Both 200 and 201 count as success; any other
	 * code, or a reply without data or data.id, raises a RuntimeException.
	 */
	public String buildTranslations(final String projectId) throws IOException, JSONException {
		System.out.println("Request build of translations of project " + projectId + "... ");
		Map<String, String> headers = new HashMap<>();
		headers.put(HEADER_CONTENT_TYPE, CONTENT_TYPE_APPLICATION_JSON);
		headers.put(HEADER_ACCEPT, MEDIA_TYPE_APPLICATION_JSON);
		headers.put(HEADER_AUTHORIZATION, AUTHENTICATION_BEARER + this.configuration.getToken());
		JSONObject body = new JSONObject();
		body.put("exportApprovedOnly", this.configuration.isExportApprovedOnly());
		HttpURLConnection connection = this.httpClient.post(getBaseURL() + projectId + "/translations/builds",
				headers, body.toString());
		try {
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_CREATED) {
				throw new RuntimeException(
						"Failed to request build of project translations. Crowdin server replied with HTTP code: " + responseCode);
			}
			String response = getResponseBody(connection);
			if (this.configuration.isVerbose()) {
				System.out.println("[DEBUG] Translations build request response:");
				System.out.println(response);
			}
			JSONObject buildResponse = new JSONObject(response);
			if (!buildResponse.has("data")) {
				throw new RuntimeException(
						"Failed to request build of project translations. Missing \"data\" object in HTTP response.");
			}
			JSONObject data = buildResponse.getJSONObject("data");
			if (!data.has("id")) {
				throw new RuntimeException(
						"Failed to request build of project translations. Missing \"data.id\" object in HTTP response.");
			}
			int buildId = data.getInt("id");
			if (this.configuration.isVerbose()) {
				System.out.println("[DEBUG] Translations build id: " + buildId);
			}
			return String.valueOf(buildId);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * GETs the build and maps data.status, upper-cased, onto the enum, so "inProgress" becomes
	 * INPROGRESS. Status text with no matching constant makes valueOf throw
	 * IllegalArgumentException. Only HTTP 200 is accepted.
	 */
	public CrowdinBuildStatus getBuildTranslationsStatus(final String projectId, final String buildId)
			throws IOException, JSONException {
		Map<String, String> headers = new HashMap<>();
		headers.put(HEADER_CONTENT_TYPE, CONTENT_TYPE_APPLICATION_JSON);
		headers.put(HEADER_ACCEPT, MEDIA_TYPE_APPLICATION_JSON);
		headers.put(HEADER_AUTHORIZATION, AUTHENTICATION_BEARER + this.configuration.getToken());
		HttpURLConnection connection = this.httpClient
				.get(getBaseURL() + projectId + "/translations/builds/" + buildId, headers);
		try {
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException(
						"Failed to check project build status. Crowdin server replied with HTTP code: " + responseCode);
			}
			String response = getResponseBody(connection);
			JSONObject buildResponse = new JSONObject(response);
			if (!buildResponse.has("data")) {
				throw new RuntimeException(
						"Failed to check project build status. Missing \"data\" object in HTTP response.");
			}
			JSONObject data = buildResponse.getJSONObject("data");
			if (!data.has("status") || !data.has("progress")) {
				throw new RuntimeException(
						"Failed to check project build status. Missing \"data.status\" or \"data.progress\" object in HTTP response.");
			}
			String status = data.getString("status");
			int progress = data.getInt("progress");
			return new CrowdinBuildStatus(CrowdinBuildStatus.Status.valueOf(status.toUpperCase()), progress);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Returns data.url from the reply of the build's download endpoint; downloadTranslations then
	 * fetches that URL.
	 */
	public String getTranslationsDownloadURL(final String projectId, final String buildId)
			throws IOException, JSONException {
		System.out.println("Retrieving project translations archive download URL... ");
		Map<String, String> headers = new HashMap<>();
		headers.put(HEADER_CONTENT_TYPE, CONTENT_TYPE_APPLICATION_JSON);
		headers.put(HEADER_ACCEPT, MEDIA_TYPE_APPLICATION_JSON);
		headers.put(HEADER_AUTHORIZATION, AUTHENTICATION_BEARER + this.configuration.getToken());
		HttpURLConnection connection = this.httpClient.get(
				getBaseURL() + projectId + "/translations/builds/" + buildId + "/download", headers);
		try {
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException(
						"Failed to get translations archive download URL. Crowdin server replied with HTTP code: " + responseCode);
			}
			String response = getResponseBody(connection);
			if (this.configuration.isVerbose()) {
				System.out.println("[DEBUG] Get download URL request response:");
				System.out.println(response.toString());
			}
			JSONObject buildResponse = new JSONObject(response);
			String downloadURL = buildResponse.getJSONObject("data").getString("url");
			if (this.configuration.isVerbose()) {
				System.out.println("[DEBUG] Translations download URL: " + downloadURL);
			}
			return downloadURL;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public String downloadTranslations(final String downloadURL, final String targetFolder) throws IOException {
		System.out.print("Downloading project translations archive... ");
		// Sent with an empty header map, so no bearer token goes to the download URL.
		HttpURLConnection connection = this.httpClient.get(downloadURL, new HashMap<>());
		try {
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException(
						"Failed to download the translations archive. Crowdin server replied with HTTP code: " + responseCode);
			}
			// With a Content-Disposition header such as attachment; filename="x.zip", index+10
			// skips filename=" and length()-1 drops the closing quote, giving x.zip. Without that
			// header, the last segment of the URL is used.
			String fileName = "";
			String disposition = connection.getHeaderField("Content-Disposition");
			if (disposition != null) {
				int index = disposition.indexOf("filename=");
				if (index > 0) {
					fileName = disposition.substring(index + 10, disposition.length() - 1);
				}
			} else {
				fileName = downloadURL.substring(downloadURL.lastIndexOf("/") + 1, downloadURL.length());
			}
			// getName keeps only the last path component, e.g. "a/../b.zip" becomes "b.zip", so
			// the file lands directly in targetFolder.
			fileName = new File(fileName).getName();
			String saveFilePath = targetFolder + File.separator + fileName;
			// Copies the body in 4 KB chunks and overwrites any file already at that path.
			try (InputStream inputStream = connection.getInputStream();
					FileOutputStream outputStream = new FileOutputStream(saveFilePath)) {
				int bytesRead = -1;
				byte[] buffer = new byte[4096];
				while ((bytesRead = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, bytesRead);
				}
			}
			System.out.println("Done");
			System.out.println("Translations archive downloaded at " + saveFilePath);
			return saveFilePath;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Unzips into a folder named after the archive minus its last extension, e.g. out/abc.zip goes
	 * to out/abc. Any existing folder of that name is deleted first, so afterwards it holds only
	 * this archive's entries.
	 */
	public void extractTranslations(final String translationsArchivePath, final String targetFolderPath)
			throws IOException {
		System.out.print("Extracting project translations archive... ");
		String archiveFileName = Paths.get(translationsArchivePath).getFileName().toString();
		String extractFolderName = archiveFileName.substring(0, archiveFileName.lastIndexOf("."));
		File destDir = new File(targetFolderPath, extractFolderName);
		if (destDir.exists() && !deleteDirectory(destDir)) {
			throw new RuntimeException(
					"Failed to extract translations archive since existing directory " + destDir.getAbsolutePath() + " cannot be deleted");
		}
		destDir.mkdir();
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(translationsArchivePath))) {
			byte[] buffer = new byte[1024];
			ZipEntry zipEntry = zis.getNextEntry();
			while (zipEntry != null) {
				File newFile = resolveInside(destDir, zipEntry.getName());
				// Entries ending in "/" are directories. For files, missing parent folders are
				// created first because a zip need not list directory entries before the files
				// inside them.
				if (zipEntry.getName().endsWith("/")) {
					newFile.mkdirs();
				} else {
					newFile.getParentFile().mkdirs();
					try (FileOutputStream fos = new FileOutputStream(newFile)) {
						int len;
						// read on a ZipInputStream returns only the current entry's bytes and
						// signals its end with -1.
						while ((len = zis.read(buffer)) > 0) {
							fos.write(buffer, 0, len);
						}
					}
				}
				zipEntry = zis.getNextEntry();
			}
			zis.closeEntry();
		}
		System.out.println("Done");
	}

	/**
	 * Read on every call, so setting the property before a request redirects that request.
	 */
	private static String getBaseURL() {
		return System.getProperty(BASE_URL_PROPERTY, CROWDIN_API_V2_BASE_URL);
	}

	/**
	 * Joins the trimmed lines with no separator, which keeps JSON parseable but drops line breaks
	 * from the text.
	 */
	private String getResponseBody(final HttpURLConnection connection) throws IOException, UnsupportedEncodingException {
		StringBuilder response = new StringBuilder();
		try (BufferedReader br = new BufferedReader(
				new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			String responseLine = null;
			while ((responseLine = br.readLine()) != null) {
				response.append(responseLine.trim());
			}
		}
		return response.toString();
	}

	/**
	 * Resolves an entry name under directory and throws IOException when its canonical path does
	 * not start with the directory's canonical path plus a separator, e.g. "../x.txt" is refused.
	 * The separator suffix also stops a sibling such as "abc2" from matching "abc".
	 */
	private File resolveInside(final File directory, final String name) throws IOException {
		File file = new File(directory, name);
		String directoryPath = directory.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(directoryPath)) {
			throw new IOException("Archive entry is outside of the target directory: " + name);
		}
		return file;
	}

	/**
	 * Deletes children depth first, since File.delete fails on a non-empty folder. Only the top
	 * folder's result is returned, and it is false if any child could not be removed.
	 */
	private boolean deleteDirectory(final File directory) {
		File[] allContents = directory.listFiles();
		if (allContents != null) {
			for (File file : allContents) {
				deleteDirectory(file);
			}
		}
		return directory.delete();
	}

}
