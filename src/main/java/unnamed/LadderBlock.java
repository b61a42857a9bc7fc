/*
 * Defines a thin block that clings to one horizontal neighbour, with metadata 2 to 5 naming the
 * wall it backs onto. Placement picks a supported wall, the bounds follow the metadata for both
 * collision and selection, and a neighbour change drops the block once its wall is no longer
 * solid.
 */
package unnamed;

import java.util.Random;

public class LadderBlock extends Block {
	protected LadderBlock(int id, int sprite) {
		super(id, sprite, Material.CIRCUITS);
		this.setSoundGroup(CreativeTab.DECORATION);
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		// Bounds are set from this position's metadata right before super builds the box from
		// them.
		this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
		return super.getCollisionBoundingBox(world, x, y, z);
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
		this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
		return super.getSelectedBoundingBox(world, x, y, z);
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z) {
		this.setBoundsForData(world.getBlockData(x, y, z));
	}

	public void setBoundsForData(int data) {
		float thickness = 0.125F;
		if(data == 2) {
			// A thickness of 0.125 puts data 2 against the far Z face, from z 0.875 to 1, next to
			// the neighbour at z + 1 that placement and support check for 2.
			this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
		}

		if(data == 3) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
		}

		if(data == 4) {
			this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}

		if(data == 5) {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
		}

	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 8;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		// Only the four horizontal neighbours count; a solid block above or below does not allow
		// placement.
		if(world.isSolidBlock(x - 1, y, z)) {
			return true;
		} else if(world.isSolidBlock(x + 1, y, z)) {
			return true;
		} else if(world.isSolidBlock(x, y, z - 1)) {
			return true;
		} else {
			return world.isSolidBlock(x, y, z + 1);
		}
	}

	@Override
	public int onBlockPlaced(World world, int x, int y, int z, int face, float fx, float fy, float fz, int metadata) {
		int data = metadata;
		// Once data is non-zero, only a match with face can change it; for metadata 0, face 5 and
		// solid blocks at z - 1 and x - 1, data becomes 3 and then 5.
		if((data == 0 || face == 2) && world.isSolidBlock(x, y, z + 1)) {
			data = 2;
		}

		if((data == 0 || face == 3) && world.isSolidBlock(x, y, z - 1)) {
			data = 3;
		}

		if((data == 0 || face == 4) && world.isSolidBlock(x + 1, y, z)) {
			data = 4;
		}

		if((data == 0 || face == 5) && world.isSolidBlock(x - 1, y, z)) {
			data = 5;
		}

		return data;
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
		int data = world.getBlockMetadata(x, y, z);
		boolean supported = false;
		// Metadata outside 2 to 5 is never supported, so such a block is dropped on the first
		// neighbour change.
		if(data == 2 && world.isSolidBlock(x, y, z + 1)) {
			supported = true;
		}

		if(data == 3 && world.isSolidBlock(x, y, z - 1)) {
			supported = true;
		}

		if(data == 4 && world.isSolidBlock(x + 1, y, z)) {
			supported = true;
		}

		if(data == 5 && world.isSolidBlock(x - 1, y, z)) {
			supported = true;
		}

		if(!supported) {
			this.dropBlockAsItem(world, x, y, z, data, 0);
			world.setBlockIdAndNotify(x, y, z, 0);
		}

		super.onNeighborBlockChange(world, x, y, z, neighborId);
	}

	@Override
	public int quantityDropped(Random random) {
		return 1;
	}
}
