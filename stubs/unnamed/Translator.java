// Stand-in for the string translation table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Translator {
	/**
	 * Gives the key back unchanged, where the real table gives its translation.
	 */
	public static String translate(String key) {
		return key;
	}
	private static final Translator instance = new Translator();
	public static Translator getInstance() {
		return instance;
	}
	// the languages there are: the language files are absent, so the default alone
	public java.util.List getLanguages() {
		return java.util.Collections.singletonList("en_US");
	}
	public static String format(String key, Object... args) {
		return String.format(translate(key), args);
	}
	public static String removeMatches(String text) {
		return text;
	}
	public static String stripColors(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
