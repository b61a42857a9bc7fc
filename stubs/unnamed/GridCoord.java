// Stand-in for the texture offset, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GridCoord {
	public final int x;
	public final int y;
	public GridCoord(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
