// Stand-in for the texture offset, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GridCoord {
}
