package com.bravetor.nls.generator;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fedorahosted.tennera.jgettext.Catalog;
import org.fedorahosted.tennera.jgettext.Message;
import org.fedorahosted.tennera.jgettext.catalog.parse.ParseException;

/**
 * Parses the PO files (see <a
 * href="http://www.gnu.org/software/gettext/manual/html_node/PO-Files.html">http://www.gnu.org/software/gettext/manual/html_node/PO-Files.html</a>
 * for more information).
 */
public class PoParser extends AbstractNLSParser {
	private static final String PO = ".po"; //$NON-NLS-1$

	// Patterns for parsing po headers
	private static final String PATTERN_LANGUAGE_TEAM = "Language-Team: *(.*)\n.*"; //$NON-NLS-1$
	/**
	 * Each pattern captures the rest of its header line. A field not followed by a newline is not
	 * matched and leaves the locale as it is.
	 */
	private static final String PATTERN_LANGUAGE = "Language: *(.*)\n.*"; //$NON-NLS-1$
	private static final String PATTERN_PLURAL_FORMS = "Plural-Forms: *(.*)\n.*"; //$NON-NLS-1$
	private static final String PATTERN_LANGUAGE_CONVERTER = "Language-Converter: *(.*)\n.*"; //$NON-NLS-1$

	/**
	 * Parses the PO files.
	 *
	 * @param poFilesDir
	 *            the folder containing the PO files
	 * @param libPrefixPath
	 *            the path of the prefix library (optional)
	 */
	public PoParser(File poFilesDir, String libPrefixPath) {
		super(poFilesDir, libPrefixPath, PO);
	}

	@Override
	public void parse() throws IOException {
		// This is cleared first so a failure left from an earlier parse is not reported.
		setFileLastError(null);
		List<File> files = listFiles();
		for (File poFile : files) {
			org.fedorahosted.tennera.jgettext.PoParser parser = new org.fedorahosted.tennera.jgettext.PoParser();
			Catalog catalog = null;
			try {
				catalog = parser.parseCatalog(poFile);
			} catch (IOException | ParseException e) {
				// The failing file is recorded and the whole parse stops; later files are not
				// read.
				setFileLastError(poFile);
				throw new IOException(
						String.format("error while parsing the po file '%s'", poFile.getAbsoluteFile()), e); //$NON-NLS-1$
			}

			Iterator<Message> messages = catalog.iterator();

			String localeName = getLocaleName(poFile);
			// The file-derived name serves as both names until the header supplies Language-Team
			// or Language.
			NLSLocale locale = new NLSLocale(localeName, localeName);

			while (messages.hasNext()) {
				Message message = messages.next();
				// Obsolete entries are dropped.
				if (!message.isObsolete()) {
					// The header sets the plural rule and converter, and these only affect
					// messages added after it. It must therefore come before the entries it
					// governs.
					if (message.isHeader()) {
						parseHeader(locale, message);
					} else {
						String key = message.getMsgid();
						if (message.isPlural()) {
							String pluralKey = message.getMsgidPlural();
							List<String> values = message.getMsgstrPlural();
							locale.addPluralTranslation(key, values);
							addComment(message.getComments(), key, pluralKey,
									values.size());
						} else {
							String value = message.getMsgstr();
							locale.addTranslation(key, value);
							addComment(message.getComments(), key);
						}
					}
				}
			}

			addLocale(locale);
		}

		// This runs once, after every file's locale has been added.
		extractMessageKeys();
	}

	/**
	 * Parses the header part of the PO file and gets the locale thanks to this informations (display name,
	 * language...).
	 *
	 * @param locale
	 *            the locale to set
	 * @param message
	 *            the message to parse
	 */
	private void parseHeader(NLSLocale locale, Message message) {
		String tmpPattern;

		// Display name
		String header = message.getMsgstr();
		tmpPattern = PATTERN_LANGUAGE_TEAM;
		Pattern pattern = Pattern.compile(tmpPattern);
		Matcher matcher = pattern.matcher(header);
		if (matcher.find()) {
			String displayName = matcher.group(1);
			locale.setDisplayName(displayName);
		}

		// Locale name
		tmpPattern = PATTERN_LANGUAGE;
		pattern = Pattern.compile(tmpPattern);
		matcher = pattern.matcher(header);
		if (matcher.find()) {
			String localeName = matcher.group(1);
			// Language overrides the name taken from the file name.
			locale.setLocaleName(localeName);
		}

		// Plural forms
		tmpPattern = PATTERN_PLURAL_FORMS;
		pattern = Pattern.compile(tmpPattern);
		matcher = pattern.matcher(header);
		if (matcher.find()) {
			String pluralForms = matcher.group(1);
			locale.setPluralFormExpression(pluralForms);
		}

		// Converter
		tmpPattern = PATTERN_LANGUAGE_CONVERTER;
		pattern = Pattern.compile(tmpPattern);
		matcher = pattern.matcher(header);
		if (matcher.find()) {
			String converter = matcher.group(1);
			locale.setConverter(converter);
		}
	}
}
