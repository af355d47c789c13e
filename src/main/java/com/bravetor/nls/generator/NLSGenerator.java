package com.bravetor.nls.generator;

import com.is2t.tools.dataencoding.StringEncoder;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.lang.model.SourceVersion;

/**
 * Generates the files of a NLS interface in an output folder, under the folder of its package:
 * <ul>
 * <li><code>Header.java</code>: the interface, one <code>int</code> constant per message key holding its ID (plural
 * forms are named <code>key_index</code>);</li>
 * <li><code>Header_locale.nls</code>, one per locale: its name, display name, number of plural forms and plural
 * expression, then the number of translations followed by each message ID and its translation;</li>
 * <li><code>Header_locales.nls</code>: the number of locales, their names, then the fallback locale name (empty when
 * there is none).</li>
 * </ul>
 * Strings are written with the {@link StringEncoder}, numbers as 4-byte big-endian integers. A message missing in a
 * locale takes the translation of the fallback locale, and is left out when it has none there either.
 */
public class NLSGenerator {

	private static final String LOCALES_DICTIONARY = "locales"; //$NON-NLS-1$
	private static final String DICTIONARY_EXTENSION = ".nls"; //$NON-NLS-1$

	private final NLSData data;
	private final File outputFolder;
	private final StringEncoder encoder;
	private final NLSLocale fallbackLocale;
	/**
	 * Constant name of each message key, in ID order.
	 */
	private final Map<NLSKey, String> constantNames;

	public NLSGenerator(NLSData data, File outputFolder, StringEncoder encoder) throws NLSGeneratorException {
		this(data, outputFolder, encoder, null);
	}

	/**
	 * @throws NLSGeneratorException
	 *             if a message ID does not give a valid and unique Java constant name, or if no locale has the
	 *             fallback locale name.
	 */
	public NLSGenerator(NLSData data, File outputFolder, StringEncoder encoder, String fallbackLocaleName)
			throws NLSGeneratorException {
		this.data = data;
		this.outputFolder = outputFolder;
		this.encoder = encoder;

		this.constantNames = new LinkedHashMap<>();
		Set<String> names = new HashSet<>();
		// The map's own get does not find its keys (see NLSData), so it is only iterated.
		for (NLSKey key : data.getMessageKeyIds().keySet()) {
			String name = key.isPlural() ? key.computedName + '_' + key.getPluralIndex() : key.computedName;
			if (!SourceVersion.isIdentifier(name) || SourceVersion.isKeyword(name) || !names.add(name)) {
				throw new NLSGeneratorException("Invalid message ID " + key.computedName); //$NON-NLS-1$
			}
			this.constantNames.put(key, name);
		}

		NLSLocale fallback = null;
		if (fallbackLocaleName != null) {
			for (NLSLocale locale : data.getLocales()) {
				if (locale.getLocaleName().equals(fallbackLocaleName)) {
					fallback = locale;
				}
			}
			if (fallback == null) {
				throw new NLSGeneratorException("Unknown fallback locale " + fallbackLocaleName); //$NON-NLS-1$
			}
		}
		this.fallbackLocale = fallback;
	}

	/**
	 * Writes the interface and the dictionaries.
	 *
	 * @throws IOException
	 *             if a file cannot be written.
	 */
	public void generate() throws IOException {
		File folder = new File(this.outputFolder, this.data.getPackageName().replace('.', File.separatorChar));
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("Cannot create folder " + folder); //$NON-NLS-1$
		}
		String header = this.data.getHeader();
		generateInterface(new File(folder, header + ".java")); //$NON-NLS-1$
		for (NLSLocale locale : this.data.getLocales()) {
			generateDictionary(locale, new File(folder, header + '_' + locale.getLocaleName() + DICTIONARY_EXTENSION));
		}
		generateLocalesList(new File(folder, header + '_' + LOCALES_DICTIONARY + DICTIONARY_EXTENSION));
	}

	private void generateInterface(File file) throws IOException {
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			out.write("package " + this.data.getPackageName() + ";\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
			out.write("/**\n * Messages of the " + this.data.getHeader() + " dictionaries (generated file).\n */\n"); //$NON-NLS-1$ //$NON-NLS-2$
			out.write("public interface " + this.data.getHeader() + " {\n"); //$NON-NLS-1$ //$NON-NLS-2$
			for (Map.Entry<NLSKey, Integer> entry : this.data.getMessageKeyIds().entrySet()) {
				NLSKey key = entry.getKey();
				out.write("\n\t/**\n"); //$NON-NLS-1$
				for (String line : key.getComment().split("\n")) { //$NON-NLS-1$
					out.write("\t * " + line.replace("*/", "*&#47;") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				if (key.isPlural()) {
					out.write("\t * <p>\n\t * Plural form " + key.getPluralIndex() + " of " + key.getPluralName() + ".\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				out.write("\t */\n\tint " + this.constantNames.get(key) + " = " + entry.getValue() + ";\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			out.write("}\n"); //$NON-NLS-1$
		}
	}

	private void generateDictionary(NLSLocale locale, File file) throws IOException {
		List<Integer> ids = new ArrayList<>();
		List<String> translations = new ArrayList<>();
		for (Map.Entry<NLSKey, Integer> entry : this.data.getMessageKeyIds().entrySet()) {
			String translation = getTranslation(locale, entry.getKey());
			if (translation == null && this.fallbackLocale != null) {
				translation = getTranslation(this.fallbackLocale, entry.getKey());
			}
			if (translation != null) {
				ids.add(entry.getValue());
				translations.add(translation);
			}
		}
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			this.encoder.encode(locale.getLocaleName(), out);
			this.encoder.encode(locale.getDisplayName(), out);
			out.writeInt(locale.getNumberOfPluralForms());
			this.encoder.encode(locale.getPluralFormExpression(), out);
			out.writeInt(ids.size());
			for (int i = 0; i < ids.size(); i++) {
				out.writeInt(ids.get(i).intValue());
				this.encoder.encode(translations.get(i), out);
			}
		}
	}

	private void generateLocalesList(File file) throws IOException {
		NLSLocale[] locales = this.data.getLocales();
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			out.writeInt(locales.length);
			for (NLSLocale locale : locales) {
				this.encoder.encode(locale.getLocaleName(), out);
			}
			this.encoder.encode(this.fallbackLocale == null ? "" : this.fallbackLocale.getLocaleName(), out); //$NON-NLS-1$
		}
	}

	/**
	 * Gets the translation of a key in a locale, <code>null</code> when it is missing or empty (untranslated).
	 */
	private static String getTranslation(NLSLocale locale, NLSKey key) {
		String translation;
		if (key.isPlural()) {
			String[] forms = locale.getPluralTranslations(key);
			translation = (forms == null || key.getPluralIndex() >= forms.length) ? null : forms[key.getPluralIndex()];
		} else {
			translation = locale.getTranslation(key);
		}
		return (translation == null || translation.isEmpty()) ? null : translation;
	}
}
