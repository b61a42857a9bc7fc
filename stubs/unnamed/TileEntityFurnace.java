// Stand-in for the furnace tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityFurnace extends TileEntity {
}
