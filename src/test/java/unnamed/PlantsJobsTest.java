/*
 * Checks plant, vine, spawner, mushroom and leaf behaviour in a world entered once for the class.
 * enter, hold, ticks, whilePaused, mc, server, x0, y0 and z0 come from the inherited WorldOnAFloor
 * base class. Each test takes its own x offset from x0, so the blocks of different tests stay
 * apart. Block setup goes to the server world inside whilePaused, and player actions go through
 * the client's controller followed by ticks. Assertions read the server world except where a check
 * is about what the client sees.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// The plant blocks (and the blocks that share their classes) at work in one world, driven as WorldJobsTest drives its blocks.
public class PlantsJobsTest extends WorldOnAFloor {
	/**
	 * Runs once before the class's tests, so every test shares this world and finds whatever
	 * earlier tests left in it.
	 */
	@BeforeClass
	public static void enterWorld() throws Exception {
		enter("Plants Jobs", -4, 3, 12, 4);
	}

	// a right click on the given face of the block at x, y, z
	private static void useOn(int x, int y, int z, int side) throws Exception {
		// Hands the held stack to the controller as a click on the given face, with the hit point
		// at the block's centre. The side index picks the face: with side 1 on the block at y, the
		// new block goes to y + 1.
		mc.playerController.useItemOn(mc.player, mc.world, mc.player.inventory.getCurrentItem(), x, y, z, side, PathPoint.create(x + 0.5D, y + 0.5D, z + 0.5D));
		// Four ticks give the server time to apply the use before tests read its world.
		ticks(4);
	}

	private static int countDropped(int itemId, int x, int y, int z) {
		int count = 0;
		// The box runs from one block below to one block past the given block on each axis, so it
		// covers a 3 by 3 by 3 cube. A matching stack adds its count, and any other item subtracts
		// 1000. A result above 0 therefore means the wanted item dropped and no stray item did;
		// for example 2 red mushrooms and 1 other stack give 2 - 1000 = -998.
		for (Object entity : server.getEntitiesOfType(EntityItem.class, AxisAlignedBB.obtainPooled().create(x - 1, y - 1, z - 1, x + 2, y + 2, z + 2))) {
			ItemStack stack = ((EntityItem)entity).getEntityItem();
			count += stack.itemId == itemId ? stack.count : -1000;
		}
		return count;
	}

	// the vine's item hangs it on the wall clicked, and the planks' item places planks of its own kind
	@Test
	public void blockItemsPlaceTheirBlockOfTheirKind() throws Exception {
		int x = x0;
		// The stone at x + 1 is the wall. Clicking its face 4 hangs the vine in the block at x,
		// one step toward smaller x, and the test expects metadata 8 there.
		whilePaused(() -> server.setBlock(x + 1, y0 + 1, z0, Block.StoneBlock.id, 0));
		hold(new ItemStack(Block.VineBlock, 1));
		useOn(x + 1, y0 + 1, z0, 4);
		assertEquals(Block.VineBlock.id, server.getBlockId(x, y0 + 1, z0));
		assertEquals(8, server.getBlockMetadata(x, y0 + 1, z0));
		// The item's damage 2 must carry over into the placed planks' metadata. Face 1 of the
		// stone at y0 + 1 puts them at y0 + 2.
		hold(new ItemStack(Block.WoodBlock, 1, 2));
		useOn(x + 1, y0 + 1, z0, 1);
		assertEquals(Block.WoodBlock.id, server.getBlockId(x + 1, y0 + 2, z0));
		assertEquals(2, server.getBlockMetadata(x + 1, y0 + 2, z0));
	}

	// the fortress throne reads its spawner's tile entity as a mob spawner
	@Test
	public void aSpawnerHoldsAMobSpawnerTileEntity() throws Exception {
		int x = x0 + 3;
		whilePaused(() -> server.setBlock(x, y0 + 1, z0, Block.MobSpawnerBlock.id, 0));
		assertTrue(server.getBlockEntity(x, y0 + 1, z0) instanceof TileEntityMobSpawner);
	}

	@Test
	public void aHugeMushroomCapDropsMushrooms() throws Exception {
		int x = x0 + 5;
		whilePaused(() -> {
			// The cap's drop is random, so thirty tries make at least one red mushroom close to
			// certain. Any other item dropped would pull the count below zero.
			for (int i = 0; i < 30; ++i) {
				Block.SecondMushroomCapBlock.dropBlockAsItem(server, x, y0 + 1, z0, 14, 0);
			}
		});
		assertTrue(countDropped(Block.RedMushroomBlock.id, x, y0 + 1, z0) > 0);
	}

	@Test
	public void ripeCarrotsDropCarrots() throws Exception {
		int x = x0 + 9;
		whilePaused(() -> server.setBlock(x, y0, z0, Block.FarmlandBlock.id, 0));
		hold(new ItemStack(Item.carrot, 1));
		useOn(x, y0, z0, 1);
		assertEquals(Block.CarrotBlock.id, server.getBlockId(x, y0 + 1, z0));
		// Dye powder with damage 15 serves as bone meal here, and one use is expected to lift the
		// crop straight to metadata 7.
		hold(new ItemStack(Item.dyePowder, 1, 15));
		useOn(x, y0 + 1, z0, 1);
		assertEquals(7, server.getBlockMetadata(x, y0 + 1, z0));
		// Digs at most 200 times, 50 ms apart (about ten seconds), and stops as soon as the server
		// shows air.
		for (int i = 0; i < 200 && server.getBlockId(x, y0 + 1, z0) != 0; ++i) {
			mc.playerController.onPlayerDigging(x, y0 + 1, z0, 1);
			Thread.sleep(50);
		}
		// waitFor gives up silently at its limit, so the assert below is what fails when no carrot
		// came.
		TestGame.waitFor(() -> countDropped(Item.carrot.itemId, x, y0 + 1, z0) > 0);
		assertTrue(countDropped(Item.carrot.itemId, x, y0 + 1, z0) > 0);
	}

	// on a wall two blocks high, a vine under stone leaves the stone, and a vine under air grows up into it
	@Test
	public void aVineGrowsUpIntoAirAndNeverIntoABlock() throws Exception {
		int x = x0 + 7;
		whilePaused(() -> {
			// z steps by 4, so only the columns z0 - 2 and z0 + 2 are built. Each is a two-high
			// stone wall at x + 1 with a vine at its foot.
			for (int z = z0 - 2; z <= z0 + 2; z += 4) {
				server.setBlock(x + 1, y0 + 1, z, Block.StoneBlock.id, 0);
				server.setBlock(x + 1, y0 + 2, z, Block.StoneBlock.id, 0);
				server.setBlock(x, y0 + 1, z, Block.VineBlock.id, 8);
			}
			// Only the z0 + 2 column gets stone above its vine, which makes it the blocked case.
			server.setBlock(x, y0 + 2, z0 + 2, Block.StoneBlock.id, 0);
			// Both vines get the same random ticks, at most 1000 rounds, until the open column's
			// vine has climbed. If the blocked column still holds stone afterwards, it was not for
			// lack of ticks.
			for (int i = 0; i < 1000 && server.getBlockId(x, y0 + 2, z0 - 2) == 0; ++i) {
				Block.VineBlock.updateTick(server, x, y0 + 1, z0 - 2, server.random);
				Block.VineBlock.updateTick(server, x, y0 + 1, z0 + 2, server.random);
			}
		});
		assertEquals(Block.VineBlock.id, server.getBlockId(x, y0 + 2, z0 - 2));
		assertEquals(Block.StoneBlock.id, server.getBlockId(x, y0 + 2, z0 + 2));
	}

	// a frame outlines a flower the player looks at, and the flower has no box to collide with
	@Test
	public void aFlowerLookedAtIsOutlinedAndHasNoCollisionBox() throws Exception {
		int x = x0 + 4;
		int z = z0 - 1;
		whilePaused(() -> {
			server.setBlock(x, y0, z, Block.GrassBlock.id, 0);
			server.setBlock(x, y0 + 1, z, Block.DandelionBlock.id, 0);
		});
		// The client must have the dandelion before the view is aimed, or the ray would find
		// nothing there.
		TestGame.waitFor(() -> { mc.runTick(); return mc.world.getBlockId(x, y0 + 1, z) == Block.DandelionBlock.id; });
		double dx = x + 0.5D - mc.player.posX;
		// Eye height is taken as 1.62 above the feet. Aiming at y0 + 1.3 keeps the ray inside the
		// flower's lower part.
		double dy = y0 + 1.3D - (mc.player.boundingBox.minY + 1.62D);
		double dz = z + 0.5D - mc.player.posZ;
		// Yaw comes from the horizontal offset: dx = 0, dz = 2 gives yaw 0, and dx = 2, dz = 0
		// gives yaw -90. Pitch comes from the height against the horizontal distance. Setting the
		// prev values too leaves nothing to interpolate between frames.
		mc.player.rotationYaw = mc.player.prevRotationYaw = (float)Math.toDegrees(-Math.atan2(dx, dz));
		mc.player.rotationPitch = mc.player.prevRotationPitch = (float)Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		// Two frames let the hit result be computed from the new view.
		mc.runFrame();
		mc.runFrame();
		assertEquals(y0 + 1, mc.hitResult.posY);
		assertEquals(z, mc.hitResult.posZ);
		assertNull(Block.DandelionBlock.getCollisionBoundingBox(server, x, y0 + 1, z));
	}

	@Test
	public void aBrokenLogMarksTheLeavesTouchingItToDecay() throws Exception {
		int x = x0 + 11;
		whilePaused(() -> {
			server.setBlock(x, y0 + 1, z0, Block.LogBlock.id, 0);
			server.setBlock(x, y0 + 2, z0, Block.LeavesBlock.id, 0);
			// The log is removed with setBlockIdAndNotify while still paused, so the leaves are
			// told of it before the check below.
			server.setBlockIdAndNotify(x, y0 + 1, z0, 0);
		});
		// marked, or already decayed on a random tick
		assertTrue(server.getBlockId(x, y0 + 2, z0) != Block.LeavesBlock.id || (server.getBlockMetadata(x, y0 + 2, z0) & 8) != 0);
	}
}
