// Stand-in for the tile entity of a block with its own screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MachineTileEntity extends TileEntity {
}
