// Stand-in for the tile-entity special renderer base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class TileEntityRenderer {
}
