package com.bravetor.nls.generator;

import com.bravetor.nls.generator.converter.StringConverter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Java class storing all the information relative to one NLS locale of a module.
 * <p>
 * A locale hold the translations corresponding to the localization and manages number of plural and plural resolution
 * if used.
 */
public class NLSLocale {
	/**
	 * The name "locales" is rejected by setLocaleName, so no locale can carry it.
	 */
	private static final String LOCALES_IMMUTABLES_SUFFIX = "locales";

	private String localeName;
	private String displayName;



	// Translations
	private final Map<String, String> singularTranslations = new HashMap<>();
	private static final String NPLURALS_DECLARATION = "nplurals=";
	private static final String PLURAL_EXPRESSION_DECLARATION = "plural=";

	// Plural Forms
	private int nbPluralForms = 1;
	/**
	 * This stays empty until a plural rule is set. nbPluralForms then stays 1, so every plural
	 * translation must have exactly one form.
	 */
	private String pluralFormExpression = "";
	/**
	 * Entries are stored under the NLSKey.stringToKey value and read back by computedName. Each
	 * array holds exactly nbPluralForms entries.
	 */
	private final Map<String, String[]> pluralMessages = new HashMap<>();

	/**
	 * The default converter returns each translation unchanged. Conversion happens when a
	 * translation is added, so a converter set later does not touch translations already stored.
	 */
	private StringConverter stringConverter = new StringConverter() {

		@Override
		public String convert(String translation) {
			return translation;
		}
	};

	/**
	 * Creates a locale without defining it's plurality rule.
	 * <p>
	 * Useful if the source format provides the plurality rule in a different format. In which case, the
	 * {@link #setPluralFormExpression(String)} has to then be called to define the plurality rule.
	 *
	 * @param localeName
	 *            Name of this locale prefixed off all translation files.
	 * @param displayName
	 *            Name describing this locale shown in the final dictionary file.
	 */
	public NLSLocale(String localeName, String displayName) {
		// A null locale name fails here with a NullPointerException from the "locales" check.
		setLocaleName(localeName);
		setDisplayName(displayName);
	}

	/**
	 * Creates a locale with a specified plurality rule.
	 *
	 * @param localeName
	 *            Name of this locale prefixed off all translation files.
	 * @param displayName
	 *            Name describing this locale shown in the final dictionary file.
	 * @param pluralForm
	 *            Plural forms specification with the gettext expression.
	 */
	public NLSLocale(String localeName, String displayName, String pluralForm) {
		this(localeName, displayName);
		// This runs after the names are set. A malformed rule makes the constructor throw
		// IllegalArgumentException.
		setPluralFormExpression(pluralForm);
	}

	/**
	 * Gets the translation corresponding to the input message key.
	 *
	 * @param msgKey
	 *            Original message key.
	 * @return Translation string.
	 */
	public String getTranslation(NLSKey msgKey) {
		return singularTranslations.get(msgKey.computedName);
	}

	/**
	 * Gets the translations corresponding to the input plural message key.
	 *
	 * @param singularMsgKey
	 *            Singular form of the message key to be translated.
	 * @return Translation strings.
	 */
	public String[] getPluralTranslations(NLSKey singularMsgKey) {
		return pluralMessages.get(singularMsgKey.computedName);
	}

	/**
	 * Adds a translation to this locale.
	 *
	 * @param msgKey
	 *            Original message key.
	 * @param translation
	 *            Translated message.
	 */
	public void addTranslation(String msgKey, String translation) {
		singularTranslations.put(NLSKey.stringToKey(msgKey), stringConverter.convert(translation));
	}

	/**
	 * Adds a plural translations to this locale.
	 * <p>
	 * As each plural element is included in the list, it should be in the order of the forms it represents defined by
	 * the locale's plural form expression.
	 *
	 * @param singularKey
	 *            Singular form of the message key to be translated.
	 * @param translations
	 *            List of translation strings corresponding to the list of plural forms.
	 */
	public void addPluralTranslation(String singularKey, List<String> translations) {
		// The count is checked against the current rule, so the plural rule must be set before
		// plural translations are added. With the default of 1, a two-form message is rejected.
		if (translations.size() == nbPluralForms) {
			// Converting inside the new array leaves the caller's list untouched.
			String[] array = translations.toArray(new String[0]);
			for (int i = 0; i < array.length; i++) {
				array[i] = stringConverter.convert(array[i]);
			}
			pluralMessages.put(NLSKey.stringToKey(singularKey), array);
		} else {
			throw new IllegalArgumentException(
					"Number of plural translations incorrect for message " + singularKey);
		}
	}

	/**
	 * Checks whether an input message, in singular form, possess translations in multiple forms.
	 *
	 * @param singularKey
	 *            Singular form of message to verify
	 * @return If plural.
	 */
	public boolean isMessagePlural(String singularKey) {
		return pluralMessages.containsKey(NLSKey.stringToKey(singularKey));
	}

	/** Sets the name of this locale. */
	public void setDisplayName(String name) {
		if (name == null)
			throw new NullPointerException("null display name");
		displayName = name;
	}

	/** Sets the ID of this locale. */
	public void setLocaleName(String name) {
		// Creation of dictionaries named 'locales' is forbidden.
		if (name.equals(LOCALES_IMMUTABLES_SUFFIX))
			throw new IllegalArgumentException("invalid locale name " + name);
		// Set the locale name
		localeName = name;
	}

	/**
	 * Reads and takes into account the string describing the plurality of this locale. This string is of the following
	 * form:
	 * <p>
	 * {@code nplurals=N; plural=expression;}
	 * <p>
	 * where {@code nplurals=N} indicates the number {@code N} of plural forms used by this locale, and
	 * {@code plural=expression} shows how to get the right plural form using some forms amongst the
	 * {@link Integer#MAX_VALUE} first integers. For example :
	 * <p>
	 * {@code nplurals=2; plural=(n>=2);}
	 * <p>
	 * for French where there are 2 forms, a singular one which correspond to n=0 and n=1 and a plural one corresponding
	 * to n>=2
	 *
	 * @param pluralForms
	 *            String describing the plural forms.
	 */
	public void setPluralFormExpression(final String pluralForms) {
		try {
			if (!pluralForms.startsWith(NPLURALS_DECLARATION)) {
				throw new IllegalArgumentException("Plural-Forms header entry does not start with \"nplurals=\"");
			}
			// This takes the text between "nplurals=" and the first ';', so "nplurals=2;
			// plural=(n>=2);" gives "2". With no ';', indexOf returns -1, substring throws, and
			// the outer catch turns that into IllegalArgumentException.
			String nplurals = pluralForms.substring(NPLURALS_DECLARATION.length(), pluralForms.indexOf(';'));
			try {
				nbPluralForms = Integer.parseInt(nplurals);
				if (nbPluralForms < 1) {
					throw new IllegalArgumentException("nplurals value lower than 1, invalid.");
				}
			} catch (final NumberFormatException e) {
				throw new IllegalArgumentException("nplurals value is not a parsable integer.");
			}

			// "nplurals=" does not contain "plural=" because an 's' comes before '=', so this
			// finds the real declaration. For the example above the expression is "(n>=2)".
			int pluralFormExpressionPos = pluralForms.indexOf(PLURAL_EXPRESSION_DECLARATION);
			if (pluralFormExpressionPos == -1) {
				throw new IllegalArgumentException(
						"Plural-Forms header entry does not contain a \"plural\" declaration");
			}
			pluralFormExpression = pluralForms.substring(
					pluralFormExpressionPos + PLURAL_EXPRESSION_DECLARATION.length(),
					pluralForms.indexOf(';', pluralFormExpressionPos));

			if (pluralFormExpression.isEmpty()) {
				throw new IllegalArgumentException("\"plural\" field in Plural-Forms header entry is empty.");
			}
			// Only n, digits, parentheses, spaces and arithmetic, comparison, logical and ternary
			// operator characters pass.
			if (!pluralFormExpression.matches("[\\(\\)n0-9=!+\\-*/%?:&|<> ]*")) {
				throw new IllegalArgumentException(
						"This plural form expression contains illegal characters : " + pluralFormExpression);
			}

		} catch (StringIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Plural-Forms header entry is malformed");
		}
	}

	/**
	 * Sets the converter of this locale.
	 * <p>
	 * The converter is used to modify the strings of this locale on the fly, before putting them on the dictionary.
	 *
	 * @param converter
	 *            A custom converter that is used to replace the field {@link NLSLocale#stringConverter}.
	 */
	public void setConverter(StringConverter converter) {
		stringConverter = converter;
	}

	/**
	 * Sets the converter (used to transform strings in this locale) from a string representation. If the string doesn't
	 * contain a '.', the function assume it is the class for this converter is located within the package of
	 * {@link StringConverter} and has the suffix "Converter".
	 *
	 * @param value
	 *            Name of the converter class.
	 */
	public void setConverter(String value) {
		String classPath;
		// A value without a dot names a class in the StringConverter package: value "X" resolves
		// to that package plus "XConverter".
		if (value.contains(".")) {
			classPath = value;
		} else {
			// Handle classname converters, found under the converter package
			classPath = StringConverter.class.getPackage().getName() + "." + value + "Converter";
		}
		try {
			Class<?> converterClass = Class.forName(classPath);

			// Get the no-argument constructor of the converter.
			Constructor<?> converterConstructor = converterClass.getDeclaredConstructor();
			// Invoke and save the converter.
			stringConverter = (StringConverter) converterConstructor.newInstance();
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException | NoSuchMethodException
				| IllegalArgumentException | InvocationTargetException | SecurityException e) {
			// On failure the error is logged and the previous converter stays in place; nothing is
			// thrown.
			Logger.getAnonymousLogger().log(Level.SEVERE, "Could not instantiate " + classPath
					+ " for the converter " + value, e);
		}
	}

	/** Gets the name of this locale. */
	public String getDisplayName() {
		return displayName;
	}

	/** Gets the ID of this locale. */
	public String getLocaleName() {
		return localeName;
	}

	/** Gets the plural-forms constant for this locale. */
	public int getNumberOfPluralForms() {
		return nbPluralForms;
	}

	/** Gets the expression given to discriminate the plural form to use (from gettext). */
	public String getPluralFormExpression() {
		return pluralFormExpression;
	}

	@Override
	public boolean equals(Object other) {
		// Equality and hash code depend only on the locale name. The name must not change while
		// the locale is held in a hashed collection.
		if (other != null && other instanceof NLSLocale) {
			NLSLocale that = (NLSLocale) other;
			return this.localeName.equals(that.getLocaleName());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return localeName.hashCode();
	}

	/**
	 * Checks whether the locale possess translations in multiple forms of singular strings.
	 *
	 * @return If locale possesses plural messages.
	 */
	public boolean hasPluralMessages() {
		return !pluralMessages.isEmpty();
	}
}
