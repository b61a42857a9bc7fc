// Stand-in for the static camera/view info, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ActiveRenderInfo {
	public static float x;
	public static float y;
	public static float z;
}
