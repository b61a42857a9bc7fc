// Stand-in for the moving piston tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityPiston extends TileEntity {
}
