// Stand-in for the tile-entity render dispatcher singleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityRenderers {
}
