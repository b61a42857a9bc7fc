// Stand-in for the string translation table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Translator {
	public static String translate(String key) {
		return key;
	}
}
