// Stand-in for the static removeMatches, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NameUtil {
	public static String removeMatches(String text) {
			return text == null ? null : text.replaceAll("(?i)\\u00A7[0-9A-FK-OR]", "");
		}
}
