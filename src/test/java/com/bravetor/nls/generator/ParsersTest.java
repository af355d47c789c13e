package com.bravetor.nls.generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PO and XML parsers, their plural forms and their errors.
 */
public class ParsersTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void poParserReadsLocalesAndPluralKeys() throws IOException {
		PoParser parser = new PoParser(new File("examples/nls/src/main/resources"), "Messages"); //$NON-NLS-1$ //$NON-NLS-2$
		parser.parse();

		Map<String, NLSLocale> locales = byName(parser.getLocales());
		// "en" from the file name Messages_en.po, "fr" from its Language header
		assertEquals(new TreeSet<>(java.util.Arrays.asList("en", "fr")), locales.keySet()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("English", locales.get("en").getDisplayName()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("(n > 1)", locales.get("fr").getPluralFormExpression()); //$NON-NLS-1$ //$NON-NLS-2$
		assertArrayEquals(new String[] { "%d fichier", "%d fichiers" }, //$NON-NLS-1$ //$NON-NLS-2$
				locales.get("fr").getPluralTranslations(new NLSKey("FILE", ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("[FILE 0, FILE 1, GOODBYE -1, HELLO -1]", keys(parser.getMessagesKeys())); //$NON-NLS-1$
	}

	@Test
	public void poParserErrors() throws IOException {
		File folder = this.temp.getRoot();
		write("T_en.po", "msgid \"A\"\nmsgstr \"a\"\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write("T_fr.po", "msgid \"\"\nmsgstr \"Plural-Forms: nplurals=2; plural=(n > 1);\\n\"\n\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "msgid \"A\"\nmsgid_plural \"As\"\nmsgstr[0] \"a\"\nmsgstr[1] \"as\"\n"); //$NON-NLS-1$
		try {
			new PoParser(folder, "T").parse(); //$NON-NLS-1$
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Mismatch")); //$NON-NLS-1$
		}

		File bad = write("U_en.po", "msgid \"A\"\nmsgstr \"a\n"); //$NON-NLS-1$ //$NON-NLS-2$
		PoParser parser = new PoParser(folder, "U"); //$NON-NLS-1$
		try {
			parser.parse();
			fail();
		} catch (IOException e) {
			assertEquals(bad, parser.getLastErrorOnFile());
		}
	}

	@Test
	public void xmlParserReadsStringsArraysAndPlurals() throws IOException {
		XmlParser parser = new XmlParser(new File("examples/nls/xml"), "Messages"); //$NON-NLS-1$ //$NON-NLS-2$
		parser.parse();

		Map<String, NLSLocale> locales = byName(parser.getLocales());
		assertEquals(3, locales.get("fr").getNumberOfPluralForms()); //$NON-NLS-1$
		assertArrayEquals(new String[] { "%d fichier", "%d de fichiers", "%d fichiers" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				locales.get("fr").getPluralTranslations(new NLSKey("FILES", ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("Mardi", locales.get("fr").getTranslation(new NLSKey("DAYS item 1", ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// en has 2 forms, but every plural message gets the largest count of keys
		assertEquals("[DAYS item 0 -1, DAYS item 1 -1, FILES 0, FILES 1, FILES 2, HELLO -1]", keys(parser.getMessagesKeys())); //$NON-NLS-1$

		// elements not separated by white space
		write("C_en.xml", "<resources><ej-plural-rule nplurals=\"2\">(n != 1)</ej-plural-rule><string name=\"A\">a</string>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<plurals name=\"P\"><item quantity=\"one\">p</item><item quantity=\"other\">ps</item></plurals>" //$NON-NLS-1$
				+ "<string name=\"B\">b</string></resources>"); //$NON-NLS-1$
		parser = new XmlParser(this.temp.getRoot(), "C"); //$NON-NLS-1$
		parser.parse();
		assertEquals("[A -1, B -1, P 0, P 1]", keys(parser.getMessagesKeys())); //$NON-NLS-1$

		// a comment before the resources element
		write("H_en.xml", "<!-- Header --><resources><string name=\"A\">a</string></resources>"); //$NON-NLS-1$ //$NON-NLS-2$
		parser = new XmlParser(this.temp.getRoot(), "H"); //$NON-NLS-1$
		parser.parse();
		assertEquals("Header\n", parser.getMessagesKeys().iterator().next().getComment()); //$NON-NLS-1$
	}

	@Test
	public void xmlParserErrors() throws IOException {
		write("M_en.xml", "<resources><string>a</string></resources>"); //$NON-NLS-1$ //$NON-NLS-2$
		assertXmlFails("M", "Missing name attribute at line 1"); //$NON-NLS-1$ //$NON-NLS-2$
		// two quantities for en without the matching plural rule (one form)
		write("P_en.xml", "<resources><plurals name=\"P\"><item quantity=\"one\">p</item><item quantity=\"other\">ps</item></plurals></resources>"); //$NON-NLS-1$ //$NON-NLS-2$
		assertXmlFails("P", "Number of plural translations incorrect for message P"); //$NON-NLS-1$ //$NON-NLS-2$
		write("S_en.xml", "<resources><string name=\"A\">a</resources>"); //$NON-NLS-1$ //$NON-NLS-2$
		assertXmlFails("S", "Error while parsing the XML file"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void assertXmlFails(String prefix, String message) throws IOException {
		try {
			new XmlParser(this.temp.getRoot(), prefix).parse();
			fail();
		} catch (RuntimeException e) { // XmlParserException or IllegalArgumentException
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	private File write(String name, String content) throws IOException {
		File file = new File(this.temp.getRoot(), name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static Map<String, NLSLocale> byName(Set<NLSLocale> locales) {
		return locales.stream().collect(Collectors.toMap(NLSLocale::getLocaleName, Function.identity()));
	}

	private static String keys(Set<NLSKey> keys) {
		return keys.stream().map(key -> key.computedName + ' ' + key.getPluralIndex()).sorted().collect(Collectors.toList()).toString();
	}
}
