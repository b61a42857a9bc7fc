// Stand-in for the brewing stand tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityInventory extends TileEntity {
}
