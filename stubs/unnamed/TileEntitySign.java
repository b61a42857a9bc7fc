// Stand-in for the sign tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntitySign extends TileEntity {
}
