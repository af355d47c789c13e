package com.bravetor.nls.generator;

import com.ibm.icu.text.PluralRules;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses the Android string resources' files source files (see
 * <a href="https://developer.android.com/guide/topics/resources/string-resource">
 * https://developer.android.com/guide/topics/resources/string-resource</a> for more
 * information).
 *
 */
public class XmlParser extends AbstractNLSParser {

	/**
	 * When thrown, it indicates a problem occurred when parsing the xml file.
	 */
	public static class XmlParserException extends RuntimeException {

		/**
		 * This exception is unchecked, so parse failures propagate without declarations. parse
		 * wraps IOException and XmlPullParserException in it.
		 */
		public XmlParserException() {
			super();
		}

		public XmlParserException(String message, Throwable cause, boolean enableSuppression,
				boolean writableStackTrace) {
			super(message, cause, enableSuppression, writableStackTrace);
		}

		public XmlParserException(String message, Throwable cause) {
			super(message, cause);
		}

		public XmlParserException(String message) {
			super(message);
		}

		public XmlParserException(Throwable cause) {
			super(cause);
		}
	}

	private static final String XML = ".xml"; //$NON-NLS-1$

	/**
	 * The quantities are listed in the order used to index plural translations (see
	 * getLocaleQuantities).
	 */
	private static final String QUANTITY_ZERO = "zero"; //$NON-NLS-1$

	private static final String QUANTITY_ONE = "one"; //$NON-NLS-1$

	private static final String QUANTITY_TWO = "two"; //$NON-NLS-1$

	private static final String QUANTITY_FEW = "few"; //$NON-NLS-1$

	private static final String QUANTITY_MANY = "many"; //$NON-NLS-1$

	private static final String QUANTITY_OTHER = "other"; //$NON-NLS-1$

	/**
	 * Parses the XML files.
	 *
	 * @param strResDir
	 *            the folder containing the source string resource XML files
	 * @param libPrefixPath
	 *            the path of the prefix library (optional)
	 */
	public XmlParser(File strResDir, String libPrefixPath) {
		super(strResDir, libPrefixPath, XML);
	}

	@Override
	public void parse() throws IOException {
		setFileLastError(null);
		List<File> files = listFiles();
		for (File xmlFile : files) {
			try {
				String localeName = getLocaleName(xmlFile);
				NLSLocale locale = new NLSLocale(localeName, localeName);

				final XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();

				// try-with-resources closes the file even when parsing throws.
				try (FileInputStream fis = new FileInputStream(xmlFile)) {
					xpp.setInput(new InputStreamReader(fis, StandardCharsets.UTF_8));

					List<String> comments = new ArrayList<>();
					while (true) {
						// The event type is checked again after the switch because sub-parsers may
						// have advanced the parser to END_DOCUMENT.
						switch (xpp.nextToken()) {
							case XmlPullParser.START_TAG: {
								String tag = xpp.getName();
								if ("resources".equals(tag)) //$NON-NLS-1$
									parseResources(xpp, locale, comments);
								else
									skipTagAndContent(xpp, comments);
								// Comments gathered before or inside a top-level tag are not
								// carried over to the next one.
								comments.clear();
							}
								break;
							case XmlPullParser.COMMENT: {
								comments.add(parseComment(xpp));
							}
								break;
							default:
								break;
						}
						if (xpp.getEventType() == XmlPullParser.END_DOCUMENT)
							break;
					}
				}

				addLocale(locale);
			} catch (IOException | XmlPullParserException e) {
				throw new XmlParserException(
						String.format("Error while parsing the XML file '%s'", xmlFile.getAbsolutePath()), e); //$NON-NLS-1$
			}
		}

		extractMessageKeys();
	}


	/**
	 * Parses a comment, cleaning excessive spaces and line separators.
	 */
	private String parseComment(final XmlPullParser xpp) {
		String text = xpp.getText().trim();
		// For example, "  a  \n   b " becomes "a\nb", and runs of line breaks are kept as they
		// are.
		return text
				// remove spaces and tabs around line breaks
				.replaceAll("[ \t]*([\r\n]+)[ \t]*", "$1"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Parses an {@code Android-style <resources>} tag, retrieving strings and plural strings.
	 *
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parseResources(final XmlPullParser xpp, NLSLocale locale, List<String> comments)
			throws XmlPullParserException, IOException {
		int eventType;
		while (true) {
			// nextToken, unlike next, reports COMMENT events, so comments between entries are
			// collected here.
			eventType = xpp.nextToken();
			switch (eventType) {
				case XmlPullParser.START_TAG:
					switch (xpp.getName()) {
						case "string": //$NON-NLS-1$
							parseString(xpp, locale, comments);
							break;
						case "string-array": //$NON-NLS-1$
							parseStringArray(xpp, locale, comments);
							break;
						case "plurals": //$NON-NLS-1$
							parsePlurals(xpp, locale, comments);
							break;
						case "ej-plural-rule": //$NON-NLS-1$
							parsePluralRule(xpp, locale, comments);
							break;
						default:
							skipTagAndContent(xpp, comments);
							break;
					}
					break;
				case XmlPullParser.COMMENT:
					comments.add(parseComment(xpp));
					break;
				default:
					break;
			}
			// Stop on the end tag read by this loop, not on one consumed by a sub-parser
			if (eventType == XmlPullParser.END_TAG)
				break;
		}
	}

	/**
	 * Parses an {@code Android-style <string>} tag, retrieving its name and value.
	 *
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parseString(final XmlPullParser xpp, NLSLocale locale, List<String> comments)
			throws IOException, XmlPullParserException {
		String stringName = xpp.getAttributeValue(null, "name"); //$NON-NLS-1$
		if (stringName == null)
			throw new XmlParserException("Missing name attribute at line " + xpp.getLineNumber()); //$NON-NLS-1$

		// nextText leaves the parser on </string> and throws if the element holds child tags.
		String stringValue = xpp.nextText();
		// Register locale and comments
		locale.addTranslation(stringName, stringValue);
		addComment(comments, stringName);

		// The current tag must be </string>
		xpp.require(XmlPullParser.END_TAG, null, "string"); //$NON-NLS-1$
	}


	/**
	 * Parses an {@code Android-style <ej-plural-rule>} tag, retrieving its value and declaring it in the locale.
	 *
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parsePluralRule(final XmlPullParser xpp, NLSLocale locale, List<String> comments)
			throws IOException, XmlPullParserException {
		String nplurals = xpp.getAttributeValue(null, "nplurals"); //$NON-NLS-1$
		if (nplurals == null)
			throw new XmlParserException("Missing nplurals attribute at line " + xpp.getLineNumber()); //$NON-NLS-1$

		String rule = xpp.nextText().trim();

		// This rebuilds the gettext header form: nplurals="2" with text "(n != 1)" gives
		// "nplurals=2; plural=(n != 1);". The tag must precede any <plurals> in the file, since
		// plural counts are checked against this rule when they are added.
		locale.setPluralFormExpression(MessageFormat.format("nplurals={0}; plural={1};", nplurals, rule)); //$NON-NLS-1$

		// The current tag must be </ej-plural-rule>
		xpp.require(XmlPullParser.END_TAG, null, "ej-plural-rule"); //$NON-NLS-1$
	}

	/**
	 * Parses an {@code Android-style <string-array>} tag, retrieving its items and registering them as simple strings.
	 *
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parseStringArray(final XmlPullParser xpp, NLSLocale locale, List<String> comments)
			throws XmlPullParserException, IOException {
		String name = xpp.getAttributeValue(null, "name"); //$NON-NLS-1$
		if (name == null)
			throw new XmlParserException("Missing name attribute at line " + xpp.getLineNumber()); //$NON-NLS-1$

		// Items get ids "<name> item <index>", counted from 0 in document order. For example,
		// "days" yields "days item 0", "days item 1".
		int index = 0;

		int eventType;
		while (true) {
			// As in parseResources, the loop stops on the end tag it reads itself, not on the
			// </item> a sub-parser stops on.
			eventType = xpp.nextToken();
			switch (eventType) {
				case XmlPullParser.START_TAG:
					switch (xpp.getName()) {
						case "item": { //$NON-NLS-1$
							// Name of the new locale's item
							String id = name + " item " + index; //$NON-NLS-1$
							// Retrieve the text in the item
							String text = xpp.nextText();
							// Register locale and comments
							locale.addTranslation(id, text);
							addComment(comments, id);
							// Goes to others items id
							index++;
							// Ensure we are at the end of the item.
							xpp.require(XmlPullParser.END_TAG, null, "item"); //$NON-NLS-1$
						}
							break;
						default:
							skipTagAndContent(xpp, comments);
							break;
					}
					break;
				case XmlPullParser.COMMENT:
					comments.add(parseComment(xpp));
					break;
				default:
					break;
			}
			if (eventType == XmlPullParser.END_TAG)
				break;
		}
	}

	/**
	 * Parses an {@code Android-style <plurals>} tag, retrieving its name and items.
	 *
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parsePlurals(XmlPullParser xpp, NLSLocale locale, List<String> comments)
			throws XmlPullParserException, IOException {
		String name = xpp.getAttributeValue(null, "name"); //$NON-NLS-1$
		if (name == null)
			throw new XmlParserException("Missing name attribute at line " + xpp.getLineNumber()); //$NON-NLS-1$

		HashMap<String, String> items = new HashMap<>();

		int eventType;
		while (true) {
			// As in parseResources, the loop stops on the end tag it reads itself, not on the
			// </item> a sub-parser stops on.
			eventType = xpp.nextToken();
			switch (eventType) {
				case XmlPullParser.START_TAG:
					switch (xpp.getName()) {
						case "item": { //$NON-NLS-1$
							String quantity = xpp.getAttributeValue("", "quantity"); //$NON-NLS-1$ //$NON-NLS-2$
							if (quantity == null)
								throw new XmlParserException("Missing quantity attribute at line " + xpp.getLineNumber()); //$NON-NLS-1$

							// A repeated quantity keeps the last text and only logs a warning.
							String text = xpp.nextText();
							// Register the text for this quantity
							if (items.put(quantity, text) != null) {
								Logger.getGlobal().warning(MessageFormat.format("The key {0} is defined multiple times for {1} in the locale {2}", quantity, name, locale.getLocaleName())); //$NON-NLS-1$
							}

							xpp.require(XmlPullParser.END_TAG, null, "item"); //$NON-NLS-1$
						}
							break;
						default:
							skipTagAndContent(xpp, comments);
							break;
					}
					break;
				case XmlPullParser.COMMENT:
					comments.add(parseComment(xpp));
					break;
				default:
					break;
			}
			if (eventType == XmlPullParser.END_TAG)
				break;
		}

		// A mismatch only warns, and processing continues.
		if (!getLocaleQuantities(locale.getLocaleName()).collect(Collectors.toSet()).equals(items.keySet())) {
			Logger.getGlobal().warning(MessageFormat.format(
					"Quantity string keys for {0} in the locale {1} do not match the plural rules defined in the locale: {2}", //$NON-NLS-1$
					name, locale.getLocaleName(), String.join(", ", getLocaleQuantities(locale.getLocaleName()).collect(Collectors.toList())))); //$NON-NLS-1$
		}

		// Translations follow the fixed order zero, one, two, few, many, other, filtered to the
		// locale's ICU keywords, not document order. For English ("one", "other") either item
		// order gives [one, other]. A missing quantity yields a null entry. The list length is the
		// keyword count, which must equal the locale's nplurals or addPluralTranslation throws.
		List<String> pluralTranslations = getLocaleQuantities(locale.getLocaleName()).map(quantity -> items.get(quantity)).collect(Collectors.toList());
		// Register locale and comments
		locale.addPluralTranslation(name, pluralTranslations);
		addComment(comments, name, name, pluralTranslations.size());
	}

	/**
	 * Skips the whole content of the current tag, including its sub-tags, and stops on its end tag.
	 * <p>
	 * Comments met while skipping are collected in the given list.
	 */
	private void skipTagAndContent(final XmlPullParser xpp, List<String> comments) throws XmlPullParserException,
			IOException {
		// The count starts at 1 because the start tag being skipped was already read. For
		// <x><y/></x> it goes 2, 1, 0 and stops on </x>.
		int currentLevel = 1; // to control sub-tags
		while (true) {
			int event = xpp.nextToken();
			switch (event) {
				case XmlPullParser.START_TAG:
					currentLevel++;
					break;
				case XmlPullParser.END_TAG:
					currentLevel--;
					break;
				case XmlPullParser.COMMENT:
					comments.add(parseComment(xpp));
					break;
			}
			if (currentLevel <= 0)
				break;
		}
	}

	private static Stream<String> getLocaleQuantities(String localeName) {
		// Locale names use '_' but language tags use '-', so "pt_BR" becomes "pt-BR".
		Locale javaLocale = Locale.forLanguageTag(localeName.replace('_', '-'));
		PluralRules rules = PluralRules.forLocale(javaLocale);
		Set<String> keywords = rules.getKeywords();

		return Arrays.asList(QUANTITY_ZERO, QUANTITY_ONE, QUANTITY_TWO, QUANTITY_FEW, QUANTITY_MANY, QUANTITY_OTHER).stream().filter(quantity -> keywords.contains(quantity));
	}
}
