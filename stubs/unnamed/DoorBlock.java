// Stand-in for the door block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoorBlock extends Block {
	public void setActive(World world, int x, int y, int z, boolean open) {
		}
	public boolean isSolidAt(BlockAccess world, int x, int y, int z) {
			return false;
		}
	public DoorBlock(int id, Material material) {
		super(id, material);
	}
	public int sample(BlockAccess world, int x, int y, int z) {
		return world.getBlockData(x, y, z) & 3;
	}
}
