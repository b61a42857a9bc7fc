// Stand-in for the static join, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NameJoiner {
	public static String join(String[] names) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < names.length; ++i) {
			if (i > 0) {
				builder.append(", ");
			}
			builder.append(names[i]);
		}
		return builder.toString();
	}
}
