/*
 * Runs NLSProcessor over a stub JavaProject and checks the error markers it returns and the files
 * it writes. The stub maps the main Java folder to a folder of .nls.list files and every other
 * folder kind to a resources folder of .po files. One test uses the example project; the other
 * writes faulty .po files and reruns the processor on a fresh output folder each time.
 */
package com.bravetor.nls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ej.tool.addon.AddonProcessor.ExecutionKind;
import ej.tool.addon.Delta;
import ej.tool.addon.FolderKind;
import ej.tool.addon.JavaProject;
import ej.tool.addon.Marker;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The "nlspo" add-on processor run over a project's folders.
 */
public class NLSProcessorTest {

	/**
	 * A new temporary folder for each test, deleted afterwards.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void generatesExampleProjectAndMarksBadListLine() throws IOException {
		File output = this.temp.newFolder();
		File stale = new File(output, "Stale.java"); //$NON-NLS-1$
		// An empty file already in the output folder must be deleted by a full run.
		Files.write(stale.toPath(), new byte[0]);
		List<Marker> markers = run(new File("examples/nls/src/main/java"), //$NON-NLS-1$
				new File("examples/nls/src/main/resources"), output); //$NON-NLS-1$

		assertEquals(markers.toString(), 1, markers.size());
		assertTrue(markers.get(0).toString().startsWith("Error ")); //$NON-NLS-1$
		assertTrue(markers.get(0).toString().endsWith("example.nls.list:4: Line does not denote a class name")); //$NON-NLS-1$
		// The interface, one dictionary per locale and the locale list, all under the package
		// folder com/example.
		for (String name : new String[] { "Messages.java", "Messages_en.nls", "Messages_fr.nls", "Messages_locales.nls" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			assertTrue(name, new File(output, "com/example/" + name).isFile()); //$NON-NLS-1$
		}
		assertTrue(!stale.exists());
	}

	@Test
	public void parseFailuresBecomeErrorMarkers() throws IOException {
		File java = this.temp.newFolder("java"); //$NON-NLS-1$
		File resources = this.temp.newFolder("resources"); //$NON-NLS-1$
		// The list names one class, com.example.Texts, whose messages come from Texts_*.po.
		write(new File(java, "a.nls.list"), "com.example.Texts\n"); //$NON-NLS-1$ //$NON-NLS-2$
		// two forms while the locale declares no Plural-Forms (one form)
		write(new File(resources, "Texts_en.po"), "msgid \"FILE\"\nmsgid_plural \"FILES\"\nmsgstr[0] \"a\"\nmsgstr[1] \"b\"\n"); //$NON-NLS-1$ //$NON-NLS-2$
		List<Marker> markers = run(java, resources, this.temp.newFolder());
		assertEquals(1, markers.size());
		assertEquals("Error module.ivy:0: Unknown error java.lang.IllegalArgumentException: Number of plural translations incorrect for message FILE", //$NON-NLS-1$
				markers.get(0).toString());

		File bad = new File(resources, "Texts_en.po"); //$NON-NLS-1$
		write(bad, "msgid \"TEXT\"\nmsgstr \"unterminated\n"); //$NON-NLS-1$
		markers = run(java, resources, this.temp.newFolder());
		assertEquals(1, markers.size());
		assertTrue(markers.get(0).toString(), markers.get(0).toString().startsWith("Error " + bad + ":1: PO file parsing error")); //$NON-NLS-1$ //$NON-NLS-2$

		// An ID containing spaces is rejected as an invalid message ID.
		write(bad, "msgid \"not an id\"\nmsgstr \"x\"\n"); //$NON-NLS-1$
		markers = run(java, resources, this.temp.newFolder());
		assertTrue(markers.get(0).toString(), markers.get(0).toString().endsWith(": Invalid PO message ID")); //$NON-NLS-1$
	}

	private static List<Marker> run(final File java, final File resources, File output) {
		JavaProject project = new JavaProject() {
			@Override
			public List<File> getFolders(FolderKind kind) {
				// Any kind other than MainJava, not only resources, gets the resources folder.
				return Collections.singletonList(kind == FolderKind.MainJava ? java : resources);
			}

			@Override
			public File getIvyModule() {
				return new File("module.ivy"); //$NON-NLS-1$
			}
		};
		// A full run with no deltas, so every list file and .po file is processed.
		return new NLSProcessor().execute(ExecutionKind.Full, project, Collections.<Delta>emptyList(), output);
	}

	private static void write(File file, String content) throws IOException {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}
}
