package unnamed;

import java.util.Random;

public class NetherFortressCorridor extends StructurePiece
{
	private boolean hasPlacedItem;

	public NetherFortressCorridor(Random random, int x, int z)
	{
		super(random, x, 64, z, 7, 5, 9);
	}

	@Override
	public boolean generate(World world, Random random, BoundingBox boundingBox)
	{
		boolean onGround = alignToGround(world, boundingBox, 0);
		int metadata = onGround ? 1 : 0;

		if(!Blocks.enabled)
		{
			if(!onGround)
				return false;

			fillWithMetaBlocks(world, boundingBox, 1, 1, 1, 5, 1, 7, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithMetaBlocks(world, boundingBox, 1, 4, 2, 5, 4, 7, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithMetaBlocks(world, boundingBox, 2, 1, 0, 4, 1, 0, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithMetaBlocks(world, boundingBox, 2, 2, 2, 3, 3, 2, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithMetaBlocks(world, boundingBox, 1, 2, 3, 1, 3, 6, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithMetaBlocks(world, boundingBox, 5, 2, 3, 5, 3, 6, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithMetaBlocks(world, boundingBox, 2, 2, 7, 4, 3, 7, Blocks.planks.id, 1, Blocks.planks.id, 1, false);
			fillWithBlocks(world, boundingBox, 1, 0, 2, 1, 3, 2, Blocks.log.id, Blocks.log.id, false);
			fillWithBlocks(world, boundingBox, 5, 0, 2, 5, 3, 2, Blocks.log.id, Blocks.log.id, false);
			fillWithBlocks(world, boundingBox, 1, 0, 7, 1, 3, 7, Blocks.log.id, Blocks.log.id, false);
			fillWithBlocks(world, boundingBox, 5, 0, 7, 5, 3, 7, Blocks.log.id, Blocks.log.id, false);
			placeBlock(world, Blocks.fence.id, 0, 2, 3, 2, boundingBox);
			placeBlock(world, Blocks.fence.id, 0, 3, 3, 7, boundingBox);
			placeBlock(world, 0, 0, 1, 3, 4, boundingBox);
			placeBlock(world, 0, 0, 5, 3, 4, boundingBox);
			placeBlock(world, 0, 0, 5, 3, 5, boundingBox);
			placeBlock(world, Blocks.flowerPot.id, 7, 1, 3, 5, boundingBox);
			placeBlock(world, Blocks.workbench.id, 0, 3, 2, 6, boundingBox);
			placeBlock(world, Blocks.cauldron.id, 0, 4, 2, 6, boundingBox);
			placeBlock(world, Blocks.fence.id, 0, 1, 2, 1, boundingBox);
			placeBlock(world, Blocks.fence.id, 0, 5, 2, 1, boundingBox);

			metadata = getRotatedMetadata(Blocks.oakStairs.id, 3);
		}

		int rightMeta = getRotatedMetadata(Blocks.oakStairs.id, 1);
		int leftMeta = getRotatedMetadata(Blocks.oakStairs.id, 0);
		int backMeta = getRotatedMetadata(Blocks.oakStairs.id, 2);

		fillWithMetaBlocks(world, boundingBox, 0, 4, 1, 6, 4, 1, Blocks.spruceStairs.id, metadata, Blocks.spruceStairs.id, metadata, false);
		fillWithMetaBlocks(world, boundingBox, 0, 4, 2, 0, 4, 7, Blocks.spruceStairs.id, leftMeta, Blocks.spruceStairs.id, leftMeta, false);
		fillWithMetaBlocks(world, boundingBox, 6, 4, 2, 6, 4, 7, Blocks.spruceStairs.id, rightMeta, Blocks.spruceStairs.id, rightMeta, false);
		fillWithMetaBlocks(world, boundingBox, 0, 4, 8, 6, 4, 8, Blocks.spruceStairs.id, backMeta, Blocks.spruceStairs.id, backMeta, false);

		for(int zPos = 2; zPos <= 7; zPos += 5)
		{
			if(Blocks.enabled)
				break;

			for(int xPos = 1; xPos <= 5; xPos += 4)
				fillDownwards(world, Blocks.log.id, 0, xPos, -1, zPos, boundingBox);
		}

		if(!Blocks.enabled && !hasPlacedItem)
		{
			int xWorld = getWorldX(2, 5);
			int yWorld = getWorldY(2);
			int zWorld = getWorldZ(2, 5);

			if(boundingBox.contains(xWorld, yWorld, zWorld))
			{
				hasPlacedItem = true;
				ShooterMobEntity mob = new ShooterMobEntity(world);
				mob.setPositionAndRotation((double)xWorld + 0.5D, yWorld, (double)zWorld + 0.5D, 0.0F, 0.0F);
				mob.initCreature();
				world.spawnEntity(mob);
			}
		}

		return true;
	}
}
