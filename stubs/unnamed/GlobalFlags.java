// Stand-in for the game's flag holder that the bundled libraries' stray flag lines name: only the members they use.
package unnamed;

public class GlobalFlags {
	public static boolean toggle;
}
