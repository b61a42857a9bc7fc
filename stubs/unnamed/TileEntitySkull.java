// Stand-in for the skull tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntitySkull extends TileEntity {
}
