// Stand-in for the command sender interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Attackable {
	String getTitle();
	void setTitle(String text);
	String format(String key, Object... params);
	boolean matches(int level, String command);
	BlockPos getPosition();
}
