// Stand-in for the six-face offset table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Facing {
	public static final int[] oppositeSide = new int[] {1, 0, 3, 2, 5, 4};
	public static final int[] offsetX = new int[] {0, 0, 0, 0, -1, 1};
	public static final int[] offsetY = new int[] {-1, 1, 0, 0, 0, 0};
	public static final int[] offsetZ = new int[] {0, 0, -1, 1, 0, 0};
}
