package com.bravetor.nls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravetor.nls.generator.NLSGeneratorException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The .po files and .nls.list of the example converted by the Ant task and by {@link PoNLSConverter}.
 */
public class PoNLSConverterTest {

	private static final File EXAMPLE = new File("examples/nls"); //$NON-NLS-1$

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void antTaskWritesInterfaceAndDictionaries() throws IOException, NLSGeneratorException {
		File output = this.temp.newFolder();
		Project project = new Project();
		project.init();
		// as the launcher does; Surefire's own basedir system property would hide the build file's
		project.setUserProperty("basedir", EXAMPLE.getAbsolutePath()); //$NON-NLS-1$
		project.setUserProperty("output.dir", output.getPath()); //$NON-NLS-1$
		ProjectHelper.configureProject(project, new File(EXAMPLE, "build.xml")); //$NON-NLS-1$
		project.executeTarget(project.getDefaultTarget());

		File folder = new File(output, "com/example"); //$NON-NLS-1$
		String source = new String(Files.readAllBytes(new File(folder, "Messages.java").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
		assertTrue(source, source.contains("public interface Messages {")); //$NON-NLS-1$
		// ids follow the sorted key names, plural forms first
		assertTrue(source, source.contains("int FILE_0 = 1;") && source.contains("int FILE_1 = 2;") //$NON-NLS-1$ //$NON-NLS-2$
				&& source.contains("int GOODBYE = 3;") && source.contains("int HELLO = 4;")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(source, source.contains("Greeting shown on the home screen")); //$NON-NLS-1$

		Map<Integer, String> french = readDictionary(new File(folder, "Messages_fr.nls")); //$NON-NLS-1$
		assertEquals("%d fichier", french.get(1)); //$NON-NLS-1$
		assertEquals("%d fichiers", french.get(2)); //$NON-NLS-1$
		// untranslated in fr: taken from the fallback locale en
		assertEquals("Goodbye", french.get(3)); //$NON-NLS-1$
		assertEquals("Bonjour", french.get(4)); //$NON-NLS-1$
		assertEquals("Hello", readDictionary(new File(folder, "Messages_en.nls")).get(4)); //$NON-NLS-1$ //$NON-NLS-2$

		try (DataInputStream in = new DataInputStream(new FileInputStream(new File(folder, "Messages_locales.nls")))) { //$NON-NLS-1$
			assertEquals(2, in.readInt());
			assertEquals("en", in.readUTF()); //$NON-NLS-1$
			assertEquals("fr", in.readUTF()); //$NON-NLS-1$
			assertEquals("en", in.readUTF()); //$NON-NLS-1$
		}

		// the forms of a plural message follow their index
		File po = this.temp.newFolder("po"); //$NON-NLS-1$
		File lists = this.temp.newFolder("lists"); //$NON-NLS-1$
		write(new File(po, "Fruits_en.po"), "msgid \"\"\nmsgstr \"\"\n\"Plural-Forms: nplurals=3; plural=(n%3);\\n\"\n\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "msgid \"APPLE\"\nmsgid_plural \"APPLES\"\nmsgstr[0] \"a\"\nmsgstr[1] \"b\"\nmsgstr[2] \"c\"\n"); //$NON-NLS-1$
		write(new File(lists, "a.nls.list"), "com.example.Fruits\n"); //$NON-NLS-1$ //$NON-NLS-2$
		new PoNLSConverter(po.getPath(), po.getPath(), lists.getPath(), output.getPath()).execute();
		source = new String(Files.readAllBytes(new File(folder, "Fruits.java").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
		assertTrue(source, source.contains("int APPLE_0 = 1;") && source.contains("int APPLE_1 = 2;") //$NON-NLS-1$ //$NON-NLS-2$
				&& source.contains("int APPLE_2 = 3;")); //$NON-NLS-1$
	}

	@Test
	public void invalidMessageIdOrFallbackFails() throws IOException {
		File po = this.temp.newFolder("po"); //$NON-NLS-1$
		File lists = this.temp.newFolder("lists"); //$NON-NLS-1$
		write(new File(po, "Texts_en.po"), "msgid \"not an id\"\nmsgstr \"x\"\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write(new File(lists, "a.nls.list"), "com.example.Texts\n"); //$NON-NLS-1$ //$NON-NLS-2$
		assertGeneratorFails(po, lists, "Invalid message ID not an id"); //$NON-NLS-1$

		write(new File(po, "Texts_en.po"), "msgid \"TEXT\"\nmsgstr \"x\"\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write(new File(lists, "a.nls.list"), "com.example.Texts:de\n"); //$NON-NLS-1$ //$NON-NLS-2$
		assertGeneratorFails(po, lists, "Unknown fallback locale de"); //$NON-NLS-1$
	}

	private void assertGeneratorFails(File po, File lists, String message) throws IOException {
		try {
			new PoNLSConverter(po.getPath(), po.getPath(), lists.getPath(), this.temp.getRoot().getPath()).execute();
			fail();
		} catch (NLSGeneratorException e) {
			assertEquals(message, e.getMessage());
		}
	}

	private static void write(File file, String content) throws IOException {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Reads the translations of a locale dictionary, by message ID.
	 */
	private static Map<Integer, String> readDictionary(File file) throws IOException {
		Map<Integer, String> translations = new HashMap<>();
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.readUTF(); // locale name
			in.readUTF(); // display name
			in.readInt(); // plural forms
			in.readUTF(); // plural expression
			for (int count = in.readInt(); count > 0; count--) {
				translations.put(Integer.valueOf(in.readInt()), in.readUTF());
			}
		}
		return translations;
	}
}
