// Stand-in for the end-portal tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EmitterTileEntity extends TileEntity {
}
