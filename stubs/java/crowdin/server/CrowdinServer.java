/*
 * Stand-in for the Crowdin translation server (its REST API v2, which this machine cannot reach): a small loopback
 * HTTP server for the four calls of the translation fetcher. A build zips the folder of translation files given for
 * the project; the download URL then serves that archive.
 */
package crowdin.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CrowdinServer {

	private static final String API_PATH = "/api/v2/projects/"; //$NON-NLS-1$
	private static final Pattern BUILD_PATH = Pattern
			.compile(API_PATH + "([^/]+)/translations/builds(?:/(\\d+)(/download)?)?"); //$NON-NLS-1$
	private static final Pattern DOWNLOAD_PATH = Pattern.compile("/downloads/(\\d+)/([^/]+)"); //$NON-NLS-1$

	private final String token;
	/**
	 * Translation files folder of each project ID.
	 */
	private final Map<String, File> projects;
	private final HttpServer server;
	private final ExecutorService builder;
	private final Map<Integer, Future<byte[]>> builds = new ConcurrentHashMap<>();
	private final Map<Integer, String> buildArchiveNames = new ConcurrentHashMap<>();
	private final AtomicInteger nextBuildId = new AtomicInteger(1);

	/**
	 * @param port
	 *            the loopback port, 0 for any free port.
	 * @param token
	 *            the token the requests must carry.
	 * @param projects
	 *            the translation files folder of each project ID.
	 */
	public CrowdinServer(int port, String token, Map<String, File> projects) throws IOException {
		this.token = token;
		this.projects = projects;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/", this::handle); //$NON-NLS-1$
		this.builder = Executors.newSingleThreadExecutor(runnable -> {
			Thread thread = new Thread(runnable, "translations builder"); //$NON-NLS-1$
			thread.setDaemon(true);
			return thread;
		});
	}

	public void start() {
		this.server.start();
	}

	public void stop() {
		this.server.stop(0);
		this.builder.shutdownNow();
	}

	/**
	 * @return the base URL of the projects API, the value of the fetcher's <code>crowdin.api.url</code> setting.
	 */
	public String getBaseURL() {
		return getServerURL() + API_PATH;
	}

	private String getServerURL() {
		InetSocketAddress address = this.server.getAddress();
		return "http://" + address.getAddress().getHostAddress() + ':' + address.getPort(); //$NON-NLS-1$
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			Matcher download = DOWNLOAD_PATH.matcher(path);
			if (download.matches()) {
				download(exchange, Integer.parseInt(download.group(1)), download.group(2));
				return;
			}
			Matcher build = BUILD_PATH.matcher(path);
			if (!build.matches()) {
				reply(exchange, 404, error(404, "Not Found")); //$NON-NLS-1$
			} else if (!("Bearer " + this.token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) { //$NON-NLS-1$ //$NON-NLS-2$
				reply(exchange, 401, error(401, "Unauthorized")); //$NON-NLS-1$
			} else if (!this.projects.containsKey(build.group(1))) {
				reply(exchange, 404, error(404, "Project Not Found")); //$NON-NLS-1$
			} else if (build.group(2) == null) {
				if ("POST".equals(exchange.getRequestMethod())) { //$NON-NLS-1$
					startBuild(exchange, build.group(1));
				} else {
					reply(exchange, 405, error(405, "Method Not Allowed")); //$NON-NLS-1$
				}
			} else {
				int buildId = Integer.parseInt(build.group(2));
				Future<byte[]> archive = this.builds.get(Integer.valueOf(buildId));
				if (archive == null) {
					reply(exchange, 404, error(404, "Build Not Found")); //$NON-NLS-1$
				} else if (build.group(3) == null) {
					reply(exchange, 200, status(buildId,
							!archive.isDone() ? "inProgress" : failed(archive) ? "failed" : "finished")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else if (!archive.isDone()) {
					reply(exchange, 409, error(409, "Build In Progress")); //$NON-NLS-1$
				} else {
					reply(exchange, 200, "{\"data\":{\"url\":\"" + getServerURL() + "/downloads/" + buildId + '/' //$NON-NLS-1$ //$NON-NLS-2$
							+ this.buildArchiveNames.get(Integer.valueOf(buildId)) + "\"}}"); //$NON-NLS-1$
				}
			}
		} finally {
			exchange.close();
		}
	}

	private void startBuild(HttpExchange exchange, String projectId) throws IOException {
		int buildId = this.nextBuildId.getAndIncrement();
		File folder = this.projects.get(projectId);
		this.buildArchiveNames.put(Integer.valueOf(buildId), folder.getName() + ".zip"); //$NON-NLS-1$
		this.builds.put(Integer.valueOf(buildId), this.builder.submit(() -> zip(folder.toPath())));
		reply(exchange, 201, status(buildId, "inProgress")); //$NON-NLS-1$
	}

	private void download(HttpExchange exchange, int buildId, String name) throws IOException {
		Future<byte[]> archive = this.builds.get(Integer.valueOf(buildId));
		if (archive == null || !archive.isDone() || !name.equals(this.buildArchiveNames.get(Integer.valueOf(buildId)))) {
			reply(exchange, 404, error(404, "Not Found")); //$NON-NLS-1$
			return;
		}
		byte[] bytes;
		try {
			bytes = archive.get();
		} catch (Exception e) {
			reply(exchange, 500, error(500, String.valueOf(e.getCause())));
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/zip"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + '"'); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * Zips the files of a folder, named by their paths relative to it.
	 */
	private static byte[] zip(Path folder) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> paths = Files.walk(folder)) {
			List<Path> files = paths.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
			for (Path file : files) {
				zip.putNextEntry(new ZipEntry(folder.relativize(file).toString().replace(File.separatorChar, '/')));
				zip.write(Files.readAllBytes(file));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	private static String status(int buildId, String status) {
		return "{\"data\":{\"id\":" + buildId + ",\"status\":\"" + status //$NON-NLS-1$ //$NON-NLS-2$
				+ "\",\"progress\":" + ("finished".equals(status) ? 100 : 0) + "}}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * A build fails when its folder can't be zipped.
	 */
	private static boolean failed(Future<byte[]> archive) {
		try {
			archive.get();
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	private static String error(int code, String message) {
		return "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\"}}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static void reply(HttpExchange exchange, int code, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * Usage: <code>CrowdinServer port token projectId=folder...</code>. Serves until the process is stopped.
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.out.println("Usage: CrowdinServer <port> <token> <projectId>=<translations folder>..."); //$NON-NLS-1$
			System.exit(2);
		}
		Map<String, File> projects = new ConcurrentHashMap<>();
		for (int i = 2; i < args.length; i++) {
			int separator = args[i].indexOf('=');
			projects.put(args[i].substring(0, separator), new File(args[i].substring(separator + 1)));
		}
		CrowdinServer server = new CrowdinServer(Integer.parseInt(args[0]), args[1], projects);
		server.start();
		System.out.println("Translation server ready, set -Dcrowdin.api.url=" + server.getBaseURL()); //$NON-NLS-1$
	}
}
