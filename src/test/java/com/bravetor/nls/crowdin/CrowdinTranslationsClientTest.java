package com.bravetor.nls.crowdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crowdin.server.CrowdinServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The translations fetched from the local translation server.
 */
public class CrowdinTranslationsClientTest {

	private static final String TOKEN = "secret"; //$NON-NLS-1$

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private CrowdinServer server;

	@Before
	public void startServer() throws IOException {
		File translations = this.temp.newFolder("translations"); //$NON-NLS-1$
		// a file in a sub-folder, which the archive holds without a folder entry
		new File(translations, "fr").mkdir(); //$NON-NLS-1$
		Files.write(new File(translations, "fr/Messages_fr.po").toPath(), //$NON-NLS-1$
				"msgid \"HELLO\"\nmsgstr \"Bonjour\"\n".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		// project 44's folder is missing, so its builds fail
		this.server = new CrowdinServer(0, TOKEN,
				Map.of("42", translations, "44", new File(this.temp.getRoot(), "missing"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.server.start();
	}

	@After
	public void stopServer() {
		this.server.stop();
		System.clearProperty(CrowdinTranslationsClient.BASE_URL_PROPERTY);
	}

	@Test
	public void fetchesAndExtractsTranslations() throws Exception {
		System.setProperty(CrowdinTranslationsClient.BASE_URL_PROPERTY, this.server.getBaseURL());
		File target = new File(this.temp.getRoot(), "target"); //$NON-NLS-1$
		new CrowdinTranslationsClient(new Configuration(TOKEN, Arrays.asList("42"), true, null, false)) //$NON-NLS-1$
				.fetchTranslations(target.getPath());

		assertTrue(new File(target, "translations.zip").isFile()); //$NON-NLS-1$
		assertEquals("msgid \"HELLO\"\nmsgstr \"Bonjour\"\n", new String( //$NON-NLS-1$
				Files.readAllBytes(new File(target, "translations/fr/Messages_fr.po").toPath()), StandardCharsets.UTF_8)); //$NON-NLS-1$
	}

	@Test
	public void commandLineFailsOnWrongTokenProjectOrFailedBuild() throws Exception {
		assertFetchFails("crowdin.token=wrong\ncrowdin.projectsIds=42\n", "HTTP code: 401"); //$NON-NLS-1$ //$NON-NLS-2$
		assertFetchFails("crowdin.token=" + TOKEN + "\ncrowdin.projectsIds=43\n", "HTTP code: 404"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertFetchFails("crowdin.token=" + TOKEN + "\ncrowdin.projectsIds=44\n", "build status: FAILED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Runs the command line in a child JVM, which must exit with 1 and print its error.
	 */
	private void assertFetchFails(String properties, String reason) throws Exception {
		File configuration = this.temp.newFile();
		Files.write(configuration.toPath(), (properties + "target.folder=" + this.temp.getRoot().getPath().replace('\\', '/') + "/out\n") //$NON-NLS-1$ //$NON-NLS-2$
				.getBytes(StandardCharsets.ISO_8859_1));
		File output = this.temp.newFile();
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), //$NON-NLS-1$ //$NON-NLS-2$
				"-cp", System.getProperty("java.class.path"), //$NON-NLS-1$ //$NON-NLS-2$
				"-D" + CrowdinTranslationsClient.BASE_URL_PROPERTY + '=' + this.server.getBaseURL(), //$NON-NLS-1$
				CrowdinTransationsFetcher.class.getName(), configuration.getPath()).redirectErrorStream(true)
						.redirectOutput(output).start();
		try {
			assertTrue(process.waitFor(60, TimeUnit.SECONDS));
			String printed = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
			assertEquals(printed, 1, process.exitValue());
			assertTrue(printed, printed.contains("ERROR - Crowdin translations fetch failed: ") && printed.contains(reason)); //$NON-NLS-1$
		} finally {
			process.destroyForcibly();
		}
	}
}
