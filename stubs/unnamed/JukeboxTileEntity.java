// Stand-in for the jukebox tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class JukeboxTileEntity extends TileEntity {
	public ItemStack record;
}
