// Stand-in for the falling, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GenerationState extends Block {
	public static boolean populating;
	public GenerationState(int id, int textureIndex) {
		super(id, textureIndex, Material.SAND);
	}
	public static boolean canFallBelow(World world, int x, int y, int z) {
		int id = world.getBlockId(x, y, z);
		if (id == 0) {
			return true;
		} else if (id == Block.FireBlock.id) {
			return true;
		} else {
			Material material = Block.BLOCKS_BY_ID[id].blockMaterial;
			return material == Material.WATER ? true : material == Material.LAVA;
		}
	}
}
