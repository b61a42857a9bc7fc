// Stand-in for the horizontal direction table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Direction {
	public static final int[] offsetX = new int[] {0, -1, 0, 1};
	public static final int[] offsetZ = new int[] {1, 0, -1, 0};
	public static final int[] rotateOpposite = new int[] {2, 3, 0, 1};
	public static final int[] rotateRight = new int[] {1, 2, 3, 0};
	public static final int[] rotateLeft = new int[] {3, 0, 1, 2};
	public static final int[] facingToDirection = new int[] {-1, -1, 2, 0, 1, 3};
	public static final int[][] ROTATION_TABLE = new int[][] {{1, 0, 3, 2, 5, 4}, {1, 0, 5, 4, 2, 3}, {1, 0, 2, 3, 4, 5}, {1, 0, 4, 5, 3, 2}};
}
