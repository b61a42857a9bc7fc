// Stand-in for the world type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Properties2 {
	public static final Properties2 FLAT = new Properties2();
}
