// Parses the example .po files and XML string resources of the Messages interface and prints their locales and
// message keys. Run from the project root: jshell -q --class-path "target/bravetor-tools.jar:target/lib/*" examples/nls/parse.jsh
import com.bravetor.nls.generator.*;

void show(AbstractNLSParser parser) throws IOException {
	parser.parse();
	parser.getLocales().stream().sorted(Comparator.comparing(NLSLocale::getLocaleName)).forEach(locale -> System.out.println("  locale "
			+ locale.getLocaleName() + " (" + locale.getDisplayName() + "): " + locale.getNumberOfPluralForms() + " plural forms, plural=" + locale.getPluralFormExpression()));
	parser.getMessagesKeys().stream().map(key -> key.computedName + (key.isPlural() ? " form " + key.getPluralIndex() : "")).sorted()
			.forEach(key -> System.out.println("  key " + key));
}

System.out.println("PO files of examples/nls/src/main/resources:");
show(new PoParser(new File("examples/nls/src/main/resources"), "Messages"));
System.out.println("XML files of examples/nls/xml:");
show(new XmlParser(new File("examples/nls/xml"), "Messages"));
/exit
