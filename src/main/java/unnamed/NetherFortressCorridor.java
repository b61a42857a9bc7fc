/*
 * Builds a small wooden hut inside a structure piece that starts at height 64. It fills the hut
 * with furniture, puts stairs around the roof edge and sinks log columns below the corners. It
 * also spawns a single mob inside. placeInWorld first moves the piece to the ground and gives up
 * if that fails. Each block call is clipped to the bounding box passed in. The hasPlacedItem field
 * keeps the mob from being spawned again on later calls for other boxes.
 */
package unnamed;

import java.util.Random;

public class NetherFortressCorridor extends ScatteredFeaturePiece
{
	private boolean hasPlacedItem;

	public NetherFortressCorridor(Random random, int x, int z)
	{
		// The piece begins at a fixed height of 64 with dimensions 7, 5 and 9; adjustToGround
		// later settles it on the ground.
		super(random, x, 64, z, 7, 5, 9);
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox boundingBox)
	{
		boolean onGround = adjustToGround(world, boundingBox, 0);
		int metadata = onGround ? 1 : 0;

		if(!Block.enabled)
		{
			// Returning false when the ground could not be found leaves the world untouched for
			// this box.
			if(!onGround)
				return false;

			// The same block is used for the inside and the edge, so each box is filled solid. In
			// order these are the floor, the ceiling, the front step and the wall sections.
			fillHollowBlocksMeta(world, boundingBox, 1, 1, 1, 5, 1, 7, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			fillHollowBlocksMeta(world, boundingBox, 1, 4, 2, 5, 4, 7, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			fillHollowBlocksMeta(world, boundingBox, 2, 1, 0, 4, 1, 0, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			fillHollowBlocksMeta(world, boundingBox, 2, 2, 2, 3, 3, 2, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			fillHollowBlocksMeta(world, boundingBox, 1, 2, 3, 1, 3, 6, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			fillHollowBlocksMeta(world, boundingBox, 5, 2, 3, 5, 3, 6, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			fillHollowBlocksMeta(world, boundingBox, 2, 2, 7, 4, 3, 7, Block.WoodBlock.id, 1, Block.WoodBlock.id, 1, false);
			// Log posts stand at the four corners, x 1 and 5 by z 2 and 7, from y 0 to 3.
			fillHollowBlocks(world, boundingBox, 1, 0, 2, 1, 3, 2, Block.LogBlock.id, Block.LogBlock.id, false);
			fillHollowBlocks(world, boundingBox, 5, 0, 2, 5, 3, 2, Block.LogBlock.id, Block.LogBlock.id, false);
			fillHollowBlocks(world, boundingBox, 1, 0, 7, 1, 3, 7, Block.LogBlock.id, Block.LogBlock.id, false);
			fillHollowBlocks(world, boundingBox, 5, 0, 7, 5, 3, 7, Block.LogBlock.id, Block.LogBlock.id, false);
			placeBlock(world, Block.FenceBlock.id, 0, 2, 3, 2, boundingBox);
			placeBlock(world, Block.FenceBlock.id, 0, 3, 3, 7, boundingBox);
			// Block id 0 places air here, opening holes in the side walls.
			placeBlock(world, 0, 0, 1, 3, 4, boundingBox);
			placeBlock(world, 0, 0, 5, 3, 4, boundingBox);
			placeBlock(world, 0, 0, 5, 3, 5, boundingBox);
			placeBlock(world, Block.FlowerPotBlock.id, 7, 1, 3, 5, boundingBox);
			placeBlock(world, Block.CraftingTableBlock.id, 0, 3, 2, 6, boundingBox);
			placeBlock(world, Block.CauldronBlock.id, 0, 4, 2, 6, boundingBox);
			placeBlock(world, Block.FenceBlock.id, 0, 1, 2, 1, boundingBox);
			placeBlock(world, Block.FenceBlock.id, 0, 5, 2, 1, boundingBox);

			// The front roof row uses orientation 3, replacing the value taken from the ground
			// check.
			metadata = getOrientedMeta(Block.WoodStairsBlock.id, 3);
		}

		// Stair metadata comes from getOrientedMeta, so the roof stairs turn with the piece's
		// orientation.
		int rightMeta = getOrientedMeta(Block.WoodStairsBlock.id, 1);
		int leftMeta = getOrientedMeta(Block.WoodStairsBlock.id, 0);
		int backMeta = getOrientedMeta(Block.WoodStairsBlock.id, 2);

		// The roof edge runs along the front row z 1, the side columns x 0 and x 6, and the back
		// row z 8, all at y 4.
		fillHollowBlocksMeta(world, boundingBox, 0, 4, 1, 6, 4, 1, Block.SpruceStairsBlock.id, metadata, Block.SpruceStairsBlock.id, metadata, false);
		fillHollowBlocksMeta(world, boundingBox, 0, 4, 2, 0, 4, 7, Block.SpruceStairsBlock.id, leftMeta, Block.SpruceStairsBlock.id, leftMeta, false);
		fillHollowBlocksMeta(world, boundingBox, 6, 4, 2, 6, 4, 7, Block.SpruceStairsBlock.id, rightMeta, Block.SpruceStairsBlock.id, rightMeta, false);
		fillHollowBlocksMeta(world, boundingBox, 0, 4, 8, 6, 4, 8, Block.SpruceStairsBlock.id, backMeta, Block.SpruceStairsBlock.id, backMeta, false);

		// The steps of 5 and 4 give z 2 and 7 and x 1 and 5, the same four corner posts. Each is
		// extended downward from y -1.
		for(int zPos = 2; zPos <= 7; zPos += 5)
		{
			if(Block.enabled)
				break;

			for(int xPos = 1; xPos <= 5; xPos += 4)
				fillColumnDown(world, Block.LogBlock.id, 0, xPos, -1, zPos, boundingBox);
		}

		if(!Block.enabled && !hasPlacedItem)
		{
			int xWorld = getXWithOffset(2, 5);
			int yWorld = getYWithOffset(2);
			int zWorld = getZWithOffset(2, 5);

			// The mob spawns only when its local cell (2, 2, 5) falls inside the current box. The
			// flag is set first, so it is placed once.
			if(boundingBox.isInside(xWorld, yWorld, zWorld))
			{
				hasPlacedItem = true;
				ShooterMobEntity mob = new ShooterMobEntity(world);
				// Adding 0.5 centers the mob on its block.
				mob.setPositionAndRotation((double)xWorld + 0.5D, yWorld, (double)zWorld + 0.5D, 0.0F, 0.0F);
				mob.initCreature();
				world.spawnEntity(mob);
			}
		}

		return true;
	}
}
